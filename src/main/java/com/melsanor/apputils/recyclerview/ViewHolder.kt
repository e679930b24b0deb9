/*
 * Base view holder with default hooks for subclasses to override: onFailedToRecycle returns false
 * and onRecycled does nothing.
 */
package com.melsanor.apputils.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view), Recyclable, TransientState {

    override fun onFailedToRecycle(): Boolean {
        return false
    }

    override fun onRecycled() {
    }
}

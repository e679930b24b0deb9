/*
 * Holders for the two kinds of failure-list row. Each looks up its views once, when it is built.
 * Each layout must contain these ids, or the non-null properties fail when the holder is created.
 */
package com.cyritia.app.ui.optimize.failure

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.R

sealed class FailureViewHolders(view: View) : RecyclerView.ViewHolder(view) {

    class HeaderViewHolder(view: View) : FailureViewHolders(view) {
        val textView: TextView = view.findViewById(R.id.text)
    }

    class FailureCategoryViewHolder(view: View) : FailureViewHolders(view) {
        val iconView: ImageView = view.findViewById(R.id.icon)
        val failureTextView: TextView = view.findViewById(R.id.failure_text)
    }
}

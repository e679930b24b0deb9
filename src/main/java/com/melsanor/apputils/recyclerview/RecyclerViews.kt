/*
 * Asks the adapter to rebind every child view currently laid out, optionally with a payload.
 */
@file:JvmName("RecyclerViews")

package com.melsanor.apputils.recyclerview

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

@JvmOverloads
fun RecyclerView.reloadVisibleItems(payload: Any? = null) {
    for (child in children) {
        val viewHolder = getChildViewHolder(child) ?: continue
        val position = viewHolder.adapterPosition
        // Skips holders that have no adapter position, and nothing happens when no adapter is set.
        if (position == RecyclerView.NO_POSITION) continue
        adapter?.notifyItemChanged(position, payload)
    }
}

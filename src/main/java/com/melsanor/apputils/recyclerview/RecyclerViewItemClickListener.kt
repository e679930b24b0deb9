package com.melsanor.apputils.recyclerview

import androidx.recyclerview.widget.RecyclerView

/** Called by [BaseRecyclerViewAdapter] when a registered view of the [holder] is clicked. */
interface RecyclerViewItemClickListener<in VH : RecyclerView.ViewHolder> {
    fun onItemClicked(holder: VH)
}

/** Called by [BaseRecyclerViewAdapter] when a registered view of the [holder] is long clicked; true consumes it. */
interface RecyclerViewItemLongClickListener<in VH : RecyclerView.ViewHolder> {
    fun onItemLongClicked(holder: VH): Boolean
}

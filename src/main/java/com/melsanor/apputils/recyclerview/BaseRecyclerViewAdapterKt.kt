/*
 * Wraps plain Kotlin lambdas in the adapter's click and long-click listener interfaces, for one
 * view ID or for the whole item, and passes each wrapper to the matching member setter or
 * property.
 */
@file:JvmName("BaseRecyclerViewAdapterKt")

package com.melsanor.apputils.recyclerview

import androidx.recyclerview.widget.RecyclerView

fun <VH : RecyclerView.ViewHolder> BaseRecyclerViewAdapter<VH>.setClickListener(viewId: Int, listener: (VH) -> Unit) {
    // Passing an object instead of the lambda makes this call resolve to the member setter, since
    // members win over extensions, so it does not recurse.
    setClickListener(viewId, object : RecyclerViewItemClickListener<VH> {
        override fun onItemClicked(holder: VH) = listener(holder)
    })
}

fun <VH : RecyclerView.ViewHolder> BaseRecyclerViewAdapter<VH>.setItemClickListener(listener: (VH) -> Unit) {
    itemClickListener = object : RecyclerViewItemClickListener<VH> {
        override fun onItemClicked(holder: VH) = listener(holder)
    }
}

/**
 * The lambda's Boolean is returned unchanged and decides whether the long press is consumed.
 */
fun <VH : RecyclerView.ViewHolder> BaseRecyclerViewAdapter<VH>.setItemLongClickListener(listener: (VH) -> Boolean) {
    itemLongClickListener = object : RecyclerViewItemLongClickListener<VH> {
        override fun onItemLongClicked(holder: VH): Boolean = listener(holder)
    }
}

fun <VH : RecyclerView.ViewHolder> BaseRecyclerViewAdapter<VH>.setLongClickListener(viewId: Int, listener: (VH) -> Boolean) {
    setLongClickListener(viewId, object : RecyclerViewItemLongClickListener<VH> {
        override fun onItemLongClicked(holder: VH): Boolean = listener(holder)
    })
}

package com.melsanor.apputils.recyclerview

/** A view holder that resets itself when [BaseRecyclerViewAdapter] recycles it. */
interface Recyclable {
    fun onRecycled()
}

/** A view holder that decides whether it may be recycled while it has transient state (e.g. a running animation). */
interface TransientState {
    /**
     * True lets the holder be recycled despite its transient state; false keeps it out of the
     * pool.
     */
    fun onFailedToRecycle(): Boolean
}

/** A view holder that chooses which [DividerDecoration.DividerFlags] are drawn around it. */
interface Dividable {
    @DividerDecoration.DividerFlags
    val dividerFlags: Int
}

/*
 * Lets code loop over a LayoutManager's attached child views with for-loops or Iterable operators.
 */
@file:JvmName("LayoutManagers")

package com.melsanor.apputils.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

operator fun RecyclerView.LayoutManager.iterator(): Iterator<View> = object : Iterator<View> {
    private var index = 0

    override fun hasNext(): Boolean = index < childCount

    override fun next(): View = getChildAt(index++) ?: throw NoSuchElementException()
}

val RecyclerView.LayoutManager.children: Iterable<View>
    get() = object : Iterable<View> {
        // Each call returns a new iterator starting at index 0, so the children can be walked more
        // than once.
        override fun iterator(): Iterator<View> = this@children.iterator()
    }

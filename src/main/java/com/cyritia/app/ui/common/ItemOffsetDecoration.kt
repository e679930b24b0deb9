/*
 * Splits itemOffset between neighbouring cells so that every gap equals itemOffset and all cells
 * keep the same width. The column comes from the grid's span index, or from position modulo
 * spanCount when the item has no grid layout params.
 */
package com.cyritia.app.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing between the cells of a grid of spanCount columns; includeEdge adds it around the grid too.
 */
class ItemOffsetDecoration(
    private val spanCount: Int,
    private val itemOffset: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: (position % spanCount)
        if (includeEdge) {
            // Example with spanCount 3 and itemOffset 30: column 0 gets left 30 and right 10,
            // column 1 gets 20 and 20, and column 2 gets 10 and 30. Each inner gap is then 10 + 20
            // = 30, and each outer edge is 30.
            outRect.left = itemOffset - column * itemOffset / spanCount
            outRect.right = (column + 1) * itemOffset / spanCount
            if (position < spanCount) outRect.top = itemOffset
            outRect.bottom = itemOffset
        } else {
            outRect.left = column * itemOffset / spanCount
            outRect.right = itemOffset - (column + 1) * itemOffset / spanCount
            // Without edges, only rows after the first get a top offset, so the first row sits
            // flush with the top of the list.
            if (position >= spanCount) outRect.top = itemOffset
        }
    }
}

/*
 * Shows product tree nodes in a diff-driven list that uses a single card view type. It reports a
 * tapped row's node through the constructor callback. The base adapter creates holders through
 * createNewViewHolder. The click listener set in init maps the clicked holder back to the item now
 * at its position.
 */
package com.cyritia.app.ui.producttree

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.apputils.recyclerview.DiffUtilComparableAdapter
import com.melsanor.apputils.recyclerview.RecyclerViewItemClickListener
import com.cyritia.app.databinding.ViewToolIconCardProductTreeBinding
import com.cyritia.repository.data.ProductTreeNode

internal class ProductTreeAdapter(
    context: Context,
    private var onItemClicked: (ProductTreeNode) -> Unit
) : DiffUtilComparableAdapter<ItemViewHolder, ProductTreeItem>(context) {

    init {
        itemClickListener = object : RecyclerViewItemClickListener<RecyclerView.ViewHolder> {
            override fun onItemClicked(holder: RecyclerView.ViewHolder) {
                // Every holder this adapter creates is an ItemViewHolder, so the cast holds for
                // its own rows.
                val itemViewHolder = holder as ItemViewHolder
                // bindingAdapterPosition is read at click time, so the item reflects the current
                // list after diffs; a holder no longer bound has no position and its click is
                // ignored.
                val position = itemViewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val item = getItem(position)
                onItemClicked(item.productTreeNode)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // All positions share one view type, so any holder can be reused for any row.
        return when (getItem(position)) {
            else -> VIEW_PRODUCT_TREE_TYPE
        }
    }

    override fun createNewViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            VIEW_PRODUCT_TREE_TYPE -> {
                ProductTreeViewHolder(
                    ViewToolIconCardProductTreeBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Reached only if getItemViewType returns a type that has no branch here.
                throw IllegalArgumentException("Unknown view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ProductTreeViewHolder).bind(item)
    }
}

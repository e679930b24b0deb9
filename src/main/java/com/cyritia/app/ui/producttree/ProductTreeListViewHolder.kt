/*
 * Fills one product tree row. It puts the node's title into the designation text and loads the
 * node's image URL into the image view through the shared loadImage extension.
 */
package com.cyritia.app.ui.producttree

import com.cyritia.app.databinding.ProductTreeListItemBinding
import com.cyritia.app.ui.common.loadImage

internal class ProductTreeListViewHolder(private val binding: ProductTreeListItemBinding) : ItemViewListHolder(binding) {

  /**
   * Called again for each item a recycled holder shows, so it must set every field and leave
   * nothing from the previous row.
   */
  fun bind(item: ProductTreeListItem) {
    with(binding) {
      designation.text = item.productTreeNode.title
      prodImage.loadImage(item.productTreeNode.imageUrl)
    }
  }
}

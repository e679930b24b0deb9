/*
 * Binds one product tree node into a tool icon card by setting its title and loading its icon.
 */
package com.cyritia.app.ui.producttree

import com.cyritia.app.databinding.ViewToolIconCardProductTreeBinding
import com.cyritia.app.ui.common.loadImage
import com.cyritia.app.ui.common.loadSvg

internal class ProductTreeViewHolder(private val binding: ViewToolIconCardProductTreeBinding) : ItemViewHolder(binding) {

    fun bind(item: ProductTreeItem) {
        binding.title.text = item.productTreeNode.title
        // Any iconUrl containing ".svg" goes through the SVG loader. Otherwise, including a null
        // iconUrl, the card loads imageUrl instead.
        if (item.productTreeNode.iconUrl?.contains(".svg") == true) {
            binding.icon.loadSvg(item.productTreeNode.iconUrl!!)
        } else {
            binding.icon.loadImage(item.productTreeNode.imageUrl)
        }
    }
}

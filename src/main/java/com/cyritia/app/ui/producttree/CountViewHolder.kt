/*
 * Holder for the product tree status header row, which shows an InfoItem.Count's string.
 */
package com.cyritia.app.ui.producttree

import com.cyritia.app.databinding.ProductTreeStatusHeaderItemBinding

internal class CountViewHolder(
    private val binding: ProductTreeStatusHeaderItemBinding,
) : ItemViewInfoHolder(binding) {
    fun bind(item: InfoItem.Count) {
        binding.statusHeader.text = item.string
    }
}

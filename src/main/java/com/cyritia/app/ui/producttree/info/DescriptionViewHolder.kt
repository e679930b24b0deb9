/*
 * Fills one description row from its item: the bullet is shown or fully removed by the item's
 * flag, then the row's text is set.
 */
package com.cyritia.app.ui.producttree.info

import android.view.View

import com.cyritia.app.databinding.ProductTreeDiscriptionItemBinding

class DescriptionViewHolder(private val binding: ProductTreeDiscriptionItemBinding) :
    ItemViewDescriptionHolder(binding) {
    fun bind(item: DescriptionItem.Description) {

        // GONE takes the bullet out of the layout instead of leaving an empty gap where it was.
        binding.bullet.visibility =
            if (item.showBulled) View.VISIBLE else View.GONE
        binding.description.text = item.string

    }
}

/*
 * Binds the product tree filter button. It sets the enabled state and icon tint, picks a label
 * from the filter count, and forwards clicks to the caller's callback.
 */
package com.cyritia.app.ui.producttree

import android.content.res.ColorStateList
import android.graphics.Color
import com.cyritia.app.R
import com.cyritia.app.databinding.ProductTreeFilterButtonItemBinding

internal class FilterViewHolder(
    private val binding: ProductTreeFilterButtonItemBinding,
) : ItemViewInfoHolder(binding) {
    fun bind(
        item: InfoItem.Filter,
        onFilterClicked: () -> Unit,
    ) {
        with(binding) {
            filter.isEnabled = item.isEnabled
            text.isEnabled = item.isEnabled
            // The enabled icon is white; the disabled icon uses the secoBlack50 color.
            text.compoundDrawableTintList = ColorStateList.valueOf(
                if (item.isEnabled) {
                    Color.WHITE
                } else {
                    root.context.getColor(R.color.secoBlack50)
                }
            )
            // When enabled with filters, e.g. 3, the plural form for 3 is chosen and 3 is also its
            // format argument; when disabled, the count is ignored.
            text.text = if (item.isEnabled && item.filters != 0) {
                itemView.context.resources.getQuantityString(
                    R.plurals.product_tree_filter_button_label_count,
                    item.filters,
                    item.filters
                )
            } else {
                if (item.isEnabled && item.filters == 0) {
                    itemView.context.getString(R.string.product_tree_filter_button_label)
                } else {
                    itemView.context.getString(R.string.product_tree_no_filters_applicable)
                }
            }
            // The listener is replaced on each bind, so a recycled holder calls only the latest
            // callback.
            filter.setOnClickListener {
                onFilterClicked()
            }
        }
    }
}

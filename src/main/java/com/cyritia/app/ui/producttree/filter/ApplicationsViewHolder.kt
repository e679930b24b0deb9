/*
 * Binds one application filter row. It shows the name and image and marks the enabled state with a
 * check mark and text style. Taps pass the filter id to the callback. A toast shows the full name
 * on a long press, or on a tap when the name is cut off and the row is not enabled.
 */
package com.cyritia.app.ui.producttree.filter

import android.widget.Toast
import androidx.core.view.isInvisible
import com.cyritia.app.R
import com.cyritia.app.databinding.ProductTreeApplicationItemBinding
import com.cyritia.app.ui.common.isEllipsizedText
import com.cyritia.app.ui.common.loadImage

class ApplicationsViewHolder(
    private val binding: ProductTreeApplicationItemBinding
) : ItemViewApplicationsFilterHolder(binding) {

    fun bind(item: ApplicationItem.Applications, onApplicationsClicked: (String) -> Unit) {
        binding.text.text = item.application.filter.displayName
        binding.image.loadImage(item.application.filter.imageUrl)
        // isInvisible hides the check mark but keeps its space in the layout.
        binding.checkMark.isInvisible = !item.application.isEnabled

        val context = binding.root.context
        if (item.application.isEnabled) {
            binding.text.setTextAppearance(R.style.TextAppearance_Seco_Body_Bold)
            // The color is set after setTextAppearance because the appearance can apply its own
            // text color; this call overrides it.
            binding.text.setTextColor(context.getColor(R.color.accentColor))
        } else {
            binding.text.setTextAppearance(R.style.TextAppearance_Seco_Body)
            binding.text.setTextColor(context.getColor(R.color.secondaryTextColor))
        }

        binding.root.setOnClickListener {
            onApplicationsClicked.invoke(item.application.filter.id)
            // item was captured when the row was bound, so isEnabled is the value from that bind,
            // not anything the callback changes.
            if (binding.text.layout.isEllipsizedText && !item.application.isEnabled) {
                showToast(item)
            }
        }

        binding.root.setOnLongClickListener {
            showToast(item)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    private fun showToast(item: ApplicationItem.Applications) {
        Toast.makeText(itemView.context, item.application.filter.displayName, Toast.LENGTH_SHORT)
            .show()
    }
}

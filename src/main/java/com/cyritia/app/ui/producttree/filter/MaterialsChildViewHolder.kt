/*
 * Binds one material group row inside a parent material's nested list in the product tree material
 * filter. The badge is tinted by the group's category, and the row's text and background show
 * whether the group is enabled. The chevron is hidden, and a tap hands the group back to the
 * caller.
 */
package com.cyritia.app.ui.producttree.filter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import com.melsanor.apputils.appcompat.ui.tintBackground
import com.melsanor.apputils.common.ui.dp2pxSize
import com.cyritia.app.R
import com.cyritia.app.databinding.ProductTreeMaterialBinding
import com.cyritia.app.ui.common.getCategoryColorRes
import com.cyritia.app.ui.common.isCategoryOther
import com.cyritia.app.ui.materialgroups.toMaterialGroupLetters

class MaterialsChildViewHolder(private val binding: ProductTreeMaterialBinding) : ItemChildViewFilterHolder(binding) {
  fun bind(item: MaterialChildItem.Materials, onMaterialClicked: (FilterMaterialChild) -> Unit) {
    binding.apply {
      val materialGroup = item.material.materialGroup
      material.text = materialGroup.name
      text.text = materialGroup.shortDescr

      // The badge color comes from the category derived from the group name's letters, whether or
      // not the group is enabled.
      material.tintBackground(itemView.context.getColor(getCategoryColorRes(materialGroup.name.toMaterialGroupLetters)))
      // Enabled groups in the "other" category get white text on secoBlue. Any other enabled group
      // gets black text on its own category color.
      if (item.material.isEnabled) {
        if (isCategoryOther(materialGroup.name.toMaterialGroupLetters)) {
          text.setTextColor(Color.WHITE)
          materialLayout.tintBackground(itemView.context.getColor(R.color.secoBlue))
        } else {
          text.setTextColor(Color.BLACK)
          materialLayout.tintBackground(itemView.context.getColor(getCategoryColorRes(materialGroup.name.toMaterialGroupLetters)))
        }
      } else {
        // Disabled groups fall back to the neutral card colors, so they stand apart from enabled
        // ones.
        text.setTextColor(itemView.context.getColor(R.color.primaryTextColor))
        materialLayout.tintBackground(itemView.context.getColor(R.color.cardBackgroundColor))
      }
      // Child rows have no nested list, so the chevron stays hidden.
      chevron.isGone = true


      material.text = materialGroup.name
      material.backgroundTintList = ColorStateList.valueOf(itemView.context.getColor(getCategoryColorRes(materialGroup.name.toMaterialGroupLetters)))
      text.text = materialGroup.shortDescr

      // The left margin is set to 16 dp converted to pixels. The current top, right and bottom
      // margins are kept.
      root.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(itemView.context.resources.dp2pxSize(16f), topMargin, rightMargin, bottomMargin) }
      // The whole FilterMaterialChild is passed back, not only its name.
      root.setOnClickListener { onMaterialClicked(item.material) }
    }
  }
}

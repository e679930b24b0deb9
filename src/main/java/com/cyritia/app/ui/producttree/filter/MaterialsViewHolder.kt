/*
 * Binds a parent material row in the product tree material filter and fills a nested RecyclerView
 * with its material groups, sorted. The row's colors depend on whether any child group is enabled.
 * The extended flag decides whether the nested list shows and which way the chevron points. Row
 * taps report the parent name, and taps on a child go through the child adapter's callback.
 */
package com.cyritia.app.ui.producttree.filter

import android.graphics.Color
import android.graphics.PorterDuff
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melsanor.apputils.appcompat.ui.tintBackground
import com.cyritia.app.R
import com.cyritia.app.databinding.ProductTreeMaterialBinding
import com.cyritia.app.ui.common.getCategoryColorRes
import com.cyritia.app.ui.common.isCategoryOther
import com.cyritia.app.ui.materialgroups.toMaterialGroupLetters
import kotlin.comparisons.compareBy

class MaterialsViewHolder(private val binding: ProductTreeMaterialBinding) : ItemViewFilterHolder(binding) {
  /**
   * Replaced with a new adapter on every bind, so a recycled holder never keeps the previous row's
   * child list.
   */
  private var productTreeMaterialsFilterAdapter: ProductTreeMaterialsFilterChildAdapter? = null

  fun bind(item: MaterialItem.Materials, onMaterialParentClicked: (String) -> Unit, onMaterialClicked: (FilterMaterialChild) -> Unit) {
    binding.apply {
      material.text = item.material.name
      text.text = item.material.description

      material.tintBackground(itemView.context.getColor(getCategoryColorRes(item.material.name.toMaterialGroupLetters)))
      chevron.isGone = false
      // The row counts as enabled when at least one child group is enabled. An empty group list
      // gives the disabled look.
      if (item.material.materialGroups.any { materialGroup: FilterMaterialChild -> materialGroup.isEnabled }) {
        if (isCategoryOther(item.material.name.toMaterialGroupLetters)) {
          text.setTextColor(Color.WHITE)
          materialLayout.tintBackground(itemView.context.getColor(R.color.secoBlue))
          // The chevron is tinted to match the text color in each branch.
          chevron.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        } else {
          text.setTextColor(Color.BLACK)
          materialLayout.tintBackground(itemView.context.getColor(getCategoryColorRes(item.material.name.toMaterialGroupLetters)))
          chevron.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        }
      } else {
        text.setTextColor(itemView.context.getColor(R.color.primaryTextColor))
        materialLayout.tintBackground(itemView.context.getColor(R.color.cardBackgroundColor))
        chevron.setColorFilter(itemView.context.getColor(R.color.accentColor), PorterDuff.Mode.SRC_IN)
      }

      // The child adapter gets the click callback, so child taps bypass this holder.
      productTreeMaterialsFilterAdapter = ProductTreeMaterialsFilterChildAdapter(itemView.context, onMaterialClicked)
      materialRecycler.adapter = productTreeMaterialsFilterAdapter
      // Sorted by the letters of the group name, then numerically by its digits
      productTreeMaterialsFilterAdapter?.setItems(item.material.materialGroups.map { MaterialChildItem.Materials(it) }.sortedWith(compareBy({ it.material.materialGroup.name.filter { c -> c.isLetter() } }, { it.material.materialGroup.name.filter { c -> c.isDigit() }.toInt() })))

      // Extended rows show the nested list with the chevron at -90 degrees. Collapsed rows hide it
      // with the chevron at 90.
      if (item.material.isExtended) {
        materialRecycler.isVisible = true
        chevron.rotation = -90f
        // Both branches report only the parent name. Any change to the extended state has to come
        // back through a new bind.
        materialLayout.setOnClickListener { onMaterialParentClicked(item.material.name) }
      } else {
        materialRecycler.isGone = true
        chevron.rotation = 90f
        materialLayout.setOnClickListener { onMaterialParentClicked(item.material.name) }
      }
    }
  }
}

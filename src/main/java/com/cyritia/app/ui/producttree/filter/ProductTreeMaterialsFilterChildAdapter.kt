/*
 * Lists child materials under one material entry. Each MaterialChildItem.Materials reuses the
 * ProductTreeMaterialBinding layout inside a MaterialsChildViewHolder. The holder is bound with
 * the single onMaterialClicked callback, so child selections go back to the owner without a
 * parent-click path.
 */
package com.cyritia.app.ui.producttree.filter

import android.content.Context
import android.view.ViewGroup
import com.melsanor.apputils.recyclerview.DiffUtilComparableAdapter
import com.cyritia.app.databinding.ProductTreeMaterialBinding

const val VIEW_MATERIALS_CHILD_ITEM_TYPE = 1

internal class ProductTreeMaterialsFilterChildAdapter(
  context: Context,
  private val onMaterialClicked: (FilterMaterialChild) -> Unit,
) : DiffUtilComparableAdapter<ItemChildViewFilterHolder, MaterialChildItem>(context) {

  /**
   * A single branch with no else means MaterialChildItem must be sealed with Materials as its only
   * subtype.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position)) {
    is MaterialChildItem.Materials -> VIEW_MATERIALS_CHILD_ITEM_TYPE
  }

  override fun createNewViewHolder(parent: ViewGroup, viewType: Int): ItemChildViewFilterHolder = when (viewType) {
    VIEW_MATERIALS_CHILD_ITEM_TYPE -> {
      val binding = ProductTreeMaterialBinding.inflate(
        inflater, parent, false
      )
      MaterialsChildViewHolder(binding)
    }
    else -> throw IllegalArgumentException("Unknown view type $viewType")
  }

  /**
   * The holder cast depends on createNewViewHolder returning MaterialsChildViewHolder for the only
   * view type.
   */
  override fun onBindViewHolder(holder: ItemChildViewFilterHolder, position: Int) {
    when (val item = getItem(position)) {
      is MaterialChildItem.Materials -> (holder as MaterialsChildViewHolder).bind(
        item = item,
        onMaterialClicked = onMaterialClicked,
      )
    }
  }

}

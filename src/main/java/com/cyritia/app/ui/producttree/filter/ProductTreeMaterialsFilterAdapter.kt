/*
 * Lists top-level material entries for the filter screen. Each MaterialItem.Materials gets its own
 * view type, which inflates a ProductTreeMaterialBinding into a MaterialsViewHolder. On binding,
 * the holder receives the item plus both click callbacks given to the constructor, so clicks on
 * parents and children go back to the adapter's owner.
 */
package com.cyritia.app.ui.producttree.filter

import android.content.Context
import android.view.ViewGroup
import com.melsanor.apputils.recyclerview.DiffUtilComparableAdapter
import com.cyritia.app.databinding.ProductTreeMaterialBinding

const val VIEW_MATERIALS_ITEM_TYPE = 1

internal class ProductTreeMaterialsFilterAdapter(
  context: Context,
  private val onMaterialParentClicked: (String) -> Unit,
  private val onMaterialClicked: (FilterMaterialChild) -> Unit,
) : DiffUtilComparableAdapter<ItemViewFilterHolder, MaterialItem>(context) {

  /**
   * This when has one branch and no else, so MaterialItem must be sealed with Materials as its
   * only subtype. Adding a subtype forces new branches here and in onBindViewHolder.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position)) {
    is MaterialItem.Materials -> VIEW_MATERIALS_ITEM_TYPE
  }

  override fun createNewViewHolder(parent: ViewGroup, viewType: Int): ItemViewFilterHolder = when (viewType) {
    VIEW_MATERIALS_ITEM_TYPE -> {
      // attachToParent is false because the RecyclerView attaches the returned holder's view
      // itself.
      val binding = ProductTreeMaterialBinding.inflate(
        inflater, parent, false
      )
      MaterialsViewHolder(binding)
    }
    else -> throw IllegalArgumentException("Unknown view type $viewType")
  }

  override fun onBindViewHolder(holder: ItemViewFilterHolder, position: Int) {
    // The cast to MaterialsViewHolder holds only while getItemViewType and createNewViewHolder
    // keep mapping Materials to that holder.
    when (val item = getItem(position)) {
      is MaterialItem.Materials -> (holder as MaterialsViewHolder).bind(
        item = item,
        onMaterialParentClicked = onMaterialParentClicked,
        onMaterialClicked = onMaterialClicked,
      )
    }
  }

}

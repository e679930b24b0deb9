/*
 * Adapter for the applications list in the product tree filter. It builds and binds a single view
 * holder type and passes each tap's String to the callback it was given.
 */
package com.cyritia.app.ui.producttree.filter

import android.content.Context
import android.view.ViewGroup
import com.melsanor.apputils.recyclerview.DiffUtilComparableAdapter
import com.cyritia.app.databinding.ProductTreeApplicationItemBinding

/**
 * The only view type this adapter returns or accepts.
 */
const val VIEW_APPLICATIONS_ITEM_TYPE = 1

class ProductTreeApplicationsFilterAdapter(
  context: Context,
  private val onApplicationsClicked: (String) -> Unit
) : DiffUtilComparableAdapter<ItemViewApplicationsFilterHolder, ApplicationItem>(context) {
  /**
   * This expression compiles without an else only because Applications covers every
   * ApplicationItem case. A new subtype has to be added here.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position)) {
    is ApplicationItem.Applications -> VIEW_APPLICATIONS_ITEM_TYPE
  }

  /**
   * Any view type other than the one from getItemViewType throws.
   */
  override fun createNewViewHolder(parent: ViewGroup, viewType: Int): ItemViewApplicationsFilterHolder = when (viewType) {
    VIEW_APPLICATIONS_ITEM_TYPE -> ApplicationsViewHolder(ProductTreeApplicationItemBinding.inflate(inflater, parent, false))
    else -> throw IllegalArgumentException("Unknown view type $viewType")
  }

  /**
   * The cast holds because createNewViewHolder only ever builds ApplicationsViewHolder.
   */
  override fun onBindViewHolder(holder: ItemViewApplicationsFilterHolder, position: Int) {
    val item = getItem(position)
    when (item) {
      is ApplicationItem.Applications -> (holder as ApplicationsViewHolder).bind(item, onApplicationsClicked)
    }
  }
}

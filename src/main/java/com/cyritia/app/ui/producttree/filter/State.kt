/*
 * Immutable snapshot of the filter screen, emitted through ProductTreeFilterModel.state. The
 * defaults describe an empty, idle screen, and materials defaults to a LinkedHashMap, which keeps
 * insertion order.
 */
package com.cyritia.app.ui.producttree.filter

import com.cyritia.app.network.data.RegisterProductTreeFilter
import com.cyritia.repository.data.ProductTreeFilters

data class State(
  val isLoading: Boolean = false,
  val filters: ProductTreeFilters = ProductTreeFilters(),
  val materials: Map<String, FilterMaterial> = linkedMapOf(),
  val materialsExtended: List<String> = emptyList(),
  val currentFiltersSelected: List<RegisterProductTreeFilter> = emptyList(),
  val isError: Boolean = false,
  val currentId: Int? = null,
  val productTreeTypes: String = "",
)

/*
 * Contract between the filter screen and its model. The view reads State from the shared flow,
 * starts the model with onViewCreated, and then forwards each click to the matching handler.
 */
package com.cyritia.app.ui.producttree.filter

import com.cyritia.app.network.data.RegisterProductTreeFilter
import kotlinx.coroutines.flow.SharedFlow

interface ProductTreeFilterModel {
  var initialized: Boolean
  val state: SharedFlow<State>
  /**
   * productTreeTypes is a String here, while the navigation arguments carry a ProductTreeTypes, so
   * callers must convert it.
   */
  fun onViewCreated(nodeId: Int, filters: List<RegisterProductTreeFilter>, productCount: Int, productTreeTypes: String)
  fun onMaterialParentClicked(materialParent: String)
  fun onMaterialClicked(material: FilterMaterialChild)
  fun onApplicationsClicked(application: String)
  fun onClearClicked()
  fun onDoneClicked()
  fun onTryAgainClicked()
}

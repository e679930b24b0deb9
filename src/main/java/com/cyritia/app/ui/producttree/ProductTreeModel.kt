/*
 * Declares what the product tree screen needs from its model. The model publishes exit events,
 * screen state and nullable errors as shared flows. The screen forwards user actions and lifecycle
 * events through the methods.
 */
package com.cyritia.app.ui.producttree

import com.cyritia.app.network.data.RegisterProductTreeFilter
import com.cyritia.app.ui.calculators.data.ProductTreeTypes
import com.cyritia.repository.data.ProductTreeNode
import kotlinx.coroutines.flow.SharedFlow

interface ProductTreeModel {

    val exit: SharedFlow<Unit>
    val state: SharedFlow<State>
    val error: SharedFlow<ErrorType?>

    var initialized: Boolean

    fun getStartLevelProductTree(selectedItem: ProductTreeTypes)
    /**
     * Takes the same State type the state flow emits, so a state saved from that flow can be
     * handed back in.
     */
    fun insertSavedState(parcelable: State)
    fun onInfoClicked()
    fun logProductItemNumber(itemNumber: String)
    fun loadMore()
    fun onProductTreeNodeClicked(productTreeNode: ProductTreeNode)
    fun onNewProductCount(size: Int)
    fun onNewFilters(filters: List<RegisterProductTreeFilter>)
    fun onViewCreated()
    fun onBackPressed()
    fun onTryAgainClicked()
}

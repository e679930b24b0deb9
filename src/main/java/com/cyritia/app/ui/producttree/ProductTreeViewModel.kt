/*
 * Drives the product tree screen through one State flow plus separate error and exit flows.
 * loadNode fetches a node and puts it last in the path. For an edge node it then runs
 * searchProducts, which fetches filters and a product count on the first search before the first
 * page of products. loadMore appends the next page, and onNewFilters restarts from the first page.
 * Every fetch goes through load, which cancels the previous job, clears the error and stores a
 * retry for onTryAgainClicked; fail resets the loading flags and publishes the error.
 */
package com.cyritia.app.ui.producttree

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.network.data.RegisterProductTreeFilter
import com.cyritia.app.ui.calculators.data.ProductTreeTypes
import com.cyritia.app.ui.calculators.data.getString
import com.cyritia.repository.SecoRepository
import com.cyritia.repository.data.ProductTreeNode
import com.cyritia.repository.data.ProductTreeProducts
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Walks the product tree: the last node of currentTreePath is the level on screen; an edge node
 * lists its products, PRODUCTS_TAKE at a time.
 */
@FragmentScope
class ProductTreeViewModel @Inject constructor(
    private val repository: SecoRepository,
    private val analytics: SecoAnalytics
) : ViewModel(), ProductTreeModel {

    /**
     * The buffer of one lets tryEmit succeed while a collector is busy. With no collector the
     * signal is dropped, since there is no replay.
     */
    private val _exit = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override val exit: SharedFlow<Unit> = _exit
    private val _state = MutableStateFlow(State())
    override val state: SharedFlow<State> = _state
    private val _error = MutableStateFlow<ErrorType?>(null)
    override val error: SharedFlow<ErrorType?> = _error
    /**
     * Becomes true once getStartLevelProductTree or insertSavedState has run.
     */
    override var initialized: Boolean = false

    private var job: Job? = null
    /**
     * Holds the retry for the most recent load. It starts as a no-op, so try again before any load
     * does nothing.
     */
    private var lastLoad: () -> Unit = {}

    override fun getStartLevelProductTree(selectedItem: ProductTreeTypes) {
        initialized = true
        _state.value = State(productTreeTypes = selectedItem)
        loadNode(selectedItem.key)
    }

    override fun insertSavedState(parcelable: State) {
        initialized = true
        // isLoadingMore is cleared because the job it stood for did not survive. An interrupted
        // node or product load restarts for currentId, but an interrupted load-more does not.
        _state.value = parcelable.copy(isLoadingMore = false)
        if (parcelable.isLoading) parcelable.currentId?.let { loadNode(it) }
    }

    override fun onInfoClicked() {
        analytics.logScreenName("tree_info_${treeType()}")
    }

    override fun logProductItemNumber(itemNumber: String) {
        analytics.logEvent("tree_product", mapOf("item_id" to itemNumber, "tree" to treeType()))
    }

    override fun loadMore() {
        val state = _state.value
        // Proceeds only on an edge node, while idle, and when the server said more products
        // remain, so a second call during a running load returns here.
        if (!state.isEdgeNode || state.isLoading || state.isLoadingMore || !state.productList.hasMore) return
        _state.value = state.copy(isLoadingMore = true)
        // The retry is loadMore itself, and fail clears isLoadingMore so that the retry passes the
        // guard above.
        load(::loadMore) { searchProducts() }
    }

    override fun onProductTreeNodeClicked(productTreeNode: ProductTreeNode) {
        // The node stands in the path while it loads, so back and try again work on it.
        _state.value = _state.value.copy(currentTreePath = _state.value.currentTreePath + productTreeNode)
        loadNode(productTreeNode.id)
    }

    override fun onNewProductCount(size: Int) {
        _state.value = _state.value.copy(productCount = size)
    }

    override fun onNewFilters(filters: List<RegisterProductTreeFilter>) {
        // Clears the loaded products and resets skip to 0, so the search starts again at the first
        // page with the new filters.
        _state.value = _state.value.copy(
            isLoading = true, currentFiltersSelected = filters, productList = ProductTreeProducts(), skip = 0
        )
        load({ onNewFilters(filters) }) { searchProducts() }
    }

    override fun onViewCreated() {
        analytics.logScreenName("tree_${treeType()}")
    }

    /**
     * Example: a path [A, B] becomes [A] with currentId A.id, and a path [A] triggers exit. The
     * new State keeps only the tree type, path and id, so the parent's products are not loaded
     * here.
     */
    override fun onBackPressed() {
        job?.cancel()
        _error.value = null
        val path = _state.value.currentTreePath.dropLast(1)
        if (path.isEmpty()) {
            _exit.tryEmit(Unit)
        } else {
            _state.value = State(productTreeTypes = _state.value.productTreeTypes, currentTreePath = path, currentId = path.last().id)
        }
    }

    override fun onTryAgainClicked() = lastLoad()

    private fun treeType() = _state.value.productTreeTypes?.getString()

    /**
     * The rebuilt State clears products, filters, skip and flags but keeps the path.
     */
    private fun loadNode(id: Int) {
        _state.value = State(
            isLoading = true,
            productTreeTypes = _state.value.productTreeTypes,
            currentTreePath = _state.value.currentTreePath,
            currentId = id
        )
        load({ loadNode(id) }) {
            when (val result = repository.getProductTree(id)) {
                is Resource.Success -> {
                    val node = result.data.productTreeNode
                    // The loaded node replaces the path's last entry, which
                    // onProductTreeNodeClicked had set. From getStartLevelProductTree the path is
                    // empty, so the node simply becomes its first entry. An edge node stays
                    // loading until searchProducts finishes.
                    _state.value = _state.value.copy(
                        isLoading = node.isEdgeNode,
                        isEdgeNode = node.isEdgeNode,
                        currentTreePath = _state.value.currentTreePath.dropLast(1) + node
                    )
                    if (node.isEdgeNode) searchProducts()
                }
                is Resource.Error -> fail(ErrorType.ProductTree(result.error))
            }
        }
    }

    /**
     * The first search of a node also asks for its filters and product count; each search appends
     * the next products from skip on.
     */
    private suspend fun searchProducts() {
        val state = _state.value
        val id = state.currentId ?: return
        if (state.firstSearch) {
            // If fetching filters fails, the method returns before searching and firstSearch stays
            // true, so a retry repeats both calls.
            when (val filters = repository.postFiltersFromProductTree(id.toString(), state.currentFiltersSelected)) {
                is Resource.Success -> _state.value = _state.value.copy(
                    productCount = filters.data.productCount,
                    filtersExists = !filters.data.smgs.isNullOrEmpty() || !filters.data.applications.isNullOrEmpty(),
                    firstSearch = false
                )
                is Resource.Error -> return fail(ErrorType.Search(filters.error))
            }
        }
        // skip and the product list come from the snapshot taken at the start. For example, with
        // 20 products loaded, the search asks from skip 20 and sets skip to 20 plus the number
        // returned.
        when (val result = repository.searchProductsInProductTree(id, state.skip, PRODUCTS_TAKE, state.currentFiltersSelected)) {
            is Resource.Success -> {
                val products = state.productList.productTreeProduct + result.data.productTreeProduct
                _state.value = _state.value.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    productList = ProductTreeProducts(result.data.hasMore, products),
                    skip = products.size
                )
            }
            is Resource.Error -> fail(ErrorType.Search(result.error))
        }
    }

    /**
     * Cancelling the previous job means only the latest fetch goes on to change state. The retry
     * is stored before the new job starts.
     */
    private fun load(retry: () -> Unit, block: suspend () -> Unit) {
        job?.cancel()
        _error.value = null
        lastLoad = retry
        job = viewModelScope.launch { block() }
    }

    /**
     * Clears both loading flags but keeps the products already loaded, so the screen shows the
     * error over what it had.
     */
    private fun fail(errorType: ErrorType) {
        _state.value = _state.value.copy(isLoading = false, isLoadingMore = false)
        _error.value = errorType
    }
}

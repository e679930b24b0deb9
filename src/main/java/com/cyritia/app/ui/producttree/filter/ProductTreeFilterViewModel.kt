/*
 * Drives a product tree filter screen. It keeps the screen's State in a shared flow, turns taps on
 * material groups, material parents and applications into changes of the selected filter list, and
 * re-queries the repository for the node's filters after each change. On creation it loads all
 * material groups in the background and derives a sorted category list, which search results are
 * later matched against. Each action reads the current state with first(), builds a changed copy
 * and emits it through update, and newFilterSearch then replaces any running search so only the
 * latest one writes results. onViewCreated has to run first, because setup supplies the node id
 * that every search and clear dereferences.
 */
package com.cyritia.app.ui.producttree.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.common.extensions.mutableSharedFlowReplay
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.network.data.RegisterProductTreeFilter
import com.cyritia.app.preferences.SecoPreferences
import com.cyritia.app.ui.materialgroups.CategoryItem
import com.cyritia.app.ui.materialgroups.GetMaterialGroupsUseCase
import com.cyritia.app.ui.materialgroups.MaterialGroup
import com.cyritia.app.ui.materialgroups.toMaterialGroupLetters
import com.cyritia.repository.SecoRepository
import com.cyritia.repository.data.ProductTreeFilters

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@FragmentScope
class ProductTreeFilterViewModel @Inject constructor(
    private val repository: SecoRepository,
    private val preferences: SecoPreferences,
    private val analytics: SecoAnalytics,
    private val getMaterialGroupsUseCase: GetMaterialGroupsUseCase
) : ViewModel(), ProductTreeFilterModel {

    /**
     * Holds the running search started by newFilterSearch; cancelling it before each new launch
     * keeps an older response from overwriting newer state.
     */
    private var filterJob: Job? = null
    override var initialized: Boolean = false
    /**
     * Assigned only by the init coroutine; insertMaterials waits on _materialGroupsList before
     * reading it, and that list is emitted only after this field is set.
     */
    private lateinit var materialGroups: List<MaterialGroup>

    private val _state: MutableSharedFlow<State> = mutableSharedFlowReplay()
    override val state: SharedFlow<State> = _state
    /**
     * Holds one entry per group id, built once in init; besides supplying parent descriptions, its
     * first emission signals that materialGroups is ready.
     */
    private val _materialGroupsList: MutableSharedFlow<List<CategoryItem>> = mutableSharedFlowReplay()

    init {
        // Loads the groups on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            materialGroups = getMaterialGroupsUseCase.getMaterialGroups()
            val materialGroupsList = materialGroups.toMaterialCategoryListItems()
            _materialGroupsList.emit(materialGroupsList)
        }
    }

    /**
     * Suspends until a state has been emitted, then reruns the search for the current node and
     * selected filters.
     */
    override fun onTryAgainClicked() {
        viewModelScope.launch {
            val currentState = _state.first()
            newFilterSearch()
        }
    }

    /**
     * Collapses material groups into one CategoryItem per groupId. The description is the first
     * non-null isoDescription in the group, and the sortOrder is the group's smallest, so members
     * with sortOrder 5 and 2 give 2. The !! cannot fail because groupBy never produces an empty
     * list. Items come back in ascending sortOrder.
     */
    private fun List<MaterialGroup>.toMaterialCategoryListItems(): List<CategoryItem> {
        val groupedById = groupBy { it.groupId }
        return groupedById.map {
            CategoryItem(
                id = it.key,
                description = it.value.find { mg -> mg.isoDescription != null }?.isoDescription,
                sortOrder = it.value.minByOrNull { mg -> mg.sortOrder }!!.sortOrder
            )
        }.sortedBy { it.sortOrder }
    }

    /**
     * Toggles one child: the old entry is filtered out by name and a copy with flipped isEnabled
     * is appended, so the clicked child moves to the end of its parent's list. Its parent, keyed
     * by the letters of its name, must already be in materials or the !! throws.
     */
    override fun onMaterialClicked(material: FilterMaterialChild) {
        // add or remove the MG from the Filter List
        viewModelScope.launch {
            val newState = _state.first().run {
                val groupId = material.materialGroup.name.toMaterialGroupLetters

                // toggle the clicked material group inside its parent
                val materialGroupsToBeShown = materials[groupId]!!
                    .copy(
                        materialGroups = materials[groupId]!!.materialGroups
                            .filter { it.materialGroup.name != material.materialGroup.name } + material.copy(
                            isEnabled = !material.isEnabled
                        )
                    )
                copy(
                    materials = materials + (groupId to materialGroupsToBeShown)
                ).run {
                    // Selection is matched by value alone, whatever its type: a click removes any
                    // selected filter with this name and otherwise adds one with type "smg".
                    if (currentFiltersSelected.any { it.value == material.materialGroup.name }) {
                        copy(currentFiltersSelected = currentFiltersSelected.filter { it.value != material.materialGroup.name })
                    } else {
                        copy(
                            currentFiltersSelected = currentFiltersSelected + RegisterProductTreeFilter(
                                "smg",
                                material.materialGroup.name
                            )
                        )
                    }
                }
            }
            // The new state is emitted before the search so the toggle shows at once; the search
            // then rebuilds materials from the server's answer.
            update(newState)
            newFilterSearch()
        }
    }

    override fun onMaterialParentClicked(materialParent: String) {
        extendOrCollapseMaterialParent(materialParent)
    }

    /**
     * Flips the parent in materialsExtended and then copies that membership into the parent's
     * isExtended, keeping both in step. materialsExtended also survives reloads because
     * insertMaterials reads it. The parent key must exist in materials.
     */
    private fun extendOrCollapseMaterialParent(materialParent: String) {
        viewModelScope.launch {
            state()
                .run {
                    if (materialsExtended.contains(materialParent)) {
                        copy(materialsExtended = materialsExtended - materialParent)
                    } else {
                        copy(materialsExtended = materialsExtended + materialParent)
                    }
                }.run {
                    val newMaterials = materials.toMutableMap()
                    newMaterials[materialParent] = newMaterials[materialParent]!!.copy(
                        isExtended = materialsExtended.contains(materialParent)
                    )
                    copy(materials = newMaterials)
                }
                .let {
                    update(it)
                }
        }
    }

    override fun onApplicationsClicked(application: String) {
        // add or remove the Application from the Filter List
        viewModelScope.launch {
            _state.first()
                .run {
                    // Uses the same value-only toggle as materials, but new entries get type
                    // "application".
                    if (currentFiltersSelected.any { it.value == application }) {
                        copy(currentFiltersSelected = currentFiltersSelected.filter { it.value != application })
                    } else {
                        copy(
                            currentFiltersSelected = currentFiltersSelected + RegisterProductTreeFilter(
                                "application",
                                application
                            )
                        )
                    }
                }
                .let {
                    update(it)
                }
            newFilterSearch()
        }
    }

    /**
     * Starts from a fresh State, so earlier materials, the error flag and expanded parents are
     * dropped. productCount defaults to 0, which is what a clear shows until the next search
     * returns.
     */
    private fun setup(
        nodeId: Int,
        filters: List<RegisterProductTreeFilter>,
        productCount: Int = 0,
        productTreeTypes: String
    ) {
        viewModelScope.launch {
            update(
                State().copy(
                    isLoading = true,
                    filters = ProductTreeFilters(productCount = productCount),
                    currentFiltersSelected = filters,
                    currentId = nodeId,
                    productTreeTypes = productTreeTypes
                )
            )

            newFilterSearch()
        }
    }

    override fun onClearClicked() {
        viewModelScope.launch {
            // Stops the running search so its result cannot land on the cleared state; setup's own
            // search would also cancel it, but only after a further launch.
            filterJob?.cancel()
            val currentState = _state.first()
            setup(currentState.currentId!!, emptyList(), productTreeTypes = currentState.productTreeTypes)
        }
    }

    override fun onDoneClicked() {
        viewModelScope.launch {
            // Takes both counts from the selected filters: entries of type "smg" count as
            // materials and every other type counts as an application.
            analytics.logEvent(
                event = AnalyticsEvent.ProductTreeFilterCount,
                parameters = mapOf(
                    "materials" to state().currentFiltersSelected.count { it.type == "smg" }.toString(),
                    "applications" to state().currentFiltersSelected.count { it.type != "smg" }.toString()
                )
            )
        }
    }

    override fun onViewCreated(
        nodeId: Int,
        filters: List<RegisterProductTreeFilter>,
        productCount: Int,
        productTreeTypes: String
    ) {
        // The screen name carries the tree type, so each tree type is logged under its own name.
        analytics.logScreenName("tree_filter_$productTreeTypes")
        setup(nodeId, filters, productCount, productTreeTypes)
    }

    private fun newFilterSearch() {
        filterJob?.cancel()
        // The state is read again at each step, so the id and filters sent are the ones present
        // when this coroutine runs.
        filterJob = viewModelScope.launch {
            // get filters
            update(state().copy(isLoading = true, isError = false))
            repository.postFiltersFromProductTree(
                id = state().currentId!!.toString(),
                filter = state().currentFiltersSelected
            ).also { res ->
                if (res is Resource.Success) {
                    // Update materials
                    val materials = HashMap<String, FilterMaterial>()
                    // Builds one parent per group-letters key from the response's smgs; the
                    // parents are re-sorted below because a HashMap keeps no order.
                    insertMaterials(res, materials)
                    // Parents are ordered by the sortOrder of their first child. Two parents whose
                    // first children share a sortOrder are ordered by their key, so both are kept.
                    val materialsSorted = materials.toSortedMap{ first, second ->
                        val firstMaterialChild = materials[first]!!.materialGroups.first()
                        val secondMaterialChild = materials[second]!!.materialGroups.first()
                        val firstOrder = firstMaterialChild.materialGroup.sortOrder
                        val secondOrder = secondMaterialChild.materialGroup.sortOrder
                        if (firstOrder != secondOrder) firstOrder - secondOrder else first.compareTo(second)
                    }
                    // The server's filters replace the old ones, including productCount. isLoading
                    // is cleared here or in the error branch; a result that is neither Success nor
                    // Error leaves the state loading.
                    update(
                        state().copy(
                            isLoading = false,
                            filters = res.data,
                            materials = materialsSorted
                        )
                    )
                } else if (res is Resource.Error) {
                    update(
                        state().copy(
                            isLoading = false,
                            isError = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Fills materials from the response's smgs, one FilterMaterial per group-letters key, with
     * children in response order; null smgs leaves the map empty. Each name must match a loaded
     * MaterialGroup and a category item, or first() throws NoSuchElementException. For example,
     * two names that map to the same letters give one parent with two children: the first name
     * creates the parent and the second is appended in the else branch.
     */
    suspend fun insertMaterials(
        res: Resource.Success<ProductTreeFilters>,
        materials: HashMap<String, FilterMaterial>
    ) {
        // Waits until the init block has loaded the material groups and emitted the category list.
        _materialGroupsList.first()
        res.data.smgs?.forEach { materialGroupName ->
            val materialGroup = materialGroups.first { materialGroupName == it.name }
            val groupIdName = materialGroupName.toMaterialGroupLetters
            if (!materials.containsKey(groupIdName)) {
                val materialParentDescription =
                    materialGroups.find { it.groupId.name == groupIdName }
                val materialCategoryItem = _materialGroupsList.first().first {
                    it.id.name == materialGroup.name.toMaterialGroupLetters
                }
                // The description falls back from the category's description to this group's
                // isoDescription, then to its shortDescr. isExtended and isEnabled come from the
                // current state, so expansion and selection survive each reload.
                val newMaterialGroup = FilterMaterial(
                    name = materialParentDescription?.groupId?.name ?: groupIdName,
                    description = materialCategoryItem.description
                        ?: materialGroup.isoDescription ?: materialGroup.shortDescr,
                    isExtended = state().materialsExtended.contains(groupIdName),
                    materialGroups = listOf(
                        FilterMaterialChild(
                            materialGroup = materialGroup,
                            isEnabled = state().currentFiltersSelected.any { it.value == materialGroup.name }
                        )
                    )
                )
                materials[groupIdName] = newMaterialGroup
            } else { // two or more material groups share the same group id
                val newMaterialGroup = materials[groupIdName]!!
                val newMaterialsList = newMaterialGroup.materialGroups +
                        FilterMaterialChild(
                            materialGroup = materialGroup,
                            isEnabled = state().currentFiltersSelected.any { it.value == materialGroup.name }
                        )
                materials[groupIdName] = newMaterialGroup.copy(
                    materialGroups = newMaterialsList
                )
            }
        }
    }

    /**
     * tryEmit does not suspend, so update can be called from any coroutine without waiting.
     */
    private fun update(state: State) = _state.tryEmit(state)
    /**
     * Returns the value a new collector receives first. Each call reads again, so two calls in one
     * coroutine can see different states.
     */
    private suspend fun state(): State = _state.first()
}

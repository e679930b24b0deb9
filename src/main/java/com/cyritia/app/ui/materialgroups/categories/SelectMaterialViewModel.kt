/*
 * Loads all material groups once in the background and turns them into one sorted category entry
 * per group id for the category list. A click publishes that group's materials, sorted by sort
 * order. The full list is kept in materialGroups so clicks can filter it without another load, so
 * onGroupClicked needs that load to have finished.
 */
package com.cyritia.app.ui.materialgroups.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritia.app.ui.materialgroups.CategoryItem
import com.cyritia.app.ui.materialgroups.GetMaterialGroupsUseCase
import com.cyritia.app.ui.materialgroups.MaterialGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class SelectMaterialViewModel @Inject constructor(private val getMaterialGroupsUseCase: GetMaterialGroupsUseCase) : ViewModel(), SelectMaterialModel {

    private lateinit var materialGroups: List<MaterialGroup>

    private val _materialGroupsList: MutableLiveData<List<CategoryItem>> = MutableLiveData()
    override val materialGroupsList: LiveData<List<CategoryItem>> = _materialGroupsList
    private val _sortedMaterialGroups: MutableLiveData<List<MaterialGroup>?> = MutableLiveData()
    override val sortedMaterialGroups: LiveData<List<MaterialGroup>?> = _sortedMaterialGroups

    init {
        // The work runs on the IO dispatcher, so the result is delivered with postValue rather
        // than by setting value directly.
        viewModelScope.launch(Dispatchers.IO) {
            materialGroups = getMaterialGroupsUseCase.getMaterialGroups()
            _materialGroupsList.postValue(
                materialGroups.toMaterialCategoryListItems()
            )
        }
    }

    /**
     * Every groupBy bucket holds at least one element, so minByOrNull never returns null here. For
     * example, a group holding sort orders 3 and 1 becomes one item with sort order 1 and the
     * first non-null ISO description.
     */
    private fun List<MaterialGroup>.toMaterialCategoryListItems(): List<CategoryItem> {
        return groupBy { it.groupId }.map {
            CategoryItem(
                id = it.key,
                description = it.value.firstOrNull { material -> material.isoDescription != null }?.isoDescription,
                sortOrder = it.value.minByOrNull { materialGroup -> materialGroup.sortOrder }!!.sortOrder
            )
        }.sortedBy { it.sortOrder }
    }

    override fun onGroupClicked(id: MaterialGroup.GroupId) {
        // This sets value directly, so it must run on the main thread, and only after init has
        // assigned materialGroups.
        _sortedMaterialGroups.value = materialGroups.filter {
            it.groupId == id
        }.sortedBy {
            it.sortOrder
        }
    }

    override fun onViewCreated() {
        // Clearing to null means observers see no selection until the next click.
        _sortedMaterialGroups.value = null
    }

}

/*
 * Contract between the category screen and its model: category items for the list, sorted groups
 * for the sheet, and two event callbacks.
 */
package com.cyritia.app.ui.materialgroups.categories

import androidx.lifecycle.LiveData

import com.cyritia.app.ui.materialgroups.CategoryItem
import com.cyritia.app.ui.materialgroups.MaterialGroup

interface SelectMaterialModel {

    val materialGroupsList: LiveData<List<CategoryItem>>

    /**
     * A null value means there is nothing to show, and the fragment ignores it.
     */
    val sortedMaterialGroups: LiveData<List<MaterialGroup>?>

    fun onViewCreated()

    fun onGroupClicked(id: MaterialGroup.GroupId)
}

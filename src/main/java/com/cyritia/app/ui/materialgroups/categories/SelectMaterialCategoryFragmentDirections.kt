/*
 * Supplies the argument-free navigation action from the category screen to group search. The
 * private constructor leaves the companion factory as the only way to use it.
 */
package com.cyritia.app.ui.materialgroups.categories

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.cyritia.app.R

internal class SelectMaterialCategoryFragmentDirections private constructor() {
    companion object {
        fun actionSelectMaterialCategoryToMaterialGroupSearch(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectMaterialCategory_to_materialGroupSearch)
    }
}

/*
 * Fragment-scoped Dagger subcomponent that injects both the category fragment and the group
 * details bottom sheet. Its module supplies the SelectMaterialModel binding, and it is created
 * through its builder.
 */
package com.cyritia.app.ui.materialgroups.categories

import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.ui.materialgroups.groupdetails.MaterialGroupDetailsBottomSheet

import dagger.Subcomponent

@FragmentScope
@Subcomponent(
    modules = [
        SelectMaterialGroupModule::class
    ]
)
interface SelectMaterialGroupComponent {

    fun inject(fragment: SelectMaterialCategoryFragment)

    fun inject(fragment: MaterialGroupDetailsBottomSheet)

    @Subcomponent.Builder
    interface Builder {
        fun build(): SelectMaterialGroupComponent
    }
}

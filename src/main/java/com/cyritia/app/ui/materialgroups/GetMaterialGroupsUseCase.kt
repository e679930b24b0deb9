/*
 * Returns the material group list built by the injected MaterialGroupsParser, passing each call
 * straight through without caching or changing it.
 */
package com.cyritia.app.ui.materialgroups

import com.cyritia.app.ui.materialgroups.groupdetails.MaterialGroupsParser
import javax.inject.Inject

class GetMaterialGroupsUseCase @Inject constructor(
    private val materialGroupsParser: MaterialGroupsParser
) {

    fun getMaterialGroups(): List<MaterialGroup> {
        return materialGroupsParser.createMaterialGroupList()
    }
}

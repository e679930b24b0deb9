/*
 * Pairs a material group with its enabled state, off by default.
 */
package com.cyritia.app.ui.producttree.filter

import com.cyritia.app.ui.materialgroups.MaterialGroup

data class FilterMaterialChild(
    val materialGroup: MaterialGroup,
    val isEnabled: Boolean = false
)

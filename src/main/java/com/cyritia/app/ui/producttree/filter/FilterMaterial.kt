/*
 * A material row: name, description, child groups and expanded flag.
 */
package com.cyritia.app.ui.producttree.filter

data class FilterMaterial(
    val name: String,
    val description: String,
    val materialGroups: List<FilterMaterialChild> = emptyList(),
    val isExtended: Boolean = false
)

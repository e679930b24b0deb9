/*
 * Holds a material group id with an optional description and sort position.
 */
package com.cyritia.app.ui.materialgroups

data class CategoryItem(
    val id: MaterialGroup.GroupId,
    val description: String?,
    val sortOrder: Int,
)

/*
 * Holds the display-ready fields of one product row, built by the toProductSearchView mappers.
 */
package com.cyritia.app.data

data class ProductListView(
    val itemNumber: String?,
    val itemNumberOrEdp: String?,
    val designationAndGrade: String?,
    val gdgAndDescription: String?,
    val imageLink: String?,
    val isSelection: Boolean,
    val isOnlineData: Boolean,
    val note: String?
)

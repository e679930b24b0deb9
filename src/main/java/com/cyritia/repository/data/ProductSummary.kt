/*
 * Product summary data class compared by value; unlike ProductSearch it has no id and carries a
 * note instead of an online-data flag.
 */
package com.cyritia.repository.data

data class ProductSummary(
    val itemNumber: String?,
    val edpNo: String?,
    val designation: String?,
    val designationAnsi: String?,
    val grade: String?,
    val globalDiscountGroup: String?,
    val gdgDescription: String?,
    val imageLink: String?,
    val isSelection: Boolean,
    val note: String?
)

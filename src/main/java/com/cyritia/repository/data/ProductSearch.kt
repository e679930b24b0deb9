/*
 * Holds one product search result: identifiers, designations, grade, discount group, image link,
 * and the selection and online-data flags.
 */
package com.cyritia.repository.data

class ProductSearch(
    val id: String,
    val itemNumber: String?,
    val edpNo: String?,
    val designation: String?,
    val designationAnsi: String?,
    val grade: String?,
    val globalDiscountGroup: String?,
    val gdgDescription: String?,
    val imageLink: String?,
    val isSelection: Boolean,
    val isOnlineData: Boolean
)

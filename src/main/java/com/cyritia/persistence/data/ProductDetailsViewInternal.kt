/*
 * Holds one product's detail row, from identifiers and descriptions to pricing codes, minimum
 * sales quantity and replacement item number, with every field nullable.
 */
package com.cyritia.persistence.data

/**
 * isSelection and isPhasedOut are typed Int? rather than Boolean, so readers compare the numbers
 * themselves.
 */
data class ProductDetailsViewInternal(
    val id: Int?,
    val itemNumber: String?,
    val EDPNumber: String?,
    val designation: String?,
    val designationAnsi: String?,
    val tooltype: String?,
    val grade: String?,
    val description: String?,
    val GDGDescription: String?,
    val inventoryClassCode: String?,
    val isSelection: Int?,
    val systemOfUnits: String?,
    val productProgram: Int?,
    val roundedUpWeight: String?,
    val globalProductClass: String?,
    val globalDiscountGroup: String?,
    val priceBookCode: String?,
    val minSalesQty: Int?,
    val isPhasedOut: Int?,
    val replacementProductItemNumber: String?,
    val market: String?
)

/*
 * Carries one product search row as an immutable record whose properties are all nullable, so any
 * column may be absent.
 */
package com.cyritia.persistence.data

/**
 * Generated equality compares every property, id included.
 */
data class ProductSearchInternalView(
    val designation: String?,
    val designationAnsi: String?,
    val EDPNumber: String?,
    val GDGDescription: String?,
    val globalDiscountGroup: String?,
    val grade: String?,
    val id: Int?,
    val inventoryClassCode: String?,
    val isSelection: Int?,
    val isPhasedOut: Int?,
    val itemNumber: String?,
    val minSalesQty: Int?,
    val priceBookCode: String?,
    val tm: String?,
    val tooltype: String?,
    val barcode: String?,
    val altBarcode: String?,
    val market: String?
)

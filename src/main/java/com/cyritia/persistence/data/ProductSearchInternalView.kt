package com.cyritia.persistence.data

/**
 * All fields are nullable, so a row with any column missing still maps; IsSelection and
 * IsPhasedOut are Int flags, not Boolean, and callers must compare values.
 */
data class ProductSearchInternalView(
    val Designation: String?,
    val DesignationAnsi: String?,
    val EDPNumber: String?,
    val GDGDescription: String?,
    val GlobalDiscountGroup: String?,
    val Grade: String?,
    val Id: Int?,
    val InventoryClassCode: String?,
    val IsSelection: Int?,
    val IsPhasedOut: Int?,
    val ItemNumber: String?,
    val MinSalesQty: Int?,
    val PriceBookCode: String?,
    val Tm: String?,
    val Tooltype: String?,
    val Barcode: String?,
    val AltBarcode: String?,
    val Market: String?
)

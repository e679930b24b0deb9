package com.cyritia.persistence.data

/**
 * Every column is nullable, including Id; IsSelection and IsPhasedOut are Int values rather than
 * Boolean, and RoundedUpWeight is held as a String.
 */
data class ProductDetailsViewInternal(
    val Id: Int?,
    val ItemNumber: String?,
    val EDPNumber: String?,
    val Designation: String?,
    val DesignationAnsi: String?,
    val Tooltype: String?,
    val Grade: String?,
    val Description: String?,
    val GDGDescription: String?,
    val InventoryClassCode: String?,
    val IsSelection: Int?,
    val SystemOfUnits: String?,
    val ProductProgram: Int?,
    val RoundedUpWeight: String?,
    val GlobalProductClass: String?,
    val GlobalDiscountGroup: String?,
    val PriceBookCode: String?,
    val MinSalesQty: Int?,
    val IsPhasedOut: Int?,
    val ReplacementProductItemNumber: String?,
    val Market: String?
)

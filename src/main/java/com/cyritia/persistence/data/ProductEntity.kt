/*
 * Holds one product record as an immutable data class; Id, ItemNumber, IsSelection, IsPhasedOut,
 * ProductProgram and MinSalesQty are required, while every other field may be null.
 */
package com.cyritia.persistence.data

/**
 * As a data class, equals, hashCode and copy use every field; IsSelection and IsPhasedOut are Int
 * rather than Boolean, and OutgoingDate and Launch are plain strings, so callers must do any
 * conversion.
 */
data class ProductEntity(

    val Id: Int,
    val ItemNumber: String,
    val EDPNo: String?,
    val Designation: String?,
    val Grade: String?,
    val Description: String?,
    val InventoryClassCode: String?,
    val IsSelection: Int,
    val IsPhasedOut: Int,
    val DesignationAnsi: String?,
    val SystemOfUnits: String?,
    val ProductProgram: Int,
    val RoundedUpWeight: String?,
    val OutgoingDate: String?,
    val GlobalProductClass: String?,
    val Tooltype: String?,
    val GlobalDiscountGroup: String?,
    val PriceBookCode: String?,
    val MinSalesQty: Int,
    val ReplacementProductItemNumber: String?,
    val SCCT: Int?,
    val ADCSafetyStock: Int?,
    val EDCSafetyStock: Int?,
    val SDCSafetyStock: Int?,
    val Ruleset: String?,
    val UDCSafetyStock: Int?,
    val Launch: String?,
)

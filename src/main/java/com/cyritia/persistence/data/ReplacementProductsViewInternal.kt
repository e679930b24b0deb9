package com.cyritia.persistence.data

/**
 * Every field is nullable; IsIGuide and IsPhasedOut stay Int flags rather than Boolean.
 */
data class ReplacementProductsViewInternal(
    val ItemNumber:String?,
    val EDPNo:String?,
    val Designation:String?,
    val DesignationAnsi:String?,
    val Grade:String?,
    val InventoryClassCode:String?,
    val IsIGuide:Int?,
    val IsPhasedOut:Int?,
    val MinSalesQty:Int?,
)

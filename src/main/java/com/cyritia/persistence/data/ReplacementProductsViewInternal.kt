/*
 * Carries one replacement product row with all properties nullable; the is-prefixed values are
 * Int, not Boolean.
 */
package com.cyritia.persistence.data

data class ReplacementProductsViewInternal(
    val itemNumber:String?,
    val EDPNo:String?,
    val designation:String?,
    val designationAnsi:String?,
    val grade:String?,
    val inventoryClassCode:String?,
    val isIGuide:Int?,
    val isPhasedOut:Int?,
    val minSalesQty:Int?,
)

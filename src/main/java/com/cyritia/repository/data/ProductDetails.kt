/*
 * Holds one product's identifiers, descriptions, images, attributes, optional replacement,
 * phase-out and selection flags, price book code and counts of related machine, workpiece,
 * peripheral and applicable products.
 */
package com.cyritia.repository.data

data class ProductDetails(
    val id: String,
    val itemNumber: String?,
    val edpNo: String?,
    val designation: String?,
    val designationAnsi: String?,
    val grade: String?,
    val globalDiscountGroup: String?,
    val gdgDescription: String?,
    val images: List<ProductImage>,
    val attributes: List<ProductAttribute>,
    val inventoryClassCode: String?,
    val replacementProduct: ReplacementProduct?,
    val isPhasedOut: Boolean,
    val isSelection: Boolean,
    val priceBookCode: PriceBookCode?,
    val description: String?,
    val numberOfMachineProducts: Int?,
    val numberOfWorkpieceProducts: Int?,
    val numberOfPeripheralProducts: Int?,
    val numberOfApplicableProducts: Int?,
    val toolType: String?
) {
    /**
     * The code does not say what these single-letter price book codes mean.
     */
    enum class PriceBookCode {
        C,
        D,
        E,
        N,
        O,
        S,
        Y,
        Z
    }
}

package com.cyritia.app.data

import com.cyritia.repository.data.ProductAttribute
import com.cyritia.repository.data.ProductDetails
import java.time.LocalDate

/**
 * Immutable holder whose equality and copy() come from the data class; images, messages and
 * sparePartLinks are non-null lists that can be empty, while attributes can be null, which differs
 * from an empty list.
 */
data class ProductDetailView(
    val id: String,
    val itemNumber: String?,
    val itemNumberOrEdp: String?,
    val designationAndGrade: String?,
    val gdgAndDescription: String?,
    val images: List<String>,
    val attributes: List<ProductAttribute>?,
    val messages: List<MessageType>,
    val replacementProduct: ProductDetailViewReplacementProduct?,
    val isSelection: Boolean,
    val priceBookCode: ProductDetails.PriceBookCode?,
    val description: String?,
    val sparePartLinks: List<SparePartsLink>
) {
    /**
     * Nested value describing a replacement product; replacementDate is null when no date is
     * given.
     */
    data class ProductDetailViewReplacementProduct(
        val itemNumber: String?,
        val itemNumberOrEdp: String?,
        val designationAndGrade: String?,
        val replacementDate: LocalDate?,
        val isIGuide: Boolean
    )

    /**
     * Values keep declaration order, so reordering them changes each ordinal and compareTo result;
     * the messages list enforces no uniqueness.
     */
    enum class MessageType {
        NOT_AVAILABLE,
        MANUFACTURED_AGAINST_ORDER,
        NON_STOCKED,
        PLANNED_TO_BE_EXPIRED,
        SECO_DEAL,
        REPLACEMENT_PRODUCT_PLANNED,
        REPLACED_BY_PRODUCT,
        REPLACED_BY_DATE,
        OUTGOING_BY_DATE
    }
}

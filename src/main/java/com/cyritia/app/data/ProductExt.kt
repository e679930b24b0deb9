/*
 * Turns repository product records into view models for list and detail screens. The list, detail
 * and replacement mappers all build their identifier, designation and discount-group text through
 * ProductViewHelpers with the same isNafta flag. The detail mapper also filters and orders images
 * with sort. It rewrites each attribute in place through convertUnitsForImperial, which looks up
 * ProductUnits when the repository is not set to metric.
 */
package com.cyritia.app.data

import com.cyritia.repository.SecoRepository
import com.cyritia.repository.data.ProductAttribute
import com.cyritia.repository.data.ProductDetails
import com.cyritia.repository.data.ProductImage
import com.cyritia.repository.data.ProductSearch
import com.cyritia.repository.data.ProductSummary
import com.cyritia.repository.data.ReplacementProduct
import java.util.Locale

/**
 * Search hits carry their own isOnlineData flag and never a note.
 */
fun ProductSearch.toProductSearchView(
    isNafta: Boolean
): ProductListView =
    ProductListView(
        itemNumber = itemNumber,
        itemNumberOrEdp = ProductViewHelpers.itemNumberOrEdpNo(itemNumber, edpNo, isNafta),
        designationAndGrade = ProductViewHelpers.designationAndGrade(designation, designationAnsi, grade, isNafta),
        gdgAndDescription = ProductViewHelpers.gdgAndDescription(globalDiscountGroup, gdgDescription),
        imageLink = imageLink,
        isSelection = isSelection,
        isOnlineData = isOnlineData,
        note = null
    )

/**
 * Unlike the search mapper, summaries are always marked as online data and keep their note.
 */
fun ProductSummary.toProductSearchView(
    isNafta: Boolean
): ProductListView =
    ProductListView(
        itemNumber = itemNumber,
        itemNumberOrEdp = ProductViewHelpers.itemNumberOrEdpNo(itemNumber, edpNo, isNafta),
        designationAndGrade = ProductViewHelpers.designationAndGrade(designation, designationAnsi, grade, isNafta),
        gdgAndDescription = ProductViewHelpers.gdgAndDescription(globalDiscountGroup, gdgDescription),
        imageLink = imageLink,
        isSelection = isSelection,
        isOnlineData = true,
        note = note
    )

fun ProductDetails.toProductDetailView(
    isNafta: Boolean,
    repository: SecoRepository
): ProductDetailView {
    // Built once so that the messages and the replacementProduct field share the same object.
    val replacement = replacementProduct?.toProductDetailViewReplacementProduct(isNafta)
    // Read once here and passed to every attribute conversion below.
    val useMetricSystem = repository.useMetricSystem

    return ProductDetailView(
        id = id,
        itemNumber = itemNumber,
        itemNumberOrEdp = ProductViewHelpers.itemNumberOrEdpNo(itemNumber, edpNo, isNafta),
        designationAndGrade = ProductViewHelpers.designationAndGrade(designation, designationAnsi, grade, isNafta),
        gdgAndDescription = ProductViewHelpers.gdgAndDescription(globalDiscountGroup, gdgDescription),
        // When an as-delivered image exists, still photos are left out
        images = if (images.any { it.imageType == ProductImage.ImageTypes.AS_DELIVERED_IMAGE }) images.filter { it.imageType != ProductImage.ImageTypes.PHOTO_STILL }.sort().map { it.imageLink } else images.sort().map { it.imageLink },
        attributes = attributes.map { it.convertUnitsForImperial(useMetricSystem) },
        messages = ProductViewHelpers.messages(inventoryClassCode, isPhasedOut, replacement),
        replacementProduct = replacement,
        isSelection = isSelection,
        priceBookCode = priceBookCode,
        description = description,
        sparePartLinks = ProductViewHelpers.createSparePartLinks(
            itemNumber, globalDiscountGroup, toolType, numberOfMachineProducts, numberOfWorkpieceProducts, numberOfPeripheralProducts, numberOfApplicableProducts, repository
        )
    )
}

/**
 * Orders images by their type's position in prio, so a still photo comes before a colour
 * illustration, and a callout illustration comes last among the known types.
 */
fun List<ProductImage>.sort(): List<ProductImage> {
    val prio = arrayOf(
        ProductImage.ImageTypes.PHOTO_STILL,
        ProductImage.ImageTypes.AS_DELIVERED_IMAGE,
        ProductImage.ImageTypes.COLOR_ILLUSTRATION,
        ProductImage.ImageTypes.BW_IMAGE,
        ProductImage.ImageTypes.CALLOUT_ILLUSTRATION
    )

    // Image types missing from prio are ordered last
    return sortedWith(object : Comparator<ProductImage> {
        // A type absent from prio gives index -1, and the first two branches put such an image
        // after the other one, checking the left image first.
        override fun compare(p0: ProductImage?, p1: ProductImage?): Int = when {
            prio.indexOf(p0?.imageType) == -1 -> 1
            prio.indexOf(p1?.imageType) == -1 -> -1
            prio.indexOf(p0?.imageType) > prio.indexOf(p1?.imageType) -> 1
            prio.indexOf(p0?.imageType) == prio.indexOf(p1?.imageType) -> 0
            else -> -1
        }

    })
}

fun ReplacementProduct.toProductDetailViewReplacementProduct(
    isNafta: Boolean
): ProductDetailView.ProductDetailViewReplacementProduct =
    ProductDetailView.ProductDetailViewReplacementProduct(
        itemNumber = itemNumber,
        itemNumberOrEdp = ProductViewHelpers.itemNumberOrEdpNo(itemNumber, edpNo, isNafta),
        designationAndGrade = ProductViewHelpers.designationAndGrade(designation, designationAnsi, grade, isNafta),
        replacementDate = replacementDate,
        isIGuide = isIGuide
    )

/**
 * Changes this attribute in place and returns it. Only real or integer data with a known unit is
 * converted, and only when metric is off. For unit "mm", value "10" and no displayDecimalsInch, 10
 * × 0.03937 = 0.3937 gives "0.39" with unit "Inch".
 */
fun ProductAttribute.convertUnitsForImperial(useMetric: Boolean): ProductAttribute {
    when (dataType?.lowercase(Locale.getDefault())) {
        "real", "integer" ->
            if (!useMetric) ProductUnits.getProductUnitsByUnit(unit)?.let {
                unit = it.imperialLabel
                // The label changes even when the value does not parse, since convert then returns
                // null and the old value stays.
                it.convert(value)?.let { converted -> value = "%.${displayDecimalsInch ?: 2}f".format(converted) }
            }
        else -> {
            // do nothing
        }
    }
    return this
}

/**
 * Keeps only the item number; every other argument is null or false.
 */
fun ProductDetailView.toProductSummary() = ProductSummary(itemNumber, null, null, null, null, null, null, null, false, null)

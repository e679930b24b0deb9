/*
 * Extension functions that turn persistence entities and database views into repository data
 * models. Each call is a self-contained field-by-field mapping with no shared state. Missing
 * optional text becomes an empty string, integer flags become booleans (any nonzero value is
 * true), and some fields get fixed defaults. toProductDetails uses toProductAttribute and
 * toReplacementProduct to build its nested values.
 */
package com.cyritia.repository.extensions

import com.cyritia.persistence.data.MaterialSearchEntity
import com.cyritia.persistence.data.ProductAttributesViewInternal
import com.cyritia.persistence.data.ProductDetailsViewInternal
import com.cyritia.persistence.data.ProductSearchInternalView
import com.cyritia.persistence.data.ReplacementProductsViewInternal
import com.cyritia.persistence.data.SupplierChipbreakerEntity
import com.cyritia.persistence.data.SupplierEntity
import com.cyritia.persistence.data.SupplierGradeEntity
import com.cyritia.repository.data.Geometry
import com.cyritia.repository.data.GeometryApplication
import com.cyritia.repository.data.GeometryType
import com.cyritia.repository.data.Grade
import com.cyritia.repository.data.Material
import com.cyritia.repository.data.MaterialSearch
import com.cyritia.repository.data.ProductAttribute
import com.cyritia.repository.data.ProductDetails
import com.cyritia.repository.data.ProductSearch
import com.cyritia.repository.data.ReplacementProduct
import com.cyritia.repository.data.Supplier

fun SupplierEntity.asSupplier(): Supplier  =
    Supplier(
        id = id,
        name = name
    )

/**
 * Only the five optional columns are null-coalesced to ""; the other fields pass through as read,
 * and the source of higherSpeedCapability is the plural higherSpeedCapabilities column.
 */
fun SupplierGradeEntity.asGrade(): Grade =
        Grade(
            name = grade,
            type = type,
            isoSuitability = isoSuitability,
            isoSuitability2 = isoSuitability2 ?: "",
            secoEq = secoEq,
            higherWearResistance = higherWearResistance ?: "",
            higherToughness = higherToughness ?: "",
            higherSpeedCapability = higherSpeedCapabilities ?: "",
            universal = universal ?: ""
        )

/**
 * The feed fields treat both null and the literal "N/A" as absent and store "", so secoLowerFeed =
 * "N/A" gives "". secoEq is only compared with "N/A": any other value, null included, is passed
 * through unchanged.
 */
fun SupplierChipbreakerEntity.asGeometry(): Geometry =
    Geometry(
        name = chipbreaker,
        applicationType = applicationType,
        material = material,
        secoEq = if(secoEq != "N/A") secoEq else "",
        secoLowerFeed =  if(secoLowerFeed == "N/A" || secoLowerFeed == null) "" else secoLowerFeed!!,
        secoHigherFeed = if(secoHigherFeed == "N/A" || secoHigherFeed == null) "" else secoHigherFeed!!
    )

/**
 * This and the next two mappers each wrap a single column of the chipbreaker row, so one row can
 * yield a Geometry plus its material, type and application values.
 */
fun SupplierChipbreakerEntity.asMaterial(): Material =
    Material(
        name = material
    )

fun SupplierChipbreakerEntity.asGeometryType(): GeometryType =
    GeometryType(
        name = type
    )

fun SupplierChipbreakerEntity.asGeometryApplication(): GeometryApplication =
    GeometryApplication(
        name = applicationType
    )

/**
 * The numeric id is turned into a string, and isSelection becomes true for any nonzero value.
 * gdgDescription is filled from globalDiscountGroup, imageLink is always null and isOnlineData is
 * always false.
 */
fun ProductSearchInternalView.toProduct(): ProductSearch {
    return ProductSearch(
        id = id.toString(),
        itemNumber = itemNumber,
        edpNo = EDPNumber,
        designation = designation,
        designationAnsi = designationAnsi,
        grade = grade,
        globalDiscountGroup = globalDiscountGroup,
        gdgDescription = globalDiscountGroup,
        imageLink = null,
        isSelection = isSelection != 0,
        isOnlineData = false
    )
}

fun ProductAttributesViewInternal.toProductAttribute(): ProductAttribute =
    ProductAttribute(
        name = name,
        displayName = displayName,
        description = description,
        value = value,
        unit = unit,
        displayDecimalsInch = displayDecimalsInch,
        dataType = dataType
    )

/**
 * A null attributes list gives an empty list, and a null replacementProduct leaves the field null.
 * images is always empty and all four product counts are always 0.
 */
fun ProductDetailsViewInternal.toProductDetails(
    attributes: List<ProductAttributesViewInternal>?,
    replacementProduct: ReplacementProductsViewInternal?
): ProductDetails {
    // priceBookCode maps the exact uppercase letters O, N, S, C, E, D, Z and Y to enum constants;
    // any other value, such as "o" or "X", becomes null.
    return ProductDetails(
        id = this.id.toString(),
        itemNumber = this.itemNumber,
        edpNo = this.EDPNumber,
        designation = this.designation,
        designationAnsi = this.designationAnsi,
        grade = this.grade,
        globalDiscountGroup = this.globalDiscountGroup,
        gdgDescription = this.GDGDescription,
        images = listOf(),
        attributes = attributes?.map { it.toProductAttribute() } ?: listOf(),
        inventoryClassCode = this.inventoryClassCode,
        replacementProduct = replacementProduct?.toReplacementProduct(),
        isPhasedOut = this.isPhasedOut != 0,
        isSelection = this.isSelection != 0,
        priceBookCode = when(priceBookCode){
            "O" -> ProductDetails.PriceBookCode.O
            "N" -> ProductDetails.PriceBookCode.N
            "S" -> ProductDetails.PriceBookCode.S
            "C" -> ProductDetails.PriceBookCode.C
            "E" -> ProductDetails.PriceBookCode.E
            "D" -> ProductDetails.PriceBookCode.D
            "Z" -> ProductDetails.PriceBookCode.Z
            "Y" -> ProductDetails.PriceBookCode.Y
            else -> null
        },
        description = this.description,
        numberOfMachineProducts = 0,
        numberOfWorkpieceProducts = 0,
        numberOfPeripheralProducts = 0,
        numberOfApplicableProducts = 0,
        toolType = this.tooltype

    )
}

/**
 * isIGuide is true for any nonzero value, and replacementDate is always null.
 */
fun ReplacementProductsViewInternal.toReplacementProduct(): ReplacementProduct =
    ReplacementProduct(
        itemNumber = itemNumber,
        edpNo = EDPNo,
        isIGuide = isIGuide != 0,
        replacementDate = null,
        designation = designation,
        designationAnsi = designationAnsi,
        grade = grade
    )

/**
 * isMetric picks which single strength field is filled, and 0 counts as "no value". For example,
 * with isMetric = true and rm_nom = 850, rmMetric = 850 and rmImperial = null. If rm_nom = 0, both
 * are null. A zero HRC_nom always gives hrc = null, whatever isMetric is.
 */
fun MaterialSearchEntity.toMaterialSearch(isMetric: Boolean): MaterialSearch {
    return MaterialSearch(
        id = id,
        std = std,
        name = name,
        stdDin = std_DIN,
        searchString = searchString,
        language = language,
        form = form,
        condition = condition,
        structure = structure,
        smg = SMG,
        materialId = materialId,
        guid = GUID,
        rmMetric =  if( rm_nom != 0 && isMetric) rm_nom else null,
        rmImperial = if( rm_nom_Imperial != 0 && !isMetric) rm_nom_Imperial else null,
        hrc = if( HRC_nom != 0) HRC_nom else null,
        sortOrder = sortOrder
    )
}

/*
 * Converts rows of an Android Cursor into the persistence data classes, with one extension
 * function per class. Each mapper reads the cursor's current row, so the caller must move the
 * cursor onto a row first and call the mapper once per row. Every field goes through
 * getCursorString or getCursorInt, which find the column by name and give null when the query did
 * not select it. Mappers that add !! to a field turn a missing column into a NullPointerException,
 * while the others pass the null through.
 */
package com.cyritia.persistence

import android.database.Cursor
import com.cyritia.persistence.data.MaterialSearchEntity
import com.cyritia.persistence.data.ProductAttributesViewInternal
import com.cyritia.persistence.data.ProductDetailsViewInternal
import com.cyritia.persistence.data.ProductSearchInternalView
import com.cyritia.persistence.data.ReplacementProductsViewInternal
import com.cyritia.persistence.data.SupplierChipbreakerEntity
import com.cyritia.persistence.data.SupplierEntity
import com.cyritia.persistence.data.SupplierGradeEntity

/**
 * The column index is looked up by name on every call. Cursor.getColumnIndex returns -1 for an
 * unknown name, so a missing column gives null rather than an exception, and a present column is
 * read as text from the current row.
 */
fun Cursor.getCursorString(columnName: String): String? {
    val columnIndex = getColumnIndex(columnName)
    if (columnIndex != -1) return this.getString(columnIndex)
    else return null
}

/**
 * Works like getCursorString for integer columns: an absent column gives null, and a present one
 * is read with getInt on the current row.
 */
fun Cursor.getCursorInt(columnName: String): Int? {
    val columnIndex = getColumnIndex(columnName)
    if (columnIndex != -1) return this.getInt(columnIndex)
    else return null
}

/**
 * Arguments are positional, so their order must match the ProductDetailsViewInternal constructor.
 * No field uses !!, so a query that selects only some of these columns still maps and leaves the
 * rest null.
 */
fun Cursor.toProductDetailsViewInternal() = ProductDetailsViewInternal(
    getCursorInt("Id"),
    getCursorString("ItemNumber"),
    getCursorString("EDPNo"),
    getCursorString("Designation"),
    getCursorString("DesignationAnsi"),
    getCursorString("Tooltype"),
    getCursorString("Grade"),
    getCursorString("Description"),
    getCursorString("GDGDescription"),
    getCursorString("InventoryClassCode"),
    getCursorInt("IsSelection"),
    getCursorString("SystemOfUnits"),
    getCursorInt("ProductProgram"),
    getCursorString("RoundedUpWeight"),
    getCursorString("GlobalProductClass"),
    getCursorString("GlobalDiscountGroup"),
    getCursorString("PriceBookCode"),
    getCursorInt("MinSalesQty"),
    getCursorInt("IsPhasedOut"),
    getCursorString("ReplacementProductItemNumber"),
    getCursorString("Market")
)

/**
 * The argument order differs from the details mapper and must follow the ProductSearchInternalView
 * constructor. Tm, Barcode and AltBarcode are read only by this mapper.
 */
fun Cursor.toProductSearchInternalView() = ProductSearchInternalView(
    getCursorString("Designation"),
    getCursorString("DesignationAnsi"),
    getCursorString("EDPNo"),
    getCursorString("GDGDescription"),
    getCursorString("GlobalDiscountGroup"),
    getCursorString("Grade"),
    getCursorInt("Id"),
    getCursorString("InventoryClassCode"),
    getCursorInt("IsSelection"),
    getCursorInt("IsPhasedOut"),
    getCursorString("ItemNumber"),
    getCursorInt("MinSalesQty"),
    getCursorString("PriceBookCode"),
    getCursorString("Tm"),
    getCursorString("Tooltype"),
    getCursorString("Barcode"),
    getCursorString("AltBarcode"),
    getCursorString("Market")
)

fun Cursor.toProductAttributesViewInternal() = ProductAttributesViewInternal(
    getCursorString("Name"),
    getCursorString("Description"),
    getCursorString("Unit"),
    getCursorString("DisplayName"),
    getCursorString("DataType"),
    getCursorInt("DisplayDecimals"),
    getCursorInt("DisplayDecimalsInch"),
    getCursorString("Value"),
    getCursorInt("ProductId"),
    getCursorString("ItemNumber")
)

fun Cursor.toReplacementProductsViewInternal() = ReplacementProductsViewInternal(
    getCursorString("ItemNumber"),
    getCursorString("EDPNo"),
    getCursorString("Designation"),
    getCursorString("DesignationAnsi"),
    getCursorString("Grade"),
    getCursorString("InventoryClassCode"),
    getCursorInt("IsIGuide"),
    getCursorInt("IsPhasedOut"),
    getCursorInt("MinSalesQty")
)

/**
 * Columns marked !! must be present with a value, or construction throws NullPointerException. For
 * example, a query that leaves out SortOrder fails on the last argument after every other field
 * has been read.
 */
fun Cursor.toMaterialSearchEntity() = MaterialSearchEntity(
    getCursorString("Id")!!,
    getCursorString("Std")!!,
    getCursorString("Name")!!,
    getCursorString("Std_DIN"),
    getCursorString("SearchString")!!,
    getCursorString("Language")!!,
    getCursorString("Form"),
    getCursorString("Condition"),
    getCursorString("Structure"),
    getCursorString("SMG")!!,
    getCursorString("MaterialId")!!,
    getCursorString("GUID")!!,
    getCursorInt("Rm_nom"),
    getCursorInt("Rm_nom_Imperial"),
    getCursorInt("Rm_Calib_min"),
    getCursorInt("Rm_Calib_min_imperial"),
    getCursorInt("Rm_Calib_max"),
    getCursorInt("Rm_Calib_max_imperial"),
    getCursorInt("HRC_nom"),
    getCursorInt("HRC_Calib_min"),
    getCursorInt("HRC_Calib_max"),
    getCursorString("SortOrder")!!
)

/**
 * Both Id and Name are required, so a row without either column throws rather than producing a
 * partial supplier.
 */
fun Cursor.toSupplierEntity() = SupplierEntity(
    getCursorInt("Id")!!,
    getCursorString("Name")!!
)

/**
 * ISOSuitability2, HigherWearResistance, HigherToughness, HigherSpeedCapability and Universal may
 * be absent and become null; the other six columns are required.
 */
fun Cursor.toSupplierGradeEntity() = SupplierGradeEntity(
    getCursorInt("Id")!!,
    getCursorInt("SupplierId")!!,
    getCursorString("Grade")!!,
    getCursorString("Type")!!,
    getCursorString("ISOSuitability")!!,
    getCursorString("ISOSuitability2"),
    getCursorString("SecoEq")!!,
    getCursorString("HigherWearResistance"),
    getCursorString("HigherToughness"),
    getCursorString("HigherSpeedCapability"),
    getCursorString("Universal")
)

/**
 * Only SecoLowerFeed and SecoHigherFeed are optional; the other seven columns must be present.
 */
fun Cursor.toSupplierChipbreakerEntity() = SupplierChipbreakerEntity(
    getCursorInt("Id")!!,
    getCursorInt("SupplierId")!!,
    getCursorString("Chipbreaker")!!,
    getCursorString("Type")!!,
    getCursorString("Material")!!,
    getCursorString("ApplicationType")!!,
    getCursorString("SecoEq")!!,
    getCursorString("SecoLowerFeed"),
    getCursorString("SecoHigherFeed")
)

/*
 * Serves product, supplier, chipbreaker and material lookups over SQLite for callers that pass a
 * market, an item number or search text. Product queries go through the Room DAO's raw-query
 * method with bound SimpleSQLiteQuery arguments, and each cursor row is turned into a view object
 * by a cursor mapping function. Supplier, chipbreaker and material queries instead open a fresh
 * MyDatabaseCompare or MyDatabase helper from the caller's Context on every call. The
 * Flow-returning methods run their query at call time and wrap the finished result in flowOf, so
 * each flow emits once and does not follow later database changes. Each method closes its cursor
 * before returning a value.
 */
package com.cyritia.persistence

import android.content.Context
import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import com.cyritia.persistence.dao.ProductsDao
import com.cyritia.persistence.data.MaterialSearchEntity
import com.cyritia.persistence.data.ProductAttributesViewInternal
import com.cyritia.persistence.data.ProductDetailsViewInternal
import com.cyritia.persistence.data.ProductSearchInternalView
import com.cyritia.persistence.data.ReplacementProductsViewInternal
import com.cyritia.persistence.data.SupplierChipbreakerEntity
import com.cyritia.persistence.data.SupplierEntity
import com.cyritia.persistence.data.SupplierGradeEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * One shared instance per injection graph, so the DAO below is fetched from the Room database
 * once, at construction.
 */
@Singleton
class SecoDatabaseManager @Inject constructor(
    productsDatabase: SecoProductDatabase
) {
    private val productsDao: ProductsDao = productsDatabase.productsDao()

    /**
     * Looks up one product by item number for a market; the OR clause also matches phased-out rows
     * whatever their market.
     */
    fun product(itemNumber: String, market: String): Flow<ProductDetailsViewInternal> {
        val sqlQuery = "SELECT * FROM ProductDetailsView where ItemNumber = ?" +
                " AND (Market = ? OR IsPhasedOut = 1)"

        val query = SimpleSQLiteQuery(sqlQuery, arrayOf(itemNumber, market))
        val cursor = productsDao.executeRawQuery(query)
        // The result of moveToFirst is not checked. With no matching row, the mapping below throws
        // (the caller reports the product as not found), and use closes the cursor either way.
        cursor.moveToFirst()

        val product = cursor.use { it.toProductDetailsViewInternal() }

        // The product was already read above, so this flow only replays that one value.
        return flowOf(product)
    }

    /**
     * Barcode scans match the end of EDPNo (LIKE '%' || ?, so "12345" matches "0012345") and match
     * Barcode, AltBarcode and ItemNumberSearch exactly; the scanned string is bound four times
     * because each ? takes its own argument.
     */
    fun scanProductsWithBarcode(barcodeString: String, market: String): Flow<List<ProductSearchInternalView>> {
        // Results come with the largest IsSelection value first, then by Designation and Grade,
        // and are capped at 100 rows.
        val sqlQuery = "select * from ProductSearchView where Market = ? " +
                "AND (EDPNo LIKE '%' || ? OR Barcode = ? OR " +
                "AltBarcode = ? OR ItemNumberSearch = ?) " +
                "ORDER BY IsSelection DESC, Designation, Grade LIMIT 100"

        val query = SimpleSQLiteQuery(
            sqlQuery,
            arrayOf(market, barcodeString, barcodeString, barcodeString, barcodeString)
        )
        val cursor = productsDao.executeRawQuery(query)
        val productList = mutableListOf<ProductSearchInternalView>()

        // moveToFirst returns false on an empty result, which leaves the list empty instead of
        // mapping a row that does not exist.
        if (cursor.moveToFirst()) {
            do {
                productList.add(cursor.toProductSearchInternalView())
            } while (cursor.moveToNext())
        }

        cursor.close()
        return flowOf(productList)
    }

    /**
     * Returns true when the table has at least one of the given columns; an unknown table or an
     * empty list gives false.
     */
    fun hasAnyOf(columnNames: List<String>, tableName: String): Boolean {
        val sqlQuery = "PRAGMA table_info(`$tableName`)"
        val query = SimpleSQLiteQuery(sqlQuery)
        val cursor = productsDao.executeRawQuery(query)

        var columnExisits = false

        if (cursor.moveToFirst()) {
            do {
                // Index 1 of a table_info row is the column name.
                val ownColumnName = cursor.getString(1)

                if (columnNames.contains(ownColumnName)) {
                    columnExisits = true
                }

            } while (cursor.moveToNext())
        }

        cursor.close()

        return columnExisits
    }

    /**
     * Substring search on both EDPNo and ItemNumber, so "234" matches "12345"; same ordering and
     * 100-row cap as the barcode scan.
     */
    fun searchProductsWithEdpNumber(edpNumber: String, market: String): Flow<List<ProductSearchInternalView>> {
        val sqlQuery = "select * from ProductSearchView where Market = ? " +
                "AND (EDPNo LIKE '%' || ? || '%' OR " +
                "ItemNumber LIKE '%' || ? || '%') " +
                "ORDER BY IsSelection DESC, Designation, Grade  LIMIT 100"

        val query = SimpleSQLiteQuery(sqlQuery, arrayOf(market, edpNumber, edpNumber))
        val cursor = productsDao.executeRawQuery(query)
        val productList = mutableListOf<ProductSearchInternalView>()

        if (cursor.moveToFirst()) {
            do {
                productList.add(cursor.toProductSearchInternalView())
            } while (cursor.moveToNext())
        }

        cursor.close()
        return flowOf(productList)
    }

    /**
     * Free-text search: the text may appear anywhere in Grade, DesignationSearch or
     * ItemNumberSearch, and SQLite's LIKE ignores ASCII case, so "abc" also matches "ABC".
     */
    fun searchProducts(queryString: String, market: String): Flow<List<ProductSearchInternalView>> {
        val sqlQuery = "select * from ProductSearchView where Market = ?" +
                " AND (Grade LIKE '%' || ? || '%' " +
                "OR DesignationSearch LIKE '%' || ? || '%' OR ItemNumberSearch LIKE '%' || ? || '%') " +
                "ORDER BY IsSelection DESC, Designation, Grade LIMIT 100 "

        val query = SimpleSQLiteQuery(sqlQuery, arrayOf(market, queryString, queryString, queryString))
        val cursor = productsDao.executeRawQuery(query)
        val productList = mutableListOf<ProductSearchInternalView>()

        if (cursor.moveToFirst()) {
            do {
                productList.add(cursor.toProductSearchInternalView())
            } while (cursor.moveToNext())
        }

        cursor.close()
        return flowOf(productList)
    }

    /**
     * Searches phased-out products with exact matches on four columns and no market filter, and
     * maps them into the same view type as the normal search.
     */
    fun searchPhasedOutProducts(queryString: String): Flow<List<ProductSearchInternalView>> {
        val sqlQuery = "SELECT * FROM PhasedOutProductSearchView WHERE ItemNumber = ? " +
                "OR EDPNo = ?  OR Designation = ? OR DesignationAnsi = ? " +
                "ORDER BY IsSelection DESC, Designation, Grade LIMIT 100 "

        val query = SimpleSQLiteQuery(sqlQuery, arrayOf(queryString, queryString, queryString, queryString))
        val cursor = productsDao.executeRawQuery(query)
        val productList = mutableListOf<ProductSearchInternalView>()

        if (cursor.moveToFirst()) {
            do {
                productList.add(cursor.toProductSearchInternalView())
            } while (cursor.moveToNext())
        }

        cursor.close()
        return flowOf(productList)
    }

    /**
     * Returns every attribute row for the item, or an empty list when it has none.
     */
    fun productAttributes(itemNumber: String): Flow<List<ProductAttributesViewInternal>> {
        val sqlQuery = "Select * from ProductAttributesView" +
                " where ItemNumber = ?"

        val query = SimpleSQLiteQuery(sqlQuery, arrayOf(itemNumber))
        val cursor = productsDao.executeRawQuery(query)
        val attributesList = mutableListOf<ProductAttributesViewInternal>()

        if (cursor.moveToFirst()) {
            do {
                attributesList.add(cursor.toProductAttributesViewInternal())
            } while (cursor.moveToNext())
        }
        cursor.close()

        return flowOf(attributesList)
    }

    /**
     * Returns the replacement view for the item, or a flow of null when none exists.
     */
    fun replacementProducts(itemNumber: String): Flow<ReplacementProductsViewInternal?> {
        val sqlQuery = "Select * from ReplacementProductsView" +
                " where ItemNumber = ?"

        val query = SimpleSQLiteQuery(sqlQuery, arrayOf(itemNumber))
        val cursor = productsDao.executeRawQuery(query)
        cursor.moveToFirst()

        // The row count, not the result of moveToFirst, decides between mapping the first row and
        // null; only the first row is used when several match.
        return flowOf(if (cursor.count > 0) {
            val product = cursor.toReplacementProductsViewInternal()
            cursor.close()
            product
        } else {
            cursor.close()
            null
        })
    }

    /**
     * Reads from the compare database through a MyDatabaseCompare helper; the integer id is passed
     * as its string form, as rawQuery takes only string arguments.
     */
    fun supplier(id: Int, context: Context): SupplierEntity? {
        val myDbHelper = MyDatabaseCompare(context)
        val db = myDbHelper.readableDatabase
        val query = "SELECT * FROM Supplier WHERE id = ?"
        val selectionArgs = arrayOf(id.toString())
        val cursor: Cursor = db.rawQuery(query, selectionArgs)

        // A missing id gives null.
        val entity = if (cursor.moveToFirst()) cursor.toSupplierEntity() else null
        cursor.close()

        return entity
    }

    /**
     * Exact name match; when several suppliers share a name, only the first row is returned.
     */
    fun supplier(name: String, context: Context): SupplierEntity? {
        val myDbHelper = MyDatabaseCompare(context)
        val db = myDbHelper.readableDatabase
        val query = "SELECT * FROM Supplier WHERE Name = ?"
        val selectionArgs = arrayOf(name)
        val cursor: Cursor = db.rawQuery(query, selectionArgs)

        val entity = if (cursor.moveToFirst()) cursor.toSupplierEntity() else null
        cursor.close()

        return entity
    }

    /**
     * Lists suppliers that have at least one SupplierGrade row, ordered by name; IN returns each
     * supplier once however many grades it has.
     */
    fun gradeSuppliers(context: Context): List<SupplierEntity> {
        val myDbHelper = MyDatabaseCompare(context)
        val writableDb = myDbHelper.writableDatabase
        // A writable handle is opened and closed here, before a second helper opens the readable
        // handle used for the query.
        writableDb.close()

        val db = MyDatabaseCompare(context).readableDatabase
        val query = "SELECT * FROM Supplier WHERE Id IN (SELECT SupplierId FROM SupplierGrade) ORDER By Name ASC"
        // The query has no placeholders, so the argument array is empty.
        val selectionArgs = arrayOf<String>()
        val cursor: Cursor = db.rawQuery(query, selectionArgs)

        val list = mutableListOf<SupplierEntity>()

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.toSupplierEntity())
            } while (cursor.moveToNext())
        }

        cursor.close()
        // toList hands back a read-only copy of the list built above.
        return list.toList()
    }

    /**
     * All grades of one supplier, sorted by grade text.
     */
    fun gradesBySupplierId(supplierId: Int, context: Context): List<SupplierGradeEntity> {
        val db = MyDatabaseCompare(context).readableDatabase
        val query = "SELECT * FROM SupplierGrade WHERE SupplierId = ? ORDER By Grade ASC"
        val selectionArgs = arrayOf(supplierId.toString())
        val cursor: Cursor = db.rawQuery(query, selectionArgs)

        val list = mutableListOf<SupplierGradeEntity>()

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.toSupplierGradeEntity())
            } while (cursor.moveToNext())
        }

        cursor.close()
        return list.toList()
    }

    /**
     * Grade must match exactly, so the list is normally short and can be empty.
     */
    fun gradesBySupplierIdAndGrade(supplierId: Int, grade: String, context: Context): List<SupplierGradeEntity> {
        val db = MyDatabaseCompare(context).readableDatabase
        val query = "SELECT * FROM SupplierGrade WHERE SupplierId = ? AND Grade = ?"
        val selectionArgs = arrayOf(supplierId.toString(), grade)
        val cursor: Cursor = db.rawQuery(query, selectionArgs)

        val list = mutableListOf<SupplierGradeEntity>()

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.toSupplierGradeEntity())
            } while (cursor.moveToNext())
        }

        cursor.close()
        return list.toList()
    }

    /**
     * Suppliers that have at least one chipbreaker row, in the database's natural order.
     */
    fun chipbreakerSuppliers(context: Context): List<SupplierEntity> {
        val db = MyDatabaseCompare(context).readableDatabase
        val query = "SELECT * FROM Supplier WHERE Id IN (SELECT SupplierId FROM SupplierChipbreaker)"
        val selectionArgs = arrayOf<String>()
        val cursor: Cursor = db.rawQuery(query, selectionArgs)

        val list = mutableListOf<SupplierEntity>()

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.toSupplierEntity())
            } while (cursor.moveToNext())
        }

        cursor.close()
        return list.toList()
    }

    /**
     * With SELECT * and GROUP BY, SQLite returns one row per distinct Chipbreaker, and the other
     * columns come from one of that group's rows, so this lists each chipbreaker of the supplier
     * once.
     */
    fun chipbreakersBySupplierId(supplierId: Int, context: Context): List<SupplierChipbreakerEntity> {
        val db = MyDatabaseCompare(context).readableDatabase
        val query = "SELECT * FROM SupplierChipbreaker WHERE SupplierId = ? GROUP By Chipbreaker"
        val selectionArgs = arrayOf(supplierId.toString())
        val cursor: Cursor = db.rawQuery(query, selectionArgs)

        val list = mutableListOf<SupplierChipbreakerEntity>()

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.toSupplierChipbreakerEntity())
            } while (cursor.moveToNext())
        }

        cursor.close()
        return list.toList()
    }

    /**
     * One row for each distinct Material and ApplicationType pair among rows with the given SecoEq
     * value.
     */
    fun chipbreakersBySecoEq(seqoEq: String, context: Context): List<SupplierChipbreakerEntity> {
        val db = MyDatabaseCompare(context).readableDatabase
        val query = "SELECT * FROM SupplierChipbreaker WHERE SecoEq = ? GROUP By Material, ApplicationType"
        val selectionArgs = arrayOf(seqoEq)
        val cursor: Cursor = db.rawQuery(query, selectionArgs)

        val list = mutableListOf<SupplierChipbreakerEntity>()

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.toSupplierChipbreakerEntity())
            } while (cursor.moveToNext())
        }

        cursor.close()
        return list.toList()
    }

    /**
     * Drill-down step: each of this method and the next two adds one filter and groups by the next
     * column (Material, then Type, then ApplicationType), so a caller picks values from one result
     * to pass into the next.
     */
    fun chipbreakersBySupplierIdAndChipbreaker(
        supplierId: Int,
        chipbreaker: String,
        context: Context
    ): List<SupplierChipbreakerEntity> {
        val db = MyDatabaseCompare(context).readableDatabase
        val query = "SELECT * FROM SupplierChipbreaker WHERE SupplierId = ? AND Chipbreaker = ? GROUP BY Material"
        val selectionArgs = arrayOf(supplierId.toString(), chipbreaker)
        val cursor: Cursor = db.rawQuery(query, selectionArgs)

        val list = mutableListOf<SupplierChipbreakerEntity>()

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.toSupplierChipbreakerEntity())
            } while (cursor.moveToNext())
        }

        cursor.close()
        return list.toList()
    }

    /**
     * Distinct chipbreaker types for a supplier, chipbreaker and material.
     */
    fun chipbreakersBySupplierIdChipbreakerAndMaterial(
        supplierId: Int,
        chipbreaker: String,
        material: String,
        context: Context
    ): List<SupplierChipbreakerEntity> {
        val db = MyDatabaseCompare(context).readableDatabase
        val query = "SELECT * FROM SupplierChipbreaker WHERE SupplierId = ? AND Chipbreaker = ? AND Material = ? GROUP By Type"
        val selectionArgs = arrayOf(supplierId.toString(), chipbreaker, material)
        val cursor: Cursor = db.rawQuery(query, selectionArgs)

        val list = mutableListOf<SupplierChipbreakerEntity>()

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.toSupplierChipbreakerEntity())
            } while (cursor.moveToNext())
        }

        cursor.close()
        return list.toList()
    }

    /**
     * Distinct application types for the chosen supplier, chipbreaker, material and type.
     */
    fun chipbreakersBySupplierIdChipbreakerMaterialAndChipbreakerType(
        supplierId: Int,
        chipbreaker: String,
        material: String,
        chipbreakerType: String,
        context: Context
    ): List<SupplierChipbreakerEntity> {
        val db = MyDatabaseCompare(context).readableDatabase
        val query =
            "SELECT * FROM SupplierChipbreaker WHERE SupplierId = ? AND Chipbreaker = ? AND Material = ? AND Type = ? Group By ApplicationType"
        val selectionArgs = arrayOf(supplierId.toString(), chipbreaker, material, chipbreakerType)
        val cursor: Cursor = db.rawQuery(query, selectionArgs)

        val list = mutableListOf<SupplierChipbreakerEntity>()

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.toSupplierChipbreakerEntity())
            } while (cursor.moveToNext())
        }

        cursor.close()
        return list.toList()
    }

    /**
     * Last step of the drill-down: all five keys are fixed and the first matching row is returned
     * as a non-null entity.
     */
    fun chipbreakerBySupplierIdChipbreakerMaterialChipbreakerTypeAndApplicationType(
        supplierId: Int,
        chipbreaker: String,
        material: String,
        chipbreakerType: String,
        applicationType: String,
        context: Context
    ): SupplierChipbreakerEntity {
        val db = MyDatabaseCompare(context).readableDatabase
        val query =
            "SELECT * FROM SupplierChipbreaker WHERE SupplierId = ? AND Chipbreaker = ? AND Material = ? AND Type = ? AND ApplicationType = ?"
        val selectionArgs =
            arrayOf(supplierId.toString(), chipbreaker, material, chipbreakerType, applicationType)
        val cursor: Cursor = db.rawQuery(query, selectionArgs)

        cursor.moveToFirst()
        // This local value shadows the chipbreaker parameter for the rest of the method.
        val chipbreaker = cursor.toSupplierChipbreakerEntity()
        cursor.close()

        return chipbreaker
    }

    /**
     * Material search reads from MyDatabase, not the compare database; the term may appear in
     * SearchString, Name, Condition or Std, and Language must match exactly.
     */
    fun searchMaterialCategories(searchTerm: String, language: String, context: Context): Flow<List<MaterialSearchEntity>> {
        val db = MyDatabase(context).readableDatabase
        // GROUP BY MaterialId gives one row per material; HAVING MIN([Id]) keeps only groups whose
        // smallest Id is non-null and non-zero; results are sorted by Name.
        val query =
            "SELECT * FROM StandardMaterialSearchView WHERE (SearchString LIKE '%' || ? || '%' OR Name LIKE '%' || ? || '%' " +
                    "OR Condition LIKE '%' || ? || '%' OR Std LIKE '%' || ? || '%') " +
                    "AND Language = ? GROUP BY [MaterialId] HAVING MIN([Id]) ORDER BY [Name]"
        val selectionArgs = arrayOf(searchTerm, searchTerm, searchTerm, searchTerm, language)
        val cursor = db.rawQuery(query, selectionArgs)

        var materialList = listOf<MaterialSearchEntity>()

        if (cursor.moveToFirst()) {
            do {
                val material = cursor.toMaterialSearchEntity()
                // Each row is added by building a new list from the old one plus the new entity.
                materialList = materialList + listOf(material)
            } while (cursor.moveToNext())
        }

        cursor.close()

        // Like the product queries, the list is complete before the flow is created, so the flow
        // emits it once.
        return flowOf(materialList)
    }
}

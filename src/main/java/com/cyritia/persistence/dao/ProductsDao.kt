/*
 * Runs caller-built SQL through Room and returns the unmapped Cursor, which the caller must close.
 */
package com.cyritia.persistence.dao

import android.database.Cursor
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

interface ProductsDao {
    @RawQuery
    fun executeRawQuery(query: SimpleSQLiteQuery): Cursor
}

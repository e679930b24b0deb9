/*
 * Opens the bundled compare-database.sqlite asset database at version 3.
 */
package com.cyritia.persistence

import android.content.Context
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

class MyDatabaseCompare(context: Context) : SQLiteAssetHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    init {
        // An on-device copy older than version 3 is replaced by the asset copy instead of being
        // upgraded in place.
        setForcedUpgrade(DATABASE_VERSION)
    }

    companion object {
        private const val DATABASE_NAME = "compare-database.sqlite"
        private const val DATABASE_VERSION = 3
    }
}

/*
 * Opens the prebuilt SQLite database sma.db, shipped in the app assets, at version 1 through
 * SQLiteAssetHelper.
 */
package com.cyritia.persistence

import android.content.Context
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

class MyDatabase(context: Context) : SQLiteAssetHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "sma.db"
        private const val DATABASE_VERSION = 1
    }
}

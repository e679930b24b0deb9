/*
 * Room database whose single DAO serves SecoDatabaseManager's raw product queries.
 */
package com.cyritia.persistence

import androidx.room.RoomDatabase
import com.cyritia.persistence.dao.ProductsDao

abstract class SecoProductDatabase : RoomDatabase() {
    abstract fun productsDao(): ProductsDao
}

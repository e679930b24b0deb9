/*
 * Implements ProductsDao by handing a caller-built SQL query straight to the Room database.
 */
package com.cyritia.persistence.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class ProductsDao_Impl implements ProductsDao {
  private final RoomDatabase __db;

  public ProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Cursor executeRawQuery(SimpleSQLiteQuery query) {
    // The returned Cursor is left open; the caller owns it and must close it.
    return __db.query(query);
  }
}

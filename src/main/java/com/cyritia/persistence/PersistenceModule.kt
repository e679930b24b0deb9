/*
 * Supplies one shared Room database instance, stored as products.db, for injection across the app.
 */
package com.cyritia.persistence

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object PersistenceModule {
    private const val PROD_DB_NAME = "products.db"

    @Provides @Singleton
    @JvmName("provideProductDatabase\$persistence_release")
    internal fun provideProductDatabase(context: Context): SecoProductDatabase {
        // When no migration path exists, Room drops and recreates the tables, which loses stored
        // rows. Queries on the main thread are allowed rather than rejected.
        return Room.databaseBuilder(context, SecoProductDatabase::class.java, PROD_DB_NAME)
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }
}

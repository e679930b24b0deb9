package com.cyritia.repository

const val OFFLINE_DB_URL = "https://offline-data.example/mobileapp/offlineDataProd/sma.offlinedump_v2.sqlite"

const val IMAGE_BASE_URL = "https://images.example/pictures"

/**
 * Local file name for the downloaded offline database.
 */
const val DB_FILENAME = "products.db"

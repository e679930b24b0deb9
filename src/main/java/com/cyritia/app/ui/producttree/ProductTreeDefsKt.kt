package com.cyritia.app.ui.producttree

/**
 * Maximal number of products to be taken in a single batch
 */
internal const val PRODUCTS_TAKE = 100

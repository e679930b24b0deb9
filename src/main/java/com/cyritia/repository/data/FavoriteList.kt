/*
 * Named list of product summaries with an id and an optional note.
 */
package com.cyritia.repository.data

data class FavoriteList(val id: String, val name: String, val note: String?, val products: List<ProductSummary>)

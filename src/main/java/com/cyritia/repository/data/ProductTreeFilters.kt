/*
 * Tree filter options; lists default to empty but are nullable, and the count defaults to zero.
 */
package com.cyritia.repository.data

data class ProductTreeFilters(
    val smgs: List<String>? = emptyList(),
    val applications: List<ProductTreeFilterApplication>? = emptyList(),
    val productCount: Int = 0
)

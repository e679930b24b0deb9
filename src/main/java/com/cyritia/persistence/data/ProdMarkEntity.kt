/*
 * Pairs an integer ProductId with a Market string; equality compares both.
 */
package com.cyritia.persistence.data

data class ProdMarkEntity(
    val ProductId: Int,
    val Market: String
)

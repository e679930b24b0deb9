/*
 * Plain value pair of a supplier's numeric id and name.
 */
package com.cyritia.repository.data

data class Supplier(
    val id: Int,
    val name: String
)

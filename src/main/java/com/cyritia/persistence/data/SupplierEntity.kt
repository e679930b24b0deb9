/*
 * Holds a supplier's id and non-null name as an immutable value.
 */
package com.cyritia.persistence.data

data class SupplierEntity(
    val id: Int,
    val name:String
)

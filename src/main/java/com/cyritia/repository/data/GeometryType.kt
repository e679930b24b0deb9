/*
 * Holds one geometry type name as an immutable value.
 */
package com.cyritia.repository.data

data class GeometryType(val name: String)

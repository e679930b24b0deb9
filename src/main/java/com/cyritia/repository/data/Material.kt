/*
 * Wraps a material name; instances with equal names are equal.
 */
package com.cyritia.repository.data

data class Material(val name: String)

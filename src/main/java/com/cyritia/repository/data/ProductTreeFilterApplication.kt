/*
 * One application filter option: an id, display name and image URL.
 */
package com.cyritia.repository.data

data class ProductTreeFilterApplication(
    val id: String,
    val displayName: String,
    val imageUrl: String
)

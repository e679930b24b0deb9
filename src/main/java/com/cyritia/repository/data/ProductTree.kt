/*
 * Wraps a single root ProductTreeNode as the whole product tree.
 */
package com.cyritia.repository.data

data class ProductTree(
    val productTreeNode: ProductTreeNode
)

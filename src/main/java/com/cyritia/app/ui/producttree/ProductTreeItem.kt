/*
 * Wraps a ProductTreeNode so it can stand as an Item.
 */
package com.cyritia.app.ui.producttree

import com.cyritia.repository.data.ProductTreeNode

internal data class ProductTreeItem(
  val productTreeNode: ProductTreeNode
) : Item()

/*
 * Wraps a ProductTreeNode as the element type that ProductTreeListAdapter lists.
 */
package com.cyritia.app.ui.producttree

import com.cyritia.repository.data.ProductTreeNode

internal data class ProductTreeListItem(
  val productTreeNode: ProductTreeNode
) : ItemList()

/*
 * View type id that the product tree adapter returns for every row.
 */
package com.cyritia.app.ui.producttree

const val VIEW_PRODUCT_TREE_TYPE = 1

package com.cyritia.app.ui.producttree

/** Key for storing the product tree state in the saved instance state of the ProductTreeFragment **/
private const val PRODUCT_TREE_SAVED_INSTANCE_STATE = "product_tree_saved_instance_state"

/*
 * Wraps an Error, marking whether it came from search or the product tree.
 */
package com.cyritia.app.ui.producttree

import com.cyritia.app.common.utils.Error

sealed class ErrorType {
    class Search(
        val error: Error
    ) : ErrorType()

    class ProductTree(
        val error: Error
    ) : ErrorType()
}

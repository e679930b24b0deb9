/*
 * Row models for the failure list: the single Header object, or a Category wrapping a Failure.
 */
package com.cyritia.app.ui.optimize.failure

import com.cyritia.app.ui.optimize.Failure

sealed class FailureListItems {
    object Header : FailureListItems()
    data class Category(val failure: Failure) : FailureListItems()
}

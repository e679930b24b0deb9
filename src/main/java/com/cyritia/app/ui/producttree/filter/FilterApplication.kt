/*
 * Pairs a repository filter application with its enabled state.
 */
package com.cyritia.app.ui.producttree.filter

import com.cyritia.repository.data.ProductTreeFilterApplication

data class FilterApplication(
    val filter: ProductTreeFilterApplication,
    val isEnabled: Boolean
)

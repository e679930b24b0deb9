/*
 * Hands out a builder for ProductTreeFilterComponent to the filter screen.
 */
package com.cyritia.app.ui.producttree.filter

interface ProductTreeFilterFragmentComponent {
  fun getProductTreeFilterComponentBuilder(): ProductTreeFilterComponent.Builder
}

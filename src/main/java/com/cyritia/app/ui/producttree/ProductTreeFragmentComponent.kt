/*
 * Exposes a ProductTreeComponent builder so callers can create the fragment's subcomponent.
 */
package com.cyritia.app.ui.producttree

interface ProductTreeFragmentComponent {
    val productTreeComponentBuilder: ProductTreeComponent.Builder
}

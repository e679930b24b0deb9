/*
 * Lets a parent component expose the builder for the product subcomponent.
 */
package com.cyritia.app.ui.product.details

interface ProductDetailsFragmentComponent {
    val productComponentBuilder: ProductComponent.Builder
}

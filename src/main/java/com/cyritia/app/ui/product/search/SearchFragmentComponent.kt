/*
 * Gives a fragment a builder for creating its SearchComponent.
 */
package com.cyritia.app.ui.product.search

interface SearchFragmentComponent {
    fun getSearchComponentBuilder(): SearchComponent.Builder
}

/*
 * Hands out the builder for the favorites Dagger component to the favorites screen.
 */
package com.cyritia.app.ui.favorites

interface FavoritesFragmentComponent {
    fun getFavoritesComponentBuilder(): FavoritesComponent.Builder
}

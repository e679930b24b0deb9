/*
 * Lets a context-held component hand MainNavigationFragment the builder for its injector.
 */
package com.cyritia.app.ui.main

interface MainNavigationFragmentComponent {
    val mainNavigationFragmentComponentBuilder: MainNavigationComponent.Builder
}

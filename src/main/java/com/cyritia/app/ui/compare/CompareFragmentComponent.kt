/*
 * Exposes the builder used to create CompareComponent instances.
 */
package com.cyritia.app.ui.compare

interface CompareFragmentComponent {
    val compareFragmentComponentBuilder: CompareComponent.Builder
}

package com.cyritia.app.ui.product.scanner

/**
 * Exposes the builder used in onAttach to inject ProductScannerFragment.
 */
interface ProductScannerFragmentComponent {

    val productScannerFragmentComponentBuilder: ProductScannerComponent.Builder
}

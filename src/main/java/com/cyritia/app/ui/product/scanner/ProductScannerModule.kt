/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.cyritia.app.ui.product.scanner

import dagger.Module

@Module
abstract class ProductScannerModule {

}

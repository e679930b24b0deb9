/*
 * Dagger subcomponent with fragment scope that injects ProductScannerFragment using bindings from
 * ProductScannerModule.
 */
package com.cyritia.app.ui.product.scanner

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(
    modules = [
        ProductScannerModule::class
    ]
)
interface ProductScannerComponent {
    fun inject(productScannerFragment: ProductScannerFragment)

    /**
     * The builder takes no inputs before build().
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): ProductScannerComponent
    }
}

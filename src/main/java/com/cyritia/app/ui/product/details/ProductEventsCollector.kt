package com.cyritia.app.ui.product.details

import kotlinx.coroutines.flow.emitAll

/**
 * Collects the events of the [fragment]'s view model.
 */
internal class ProductEventsCollector(private val fragment: ProductFragment) {
    suspend fun collectEvents() {
        // Suspends for as long as the events flow keeps emitting, so the caller's scope controls
        // how long collection lasts.
        ProductEventsFlowCollector(fragment).emitAll(with(fragment) { viewModel.events })
    }
}

/*
 * Maps view model events to snackbar messages on the fragment's snackbar view; events with no
 * message here are ignored.
 */
package com.cyritia.app.ui.product.details

import com.cyritia.app.R
import com.cyritia.app.common.utils.Event

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a snackbar for the view model events that need one.
 */
internal class ProductEventsFlowCollector(private val fragment: ProductFragment): FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when(value) {
            // Runs with the fragment as receiver, so binding, getString and showSnackBar are all
            // resolved on the fragment.
            Event.FavoriteListCreated -> with(fragment) { showSnackBar(binding.snackbar, getString(R.string.event_new_list_created)) }
            Event.HttpError -> with(fragment) { showSnackBar(binding.snackbar, getString(R.string.http_error)) }
            Event.LoginRequired -> with(fragment) { showSnackBar(binding.snackbar, getString(R.string.favorites_unauthorized_error)) }
            else -> Unit
        }
    }
}

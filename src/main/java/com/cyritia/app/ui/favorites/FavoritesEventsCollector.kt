/*
 * Turns the view model's event stream into feedback for the user. HTTP errors are logged at error
 * level, the three favorite-list changes each show a snackbar with a fixed message, and any other
 * event is only logged at info level. collectEvents suspends while the flow is collected, so it
 * has to run inside a coroutine.
 */
package com.cyritia.app.ui.favorites

import com.cyritia.app.R
import com.cyritia.app.common.utils.Event
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal class FavoritesEventsCollector(private val fragment: FavoritesFragment) {
    suspend fun collectEvents() =
        fragment.viewModel.events.collect { event ->
            when (event) {
                Event.HttpError -> Timber.e("Http error: $event")
                Event.ProductRemovedFromFavoriteList -> fragment.showSnackBar(
                    fragment.binding.snackbar,
                    fragment.getString(R.string.event_product_removed_from_list))
                Event.FavoriteListUpdated -> fragment.showSnackBar(
                    fragment.binding.snackbar,
                    fragment.getString(R.string.event_list_updated))
                Event.FavoriteListRemoved -> fragment.showSnackBar(
                    fragment.binding.snackbar,
                    fragment.getString(R.string.event_list_removed))
                else -> Timber.i("Event: $event")
            }
        }
}

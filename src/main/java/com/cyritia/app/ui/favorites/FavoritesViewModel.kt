/*
 * Holds the favorites screen state and turns edits to the selected favorite list into repository
 * saves, analytics events and one-off UI events. Screen state lives in a LiveData of ViewState:
 * getFavoriteLists posts Loading, then Success, Unauthorized or Error. The list-editing methods
 * copy the selected list with one change and show the copy at once through updateViewState. They
 * then save it, and only after a successful save and a reload of all lists do they send an event
 * on the conflated channel. The chosen list id is also stored in preferences, which
 * ViewState.Success receives.
 */
package com.cyritia.app.ui.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.common.preferences.AppReviewEnum
import com.cyritia.app.common.preferences.FavoritePreferences
import com.cyritia.app.common.utils.Error
import com.cyritia.app.common.utils.Event
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.common.utils.getErrorMessageRes
import com.cyritia.app.data.ProductListView
import com.cyritia.app.preferences.SecoPreferences
import com.cyritia.repository.FavoritesRepository
import com.cyritia.repository.data.FavoriteList
import javax.inject.Inject
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@FragmentScope
class FavoritesViewModel @Inject constructor(
    private val repository: FavoritesRepository,
    private val preferences: FavoritePreferences,
    internal val secoPreferences: SecoPreferences,
    internal val analytics: SecoAnalytics
) : ViewModel(),
    FavoritesModel {

    /**
     * Read synchronously by getSelectedFavoriteList, so edits always start from the list currently
     * shown.
     */
    override val state = MutableLiveData<ViewState>()
    override val showReview = MutableStateFlow(false)

    override var selectedProductItem: ProductListView? = null

    /**
     * A conflated channel keeps only the latest unconsumed event, so a quick second send can
     * replace one a collector has not received yet.
     */
    internal val eventChannel = BroadcastChannel<Event>(Channel.CONFLATED)
    override val events = eventChannel.asFlow()

    /**
     * Uses setValue, so it must be called on the main thread. If the state is not Success, the
     * screen is left alone, but the id is still written to preferences.
     */
    override fun setSelectedFavoriteList(list: FavoriteList) {
        (state.value as? ViewState.Success)?.let {
            state.value = it.copy(selectedFavoriteList = list)
        }
        preferences.selectedFavoriteList = list.id
    }

    override suspend fun getFavoriteLists() {
        // Both writes use postValue, so if the main thread has not run between them, observers may
        // see only the final result and never Loading.
        state.postValue(ViewState.Loading)

        state.postValue(
            when (val result = repository.getFavoriteLists()) {
                is Resource.Success -> {
                    // Reports how many lists came back, for example 3 lists gives 3.
                    analytics.setNumberOfFavoriteLists(result.data.size)
                    ViewState.Success(result.data, preferences)
                }
                is Resource.Error -> when (result.error) {
                    is Error.Api.Unauthorized -> ViewState.Unauthorized
                    else -> ViewState.Error(result.error.getErrorMessageRes())
                }
            }
        )
    }

    /**
     * onSuccess runs only after the reload finishes. On failure it is skipped, and the error state
     * replaces the list already shown by updateViewState.
     */
    internal suspend fun saveFavoriteList(list: FavoriteList, onSuccess: suspend () -> Unit) {
        when (val result = repository.saveFavoriteList(list)) {
            is Resource.Success -> {
                getFavoriteLists()
                onSuccess()
            }
            is Resource.Error ->
                when (result.error) {
                    is Error.Api.Unauthorized -> state.postValue(ViewState.Unauthorized)
                    else -> state.postValue(ViewState.Error(result.error.getErrorMessageRes()))
                }
        }
    }

    override fun removeSelectedListNote() {
        viewModelScope.launch {
            // A null here, meaning no state or no selected list, makes the whole edit a no-op.
            getSelectedFavoriteList()?.let {
                it.copy(note = null).apply {
                    updateViewState(this)
                    // this@apply is the copied list with its note cleared, not the list still held
                    // in state.
                    saveFavoriteList(this@apply) { eventChannel.send(Event.FavoriteListUpdated) }
                    analytics.logEvent(AnalyticsEvent.FavoriteNoteDeletedList)
                }
            }
        }
    }

    override fun removeSelectedFavoriteList() {
        viewModelScope.launch {
            (state.value as? ViewState.Success)?.run {
                selectedFavoriteList?.let {
                    state.postValue(ViewState.Loading)

                    // An Api error other than Unauthorized is sent as an HttpError event instead
                    // of replacing the screen with an Error state.
                    when (val result = repository.deleteFavoriteList(it)) {
                        is Resource.Success -> {
                            // The removal event goes out before the reload, while a successful
                            // save elsewhere sends its event after the reload.
                            eventChannel.send(Event.FavoriteListRemoved)
                            getFavoriteLists()
                            analytics.logEvent(AnalyticsEvent.FavoriteDeletedList)
                        }
                        is Resource.Error -> when (result.error) {
                            is Error.Api.Unauthorized -> state.postValue(ViewState.Unauthorized)
                            is Error.Api -> eventChannel.send(Event.HttpError)
                            else -> state.postValue(
                                ViewState.Error(result.error.getErrorMessageRes())
                            )
                        }
                    }
                }
            }
        }
    }

    override fun removeSelectedFavoriteListItem(itemNumber: String) {
        viewModelScope.launch {
            getSelectedFavoriteList()?.let {
                // filter drops every product with that item number. If none matches, the unchanged
                // list is still saved.
                it.copy(
                    products = it.products.filter { item -> item.itemNumber != itemNumber }
                ).apply {
                    updateViewState(this)
                    saveFavoriteList(this@apply) {
                        eventChannel.send(Event.ProductRemovedFromFavoriteList)
                    }
                    // Cleared whether or not the save succeeded.
                    selectedProductItem = null
                    analytics.logEvent(AnalyticsEvent.FavoriteRemove)
                }
            }
        }
    }

    override fun setSelectedListName(name: String) {
        viewModelScope.launch {
            getSelectedFavoriteList()?.let {
                it.copy(name = name).apply {
                    updateViewState(this)
                    saveFavoriteList(this@apply) { eventChannel.send(Event.FavoriteListUpdated) }
                    analytics.logEvent(AnalyticsEvent.FavoriteRenamed)
                }
            }
        }
    }

    override fun setSelectedListNote(note: String?) {
        viewModelScope.launch {
            getSelectedFavoriteList()?.let {
                it.copy(note = note).apply {
                    updateViewState(this)
                    saveFavoriteList(this@apply) { eventChannel.send(Event.FavoriteListUpdated) }
                    analytics.logEvent(AnalyticsEvent.FavoriteNoteEditedList)
                }
            }
        }
    }

    override fun setItemNote(note: String?) {
        viewModelScope.launch {
            getSelectedFavoriteList()?.let {
                // Matches products by selectedProductItem's item number, so selectedProductItem
                // must be set before this is called.
                it.copy(
                    products = it.products.map { item ->
                        if (item.itemNumber == selectedProductItem?.itemNumber) {
                            item.copy(note = note)
                        } else {
                            item
                        }
                    }
                ).apply {
                    updateViewState(this)
                    saveFavoriteList(this@apply) { eventChannel.send(Event.FavoriteListUpdated) }
                    analytics.logEvent(AnalyticsEvent.FavoriteNoteEditedProduct)
                }
            }
        }
    }

    override fun removeItemNote(itemNumber: String) {
        viewModelScope.launch {
            getSelectedFavoriteList()?.let {
                // Only the matching product loses its note; the other products are kept as they
                // are.
                it.copy(
                    products = it.products.map { item ->
                        if (item.itemNumber == itemNumber) {
                            item.copy(note = null)
                        } else {
                            item
                        }
                    }
                ).apply {
                    updateViewState(this)
                    saveFavoriteList(this@apply) { eventChannel.send(Event.FavoriteListUpdated) }
                    analytics.logEvent(AnalyticsEvent.FavoriteNoteDeletedProduct)
                }
            }
        }
    }

    /**
     * Uses postValue, so it is safe to call from a coroutine on any thread. Each call starts a new
     * collector on the review flow.
     */
    internal fun updateViewState(updatedList: FavoriteList) {
        (state.value as? ViewState.Success)?.let {
            state.postValue(it.copy(
                    selectedFavoriteList = updatedList
                ))
        }

        viewModelScope.launch {
            secoPreferences
                .shouldShowAppReview(AppReviewEnum.Favorites)
                .collect { showReview.value = true }
        }
    }

    /**
     * Returns null when the state is unset or the current ViewState has no selected list.
     */
    override fun getSelectedFavoriteList() = state.value?.selectedList
}

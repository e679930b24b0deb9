/*
 * Backs a product details screen. It loads a product's details for the selected market and the
 * device language, then publishes them through a single `State` in LiveData. It loads the user's
 * favorite lists and adds the product to them or removes it, saving each change through
 * `FavoritesRepository`. One-off outcomes go out on a conflated event stream. `isLoggedIn` stays
 * null until a favorites fetch or an optimistic call settles it. A successful product load
 * triggers the favorites load, and each successful save reloads the favorites.
 */
package com.cyritia.app.ui.product.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.common.preferences.AppReviewEnum
import com.cyritia.app.common.utils.Error
import com.cyritia.app.common.utils.Event
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.common.utils.getSupportedLanguageTag
import com.cyritia.app.data.toProductDetailView
import com.cyritia.app.data.toProductSummary
import com.cyritia.app.preferences.SecoPreferences
import com.cyritia.repository.FavoritesRepository
import com.cyritia.repository.SecoRepository
import com.cyritia.repository.data.FavoriteList
import com.cyritia.repository.data.ProductDetails
import com.cyritia.repository.data.ProductSummary
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@FragmentScope
class ProductViewModel @Inject constructor(
    private val repository: SecoRepository,
    private val favoritesRepository: FavoritesRepository,
    private val analytics: SecoAnalytics,
    private val secoPreferences: SecoPreferences,
) : ViewModel(), ProductModel {
    /**
     * Every update copies `state.value` and posts the copy, so all fields not named in a `copy`
     * keep their earlier values. `postValue` applies on the main thread, so `state.value` shows a
     * post only after that runs.
     */
    override val state = MutableLiveData<State>()

    /**
     * With `CONFLATED`, `send` never suspends. An event that has not been collected yet is
     * replaced by the next one, so only the latest pending event reaches the collector.
     */
    private val eventChannel = BroadcastChannel<Event>(Channel.CONFLATED)

    override val events: Flow<Event> = eventChannel.asFlow()

    /**
     * This is a tri-state flag: null means unknown, true is set by a successful favorites fetch or
     * by `optimisticallySetLoggedInToTrue`, and false is set only by an `Unauthorized` favorites
     * error.
     */
    override val isLoggedIn: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    init {
        state.apply {
            value = State(true, false, null, emptyList(), emptyList(), null, false)
        }
        isLoggedIn.apply {
            value = null
        }
    }

    override fun getProduct(itemNumber: String) {
        viewModelScope.launch {
            setIsLoading()

            val selectedCulture = repository.getSelectedCulture()
            // When no culture is selected, `isNafta` is false.
            val isNafta = (selectedCulture?.isNafta == true)
            val currentLocale = Locale.getDefault()
            val currentLanguageTag = currentLocale.getSupportedLanguageTag().languageTag

            // Without a selected culture the market falls back to "XX", and the language tag
            // always comes from the device locale.
            val response = repository.getProductDetails(
                itemNumber = itemNumber,
                market = selectedCulture?.marketCode ?: "XX", // XX stands for an unknown country
                language = currentLanguageTag
            )

            when (response) {
                is Resource.Success -> {
                    // On success, the error is cleared and the product is replaced, while the
                    // favorite lists and `showReview` keep their current values.
                    state.postValue(
                        state.value?.copy(
                            isLoading = false,
                            isNafta = isNafta,
                            error = null,
                            product = response.data.toProductDetailView(
                                isNafta = isNafta,
                                repository = repository
                            )
                        )
                    )

                    // This reload recomputes `includedInFavoriteLists` against the product just
                    // loaded.
                    getFavoriteLists()
                    logProduct(response)
                    // `collect` keeps this coroutine suspended for as long as the flow emits. Each
                    // emission sets `showReview` to true, and the emitted value itself is not
                    // read.
                    secoPreferences.shouldShowAppReview(AppReviewEnum.Product).collect {
                        state.postValue(state.value?.copy(showReview = true))
                    }
                }
                is Resource.Error -> {
                    // On error the previous product stays in the state, and only the loading flag
                    // and the error change.
                    state.postValue(
                        state.value?.copy(
                            isLoading = false,
                            error = response.error,
                        )
                    )
                }
            }
        }
    }

    private fun logProduct(res: Resource.Success<ProductDetails>) {
        // The category value joins the two fields with " - ". For example, group "G1" and
        // description "Drills" give "G1 - Drills".
        analytics.logEvent(
            AnalyticsEvent.ViewProduct,
            mapOf(
                "item_id" to res.data.itemNumber,
                "item_category" to
                        "${res.data.globalDiscountGroup} - ${res.data.gdgDescription}",
                "item_name" to res.data.designationAnsi,
            )
        )
    }

    override fun addToNewFavoriteList(name: String) {
        state.value?.product?.let {
            // Multiplying the Int by a Double yields a Double, and Kotlin prints large Doubles in
            // exponent form. For example, `Math.random()` returning 0.5 gives 1.0E9, so the id is
            // "TF1.0E9".
            val id = "TF${2_000_000_000 * Math.random()}"
            val product = state.value!!.product!!
            val products = listOf(product.toProductSummary())
            // The state is not changed here. The new list appears only after the save succeeds and
            // `saveFavoriteList` reloads the favorites.
            saveFavoriteList(
                FavoriteList(
                    id,
                    name,
                    null,
                    products
                ),
                Event.FavoriteListCreated
            )
            analytics.logEvent(AnalyticsEvent.FavoriteAdd, mapOf("existing_list" to "false"))
            analytics.logEvent(AnalyticsEvent.FavoritesCreatedList)
        }
    }

    override fun addToFavoriteList(list: FavoriteList) {
        state.value?.product?.let {
            // The list's products are copied into a mutable list so that the `list` argument
            // itself is left unchanged.
            val products = if (list.products.isNotEmpty()) {
                list.products.toMutableList()
            } else {
                mutableListOf<ProductSummary>()
            }
            val product = state.value!!.product!!
            products.add(product.toProductSummary())

            // `distinct` drops the new entry when an equal summary is already in the list, so
            // adding the same product twice does not duplicate it.
            val updatedList = list.copy(products = products.distinct())

            val inFavoriteLists = state.value?.includedInFavoriteLists

            val inFavoriteListsNew =
                if (inFavoriteLists != null && inFavoriteLists.isNotEmpty()) {
                    inFavoriteLists.toMutableList()
                } else {
                    mutableListOf<FavoriteList>()
                }
            // The list as passed in, without the new product, is appended. The reload after a
            // successful save replaces `includedInFavoriteLists` with data from the repository.
            inFavoriteListsNew.add(list)

            // The state is updated before the save so the screen shows the change at once. The
            // entry whose id matches is swapped for `updatedList`.
            state.postValue(
                state.value?.copy(
                    favoriteLists = state.value!!.favoriteLists.map { currentList ->
                        if (currentList.id == list.id) updatedList else currentList
                    },
                    includedInFavoriteLists = inFavoriteListsNew
                )
            )

            saveFavoriteList(updatedList, Event.ProductAddedToFavoriteList)
            val item = state.value!!.product!!.itemNumber
            // The item number is recorded as a favorite only when the product has one.
            if (item != null) {
                favoritesRepository.addFavoriteItemNumber(state.value!!.product!!.itemNumber!!)
            }
            analytics.logEvent(AnalyticsEvent.FavoriteAdd, mapOf("existing_list" to "true"))
        }
    }

    override fun removeFromFavoriteList(list: FavoriteList) {
        // Every entry with the product's item number is removed, so duplicates go as well.
        state.value?.product?.let { product ->
            val updatedList = list.copy(
                products = list.products.filterNot { it.itemNumber == product.itemNumber }
                    .distinct()
            )
            // The list is dropped from `includedInFavoriteLists` by id, and a null collection
            // becomes an empty list.
            state.postValue(
                state.value?.copy(
                    favoriteLists = state.value!!.favoriteLists.map { currentList ->
                        if (currentList.id == list.id) updatedList else currentList
                    },
                    includedInFavoriteLists = state.value?.includedInFavoriteLists
                        ?.filterNot { item -> item.id == list.id } ?: emptyList()
                )
            )
            saveFavoriteList(updatedList, Event.ProductRemovedFromFavoriteList)
            analytics.logEvent(AnalyticsEvent.FavoriteRemove)
        }
    }

    override fun isFavorite(itemNumber: String): Boolean {
        return favoritesRepository.isFavorite(itemNumber)
    }

    /**
     * This marks the user as logged in before any fetch confirms it. A later `Unauthorized` from
     * `getFavoriteLists` sets the flag back to false.
     */
    override fun optimisticallySetLoggedInToTrue() {
        isLoggedIn.value = true
    }

    override fun getFavoriteLists() {
        viewModelScope.launch {
            when (val lists = favoritesRepository.getFavoriteLists()) {
                is Resource.Success -> {
                    // The repository's favorite item numbers are refreshed here, and `isFavorite`
                    // answers from them.
                    favoritesRepository.setFavoriteItemNumbers(lists.data)
                    isLoggedIn.value = true
                    // A list counts as including the product when one of its products has the
                    // current product's item number. If no product is loaded, the lookup is for a
                    // null item number.
                    state.postValue(
                        state.value?.copy(
                            favoriteLists = lists.data,
                            includedInFavoriteLists = lists.data.filter { list ->
                                list.products.map { product ->
                                    product.itemNumber
                                }.contains(state.value?.product?.itemNumber)
                            }
                        )
                    )
                }
                is Resource.Error -> {
                    // `when` takes the first branch that matches, so `Unauthorized` and
                    // `NetworkInterrupted` must come before the general `Error.Api`. Errors
                    // outside `Error.Api` get no reaction.
                    when (lists.error) {
                        is Error.Api.Unauthorized -> {
                            isLoggedIn.value = false
                        }
                        is Error.Api.NetworkInterrupted -> {
                            // No event for an interrupted connection
                        }
                        is Error.Api -> {
                            eventChannel.send(Event.HttpError)
                        }
                    }
                }
            }
        }
    }

    private fun setIsLoading() {
        state.postValue(state.value?.copy(isLoading = true))
    }

    /**
     * A null event still leads to a reload after a successful save, but nothing is sent on the
     * channel.
     */
    private fun saveFavoriteList(list: FavoriteList, completedSuccessEvent: Event?) {
        viewModelScope.launch {
            when (val response = favoritesRepository.saveFavoriteList(list)) {
                is Resource.Success -> {
                    completedSuccessEvent?.let {
                        eventChannel.send(completedSuccessEvent)
                    }
                    getFavoriteLists()
                }
                is Resource.Error -> {
                    // `Unauthorized` asks for a login, any other API error reports an HTTP error,
                    // and all other errors are ignored. The order of the branches decides which
                    // one applies.
                    when (response.error) {
                        is Error.Api.Unauthorized -> {
                            eventChannel.send(Event.LoginRequired)
                        }
                        is Error.Api -> {
                            eventChannel.send(Event.HttpError)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}

/*
 * Keeps a local comma-separated string of favorite item numbers in preferences, and loads, saves
 * and deletes favorite lists through the remote API. Loading fetches the lists, requests product
 * summaries for their distinct item numbers in one call, and attaches to each list the summaries
 * for its items, sorted by list name. Each remote call goes through fetchRemote, which refreshes
 * the token first when not signed in, and after an Unauthorized error refreshes once and repeats
 * the request. The remote calls here never update the local string; callers do that through
 * setFavoriteItemNumbers or addFavoriteItemNumber.
 */
package com.cyritia.repository

import com.cyritia.app.auth.signin.AuthModel
import com.cyritia.app.common.preferences.FavoritePreferences
import com.cyritia.app.common.utils.Error
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.network.SecoApiService
import com.cyritia.app.network.SignInApiService
import com.cyritia.app.network.data.RemoteFavoriteList
import com.cyritia.app.network.data.RemoteProductSummary
import com.cyritia.repository.data.FavoriteList
import com.cyritia.repository.extensions.toFavoriteList

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavoritesRepository @Inject constructor(
    private val authModel: AuthModel,
    private val signInApiService: SignInApiService,
    private val secoApiService: SecoApiService,
    private val favoritePreferences: FavoritePreferences,
) {

    /**
     * Matching is exact on trimmed entries, so "A1" does not match a stored "A12".
     */
    fun isFavorite(productItemNumber: String) =
        storedItemNumbers(favoritePreferences.favoriteProducts).contains(productItemNumber)

    /**
     * Trimming after the split handles both the ", " separator between lists and the trailing
     * comma, so "A1,B2, C3," gives [A1, B2, C3, ""].
     */
    private fun storedItemNumbers(favorites: String): List<String> =
        favorites.split(",").map { it.trim() }

    fun addFavoriteItemNumber(productItemNumber: String) {
        val favorites = favoritePreferences.favoriteProducts
        if (!storedItemNumbers(favorites).contains(productItemNumber)) {
            // Each entry keeps a trailing comma, so "A1," plus B2 becomes "A1,B2,".
            favoritePreferences.favoriteProducts = "$favorites${productItemNumber},"
        }
    }

    fun setFavoriteItemNumbers(favorites: List<FavoriteList>?) {
        // A null argument leaves preferences unchanged, while an empty list stores an empty
        // string. Items in a list are joined by "," and lists by ", ", and a null item number
        // becomes an empty entry.
        favorites?.map { it.products.joinToString(",") {  product -> product.itemNumber.orEmpty() } }
            ?.joinToString(", ")?.let { favoritePreferences.favoriteProducts = it }
    }

    suspend fun getFavoriteLists(): Resource<List<FavoriteList>> {
        return fetchRemote {
            getFavoriteListsRemote()
        }
    }

    private suspend fun getFavoriteListsRemote(): Resource<List<FavoriteList>> {
        return when (val response = secoApiService.getFavoriteLists(authModel.accessToken)) {
            is Resource.Success -> getProductSummary(response.data)
            is Resource.Error -> Resource.Error(response.error)
        }
    }

    private suspend fun getProductSummary(favoriteLists: List<RemoteFavoriteList>): Resource<List<FavoriteList>> {
        // Gathering the numbers of all lists lets one request fetch the summaries instead of one
        // request per list.
        val itemNumbers = getUniqueIds(favoriteLists)
        return when (val response = secoApiService.getProductSummary(itemNumbers, "XX")) {
            is Resource.Success -> Resource.Success(
                addProductSummaryToFavoriteList(
                    favoriteLists,
                    response.data
                )
            )

            is Resource.Error -> Resource.Error(response.error)
        }
    }

    private fun addProductSummaryToFavoriteList(
        favoriteLists: List<RemoteFavoriteList>,
        productSummary: List<RemoteProductSummary>
    ): List<FavoriteList> {
        // mapNotNull drops a list whenever toFavoriteList returns null for it.
        return favoriteLists.mapNotNull { list ->
            list.run {
                // Each list gets only the summaries whose item number equals one of its own items.
                toFavoriteList(productSummary.filter { summary -> items.any { it.itemNumber == summary.itemNumber } })
            }
        }.sortedBy { it.name }
    }

    suspend fun saveFavoriteList(list: FavoriteList): Resource<Unit> {
        return fetchRemote {
            return@fetchRemote secoApiService.saveFavoriteList(
                token = authModel.accessToken,
                note = list.note,
                name =  list.name,
                items = list.products.map { Pair(first = it.itemNumber, second = it.note) },
                id =  list.id
            )
        }
    }

    suspend fun deleteFavoriteList(list: FavoriteList): Resource<Unit> {
        return fetchRemote {
            return@fetchRemote secoApiService.deleteFavoriteList(
                token = authModel.accessToken,
                id = list.id
            )
        }
    }

    // When not signed in, the token is refreshed before the request is made
    private suspend fun <T>fetchRemote(request: suspend () -> Resource<T>): Resource<T> =
        if (authModel.isSignedIn()) {
            // If the repeated request fails again, its error is returned as is, with no second
            // refresh.
            when (val response = request()) {
                is Resource.Success -> Resource.Success(response.data)
                is Resource.Error -> handleError(response.error) {
                    request()
                }
            }
        } else {
            retryRefreshToken {
                request()
            }
        }

    private suspend fun <T>handleError(
        e: Error,
        onRetrySuccess: suspend () -> Resource<T>,
    ): Resource<T> = when (e) {
        is Error.Api.Unauthorized -> retryRefreshToken {
            onRetrySuccess()
        }
        else -> Resource.Error(e)
    }

    /**
     * On success the new tokens are stored before onSuccess runs, so a request that reads
     * authModel.accessToken inside its lambda uses the new token. A failed refresh is always
     * reported as Unauthorized.
     */
    private suspend fun <T>retryRefreshToken(onSuccess: suspend () -> Resource<T>) =
        when (val response = signInApiService.refreshToken(authModel.refreshToken)) {
            is Resource.Success -> {
                authModel.refresh(response.data)
                onSuccess()
            }
            is Resource.Error -> Resource.Error(Error.Api.Unauthorized)
        }

    /**
     * Null item numbers are skipped and duplicates are removed, keeping the order in which each
     * number first appears.
     */
    private fun getUniqueIds(
        favoriteLists: List<RemoteFavoriteList>
    ): List<String> = favoriteLists
        .flatMap { list -> list.items.mapNotNull { it.itemNumber } }
        .distinct()
}

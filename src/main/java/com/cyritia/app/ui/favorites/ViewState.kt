/*
 * Models the favorites screen as one of four states: loading, an error holding a string resource,
 * unauthorized, or success with the fetched lists and the selected one.
 */
package com.cyritia.app.ui.favorites

import androidx.annotation.StringRes
import com.cyritia.app.common.preferences.FavoritePreferences
import com.cyritia.repository.data.FavoriteList

sealed class ViewState {
    object Loading : ViewState()
    data class Error(@StringRes val messageRes: Int) : ViewState()
    object Unauthorized : ViewState()
    data class Success(
        val favoriteLists: List<FavoriteList>,
        val selectedFavoriteList: FavoriteList?
    ) : ViewState() {
        // Picks the stored selection, falling back to the first list when it is unset or missing
        constructor(favoriteLists: List<FavoriteList>, preferences: FavoritePreferences) : this(
            favoriteLists,
            when {
                // An empty stored id skips the lookup; with an empty favoriteLists every branch
                // gives a null selection.
                preferences.selectedFavoriteList.isNotEmpty() ->
                    favoriteLists.firstOrNull { it.id == preferences.selectedFavoriteList }
                        ?: favoriteLists.firstOrNull()
                else -> favoriteLists.firstOrNull()
            }
        )
    }

    /**
     * Null for every state other than Success, and also when Success has no selected list.
     */
    val selectedList get() = (this as? Success)?.selectedFavoriteList
}

/*
 * A no-argument function object that removes the model's selected favorite list when invoked.
 */
package com.cyritia.app.ui.favorites

internal class RemoveSelectedFavoriteListAction(
    private val model: FavoritesModel
): () -> Unit {

    override operator fun invoke() {
        model.removeSelectedFavoriteList()
    }
}

/*
 * A no-argument function object that removes the selected list's note when invoked.
 */
package com.cyritia.app.ui.favorites

internal class RemoveSelectedListNoteAction(
    private val model: FavoritesModel
) : () -> Unit {

    override operator fun invoke() {
        model.removeSelectedListNote()
    }
}

/*
 * Handles the popup menu shown for one product in a favorites list. Adding or editing a note
 * stores the product as the view model's selected item. It then navigates to the note editor with
 * a shared-element transition from the tapped view. Removing a note or deleting the product asks
 * for confirmation first. Returning true marks the click as handled.
 */
package com.cyritia.app.ui.favorites

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialElevationScale
import com.cyritia.app.R
import com.cyritia.app.data.ProductListView

internal class ProductListItemMenuListener(
    private val fragment: FavoritesFragment,
    private val listItem: ProductListView,
    private val view: View
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit_note, R.id.add_note -> {
                fragment.viewModel.selectedProductItem = listItem
                // designationAndGrade is asserted non-null and becomes the editor's title, so a
                // product without it throws here.
                val directions = FavoritesFragmentDirections
                    .actionFavoritesFragmentToAddNoteFragment(
                        note = listItem.note,
                        title = listItem.designationAndGrade!!,
                        requestCode = "add_item_note_request"
                    )
                val extras = FragmentNavigatorExtras(
                    view to fragment.getString(
                        R.string.transition_note_detail
                    )
                )
                fragment.apply {
                    exitTransition = MaterialElevationScale(false)
                    reenterTransition = MaterialElevationScale(true)
                    // Set here and cleared by StartPostponedEnterTransitionRunnable once the
                    // postponed enter transition starts.
                    sharedElementTransition = true
                    findNavController().navigate(directions, extras)
                }
                return true
            }
            R.id.remove_note -> {
                fragment.showDeleteConfirm(
                    R.string.notes_confirm_remove_title,
                    R.string.notes_confirm_remove_product_message,
                    R.string.button_remove
                ) {
                    // Runs only if the user confirms. A null itemNumber throws at that point.
                    fragment.viewModel.removeItemNote(listItem.itemNumber!!)
                }
                return true
            }
            R.id.delete -> {
                fragment.showRemoveFavoriteItemConfirmDialog(listItem.itemNumber!!)
                return true
            }
            else -> return false
        }
    }
}

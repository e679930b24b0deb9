/*
 * Callbacks from an item-list sheet: one for a tapped row with its item and index, one for
 * dismissal.
 */
package com.cyritia.app.ui.common

interface ItemListBottomSheetDialogFragmentClickListener {
    fun onItemListBottomSheetDialogItemClicked(
        dialog: ItemListBottomSheetDialogFragment,
        item: ItemListDialogItem,
        position: Int,
    )

    fun onItemListBottomSheetDialogDismissed(dialog: ItemListBottomSheetDialogFragment)
}

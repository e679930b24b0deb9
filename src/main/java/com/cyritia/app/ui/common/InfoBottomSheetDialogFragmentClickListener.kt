/*
 * Lets a host learn when an info bottom sheet has been dismissed.
 */
package com.cyritia.app.ui.common

interface InfoBottomSheetDialogFragmentClickListener {
    fun onInfoBottomSheetDialogDismissed(dialog: InfoBottomSheetDialogFragment)
}

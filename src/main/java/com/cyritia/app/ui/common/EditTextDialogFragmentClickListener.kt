/*
 * Callbacks from EditTextDialogFragment; dismissal is reported after either button callback too.
 */
package com.cyritia.app.ui.common

interface EditTextDialogFragmentClickListener {
    fun onEditTextDialogDismissed(fragment: EditTextDialogFragment)
    fun onEditTextDialogPositiveButtonClick(fragment: EditTextDialogFragment, value: String)
    fun onEditTextDialogNegativeButtonClick(fragment: EditTextDialogFragment)
}

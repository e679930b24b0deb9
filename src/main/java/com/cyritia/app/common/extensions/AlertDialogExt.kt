/*
 * Builds an alert dialog from string resources, without showing it.
 */
package com.cyritia.app.common.extensions

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.cyritia.app.R

/**
 * A negative label, when given, adds a button with no listener. onDismiss runs only on cancel,
 * such as a back press or an outside touch, not on button clicks.
 */
fun Context.createAlertDialogBuilder(
    @StringRes title: Int,
    @StringRes text: Int,
    @StringRes positiveButtonLabel: Int = R.string.button_ok,
    onPositiveButtonClick: () -> Unit = {},
    @StringRes negativeButtonLabel: Int? = null,
    onDismiss: () -> Unit = {}
): AlertDialog.Builder = AlertDialog.Builder(this)
    .setTitle(title)
    .setMessage(text)
    .setPositiveButton(positiveButtonLabel) { _, _ -> onPositiveButtonClick() }
    .apply { negativeButtonLabel?.let { setNegativeButton(it, null) } }
    .setOnCancelListener { onDismiss() }

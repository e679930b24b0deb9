@file:JvmName("Contexts")

package com.melsanor.apputils.common.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.melsanor.apputils.common.intent.openInNewTask

fun Context.dp2pxOffset(dp: Float): Int = resources.dp2pxOffset(dp)
fun Context.dp2pxSize(dp: Float): Int = resources.dp2pxSize(dp)
fun Context.dp2px(dp: Float): Float = resources.dp2px(dp)

fun Context.sp2pxOffset(sp: Float): Int = resources.sp2pxOffset(sp)
fun Context.sp2pxSize(sp: Float): Int = resources.sp2pxSize(sp)
fun Context.sp2px(sp: Float): Float = resources.sp2px(sp)

/**
 * Throws IllegalArgumentException when the wrapper chain holds no Activity.
 */
fun Context.findActivity(): Activity =
		requireNotNull(
				findActivityOrNull()
		) {
			"Could not find an activity from $this"
		}

/**
 * Walks baseContext through nested wrappers until it reaches an Activity or a context that is not
 * a wrapper.
 */
fun Context.findActivityOrNull(): Activity? =
		when (this) {
			is Activity -> this
			is ContextWrapper -> baseContext.findActivityOrNull()
			else -> null
		}

/**
 * Attempts to open the given URIs (in given order).
 *
 * @return true if any URI was successfully opened. false if none could be opened.
 */
fun Context.tryView(vararg uris: String): Boolean {
	// any() stops at the first URI that opens, so later URIs are never tried.
	return uris.any { tryView(it.toUri()) }
}

/**
 * Attempts to open the given URIs (in given order).
 *
 * @return true if any URI was successfully opened. false if none could be opened.
 */
fun Context.tryView(vararg uris: Uri): Boolean {
	return uris.any { tryView(it) }
}

/**
 * Opens the given URI and returns true if successful.
 */
fun Context.tryView(uri: Uri): Boolean {
	// Any failure to start, such as no matching app, returns false instead of throwing.
	return try {
		startActivity(Intent(Intent.ACTION_VIEW, uri).openInNewTask())
		true
	} catch (ex: Exception) {
		false
	}
}

/**
 * Attempts to open each given [Intent] (in given order).
 *
 * @return true if any intent was successful. false if none could be opened.
 */
fun Context.tryOpen(vararg intents: Intent): Boolean {
	return intents.any { tryOpen(it) }
}

/**
 * Opens the given [Intent] in a new task and returns true if successful.
 */
fun Context.tryOpen(intent: Intent): Boolean {
	// Any exception from startActivity is swallowed and reported as false.
	return try {
		startActivity(intent.openInNewTask())
		true
	} catch (ex: Exception) {
		false
	}
}

/*
 * Small helpers for views, resources and keyboard input. Images load in two ways: SVGs through a
 * Coil loader built on each call, and others through Picasso, resized to a 64 dp square. Both show
 * the same placeholder background and icon on the errors they catch. Category codes map to color
 * resources through one when-expression, which a separate list mirrors.
 */
package com.cyritia.app.ui.common

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Layout
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.melsanor.apputils.common.ui.dp2pxSize
import com.google.android.material.snackbar.Snackbar
import com.cyritia.app.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import timber.log.Timber

const val ACTION_BAR_ELEVATION_DP = 4
const val SCROLL_DIRECTIONS_UP = -1

/**
 * Replaces the snackbar background, restyles the text view found by the Material id snackbar_text,
 * and sets the snackbar's elevation to 0.
 */
fun Snackbar.config(context: Context) {
    this.view.background = context.getDrawable(R.drawable.bg_snackbar)
    val snackBarTextView = this.view.findViewById(R.id.snackbar_text) as TextView
    snackBarTextView.setTextAppearance(R.style.TextAppearance_Seco_Snackbar)
    ViewCompat.setElevation(this.view, 0f)
}

/**
 * Converts ACTION_BAR_ELEVATION_DP to pixels with this view's density. It passes that value, with
 * SCROLL_DIRECTIONS_UP, to an ElevationScrollChangeListener set on this view.
 */
fun View.setElevationListener(viewToElevate: View) {
    val actionBarElevation = getActionBarElevation(resources.displayMetrics.density)
    setOnScrollChangeListener(ElevationScrollChangeListener(
        actionBarElevation = actionBarElevation,
        viewToElevate = viewToElevate,
        direction = SCROLL_DIRECTIONS_UP
    ))
}

fun animateColor(context: Context, colorFromRes: Int, colorToRes: Int, setColor: (Int) -> Unit) {
    val colorFrom = context.getColor(colorFromRes)
    val colorTo = context.getColor(colorToRes)
    // ofArgb interpolates each channel between the two resolved colors, and setColor runs on every
    // frame over 300 ms.
    val animator = ValueAnimator.ofArgb(colorFrom, colorTo)
    animator.addUpdateListener {
        val color = it.animatedValue as Int
        setColor(color)
    }
    animator.duration = 300
    animator.start()
}

fun getCategoryColorRes(category: String): Int = when(category) {
    "H" -> R.color.secoMidDarkGray
    "K" -> R.color.secoRedMid
    "P" -> R.color.secoBlueMid
    "S" -> R.color.secoRedLight
    "M" -> R.color.secoLightYellow
    "N" -> R.color.secoLightGreen
    else -> R.color.white
}

/**
 * Must hold exactly the keys of getCategoryColorRes, so any category reported as other is one that
 * maps to white.
 */
fun isCategoryOther(category: String): Boolean = category !in listOf("H", "K", "P", "S", "M", "N")

fun formatCalculatorLabel(description: String?, abbreviation: String?):String? {
    // A non-null abbreviation always takes this branch, e.g. ("Weight", "W") gives "Weight (W)".
    // If both are null, the result is an empty string, never null.
    return if (abbreviation != null)
        "$description ($abbreviation)"
    else if (description != null) {
        description
    } else {
        ""
    }
}

fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view = activity.currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(activity)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    var view = activity.currentFocus
    if (view == null) {
        view = View(activity)
    }
    // SHOW_IMPLICIT marks the request as not directly asked for by the user. With no focused view,
    // a fresh unattached View is passed.
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

@SuppressLint("CheckResult")
fun ImageView.loadSvg(url: String) {
    try {
        // A new loader with SvgDecoder is built on every call, and crossfade(500) sets a 500 ms
        // fade.
        val imageLoader = ImageLoader.Builder(context).componentRegistry(ComponentRegistry.Builder().add(SvgDecoder(context)).build()).build()
        val request = ImageRequest.Builder(context)
            .crossfade(true)
            .crossfade(500)
            .data(url)
            .target(this)
            .build()

        imageLoader.enqueue(request)

    } catch (e: Exception) {
        Timber.e(e, "Could not load image: $url")
        setBackgroundResource(R.drawable.ic_rectangle_22)
        setImageResource(R.drawable.ic_iconoffline_24dp)
    }

}


fun ImageView.loadImage(url: String?) {
    try {
        // A null url does nothing, so the view keeps whatever image and background it already had.
        if (url != null) {
            Picasso.get()
                .load(url)
                .resize(
                    context.resources.dp2pxSize(64f),
                    context.resources.dp2pxSize(64f)
                )
                .centerCrop()
                .into(
                    this,
                    object : Callback {
                        override fun onSuccess() {
                            setBackgroundResource(0)
                        }

                        override fun onError(e: Exception) {
                            Timber.e(e, "Could not load image: $url")

                            setBackgroundResource(R.drawable.ic_rectangle_22)
                            setImageResource(R.drawable.ic_iconoffline_24dp)
                        }
                    }
                )
        }
    } catch (e: Exception) {
        Timber.e(e, "Could not load image: $url")
        setBackgroundResource(R.drawable.ic_rectangle_22)
        setImageResource(R.drawable.ic_iconoffline_24dp)
    }
}


val Layout?.isEllipsizedText: Boolean
    get() = this != null && lineCount > 0 && getEllipsisCount(lineCount - 1) > 0

/**
 * Returns pixels with a 0.5 rounding offset but no truncation: density 2.0 gives 4 * 2 + 0.5 =
 * 8.5.
 */
fun getActionBarElevation(scale: Float): Float = (ACTION_BAR_ELEVATION_DP * scale + 0.5f)

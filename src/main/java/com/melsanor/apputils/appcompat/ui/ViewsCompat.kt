/*
 * Extension helpers for views. One tints a background through the AppCompat support tint
 * properties when the view has them. One forwards window insets through ViewCompat. findView
 * returns a FindViewProperty whose targetView getter calls findViewById, and can keep the result
 * and register itself with a ViewCache so that clear() resets it.
 */
@file:JvmName("ViewsCompat")

package com.melsanor.apputils.appcompat.ui

import android.content.res.ColorStateList
import android.graphics.PorterDuff.Mode
import android.view.View
import androidx.core.view.TintableBackgroundView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.melsanor.apputils.common.concurrent.ThreadUtils
import com.melsanor.apputils.common.concurrent.isOnMainThread

@JvmOverloads
fun View.tintBackground(tint: Int, tintMode: Mode = Mode.SRC_IN) {
    // A single color becomes a ColorStateList with that color for every state, so both overloads
    // share one path.
    tintBackground(ColorStateList.valueOf(tint), tintMode)
}

@JvmOverloads
fun View.tintBackground(tint: ColorStateList?, tintMode: Mode = Mode.SRC_IN) {
    if (this is TintableBackgroundView) {
        supportBackgroundTintList = tint
        supportBackgroundTintMode = tintMode
    } else {
        // Views without the support tint properties get their background replaced by whatever
        // tint() returns for the current background.
        background = background.tint(tint, tintMode)
    }
}

fun View.dispatchApplyWindowInsets(windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    return ViewCompat.dispatchApplyWindowInsets(this, windowInsets)
}

fun <T : View> View.findView(id: Int, viewCache: ViewCache? = ViewCache.NoOp): FindViewProperty<T> {
    // There are two implementations (one that caches the found view and one that doesn't),
    // depending on whether a viewCache is given.
    return when (viewCache) {
        // With a null cache every read of targetView calls findViewById again.
        null -> object : FindViewProperty<T> {
            override val targetView: T
                get() {
                    if (!isOnMainThread) {
                        ThreadUtils.implementation.logWrongThreadError("You should only access views on the main thread")
                    }
                    return findViewById(id)
                }
        }
        else -> object : FindViewProperty<T> {
            // Unit marks that the view has not been looked up yet
            private var cache: Any = Unit

            override val targetView: T
                get() {
                    if (!isOnMainThread) {
                        ThreadUtils.implementation.logWrongThreadError("You should only access views on the main thread")
                    }

                    val cache = cache
                    // Unit rather than null marks the empty state, so a lookup that returned null
                    // is cached too and not repeated.
                    if (cache !== Unit) {
                        @Suppress("UNCHECKED_CAST")
                        return cache as T
                    } else {
                        val view = findViewById<T>(id)
                        // addProperty runs on every miss, so after clear() resets the cache the
                        // next read registers the property again.
                        viewCache.addProperty(this)
                        this.cache = view
                        return view
                    }
                }

            override fun clear() {
                cache = Unit
            }
        }
    }
}

package com.melsanor.apputils.appcompat.ui

import android.graphics.drawable.Drawable

interface DrawableContainer {

    val hasDrawables: Boolean
    val drawables: Set<Drawable>

    /**
     * Registers without drawAutomatically, so the container does not invalidate on the drawable's
     * behalf.
     */
    fun <T : Drawable> registerDrawable(drawable: T)
            = registerDrawable(drawable, false)

    /**
     * Register a [drawable] with this view. This means that the drawable will automatically
     * be configured to redraw automatically, as well as receive/react to events when the
     * view is attached/detached, the drawable state changes and visibility changes.
     * The drawable *will* be managed by this container and should not be configured further.
     *
     * [drawAutomatically] if set, will make [drawable.callback] invalidate the view.
     */
    fun <T : Drawable> registerDrawable(drawable: T, drawAutomatically: Boolean): T

    fun <T : Drawable> unregisterDrawable(drawable: T): T

    /**
     * Unregisters all drawables from this container
     */
    fun unregisterAllDrawables() {
        // The set is copied first because unregistering removes entries from it during the loop.
        drawables.toList().forEach { unregisterDrawable(it) }
    }
}

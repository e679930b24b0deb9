package com.melsanor.apputils.appcompat.ui

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A [kotlin.properties.ReadOnlyProperty] that provides a [View]. Implementations may cache the
 * view, in which case [clear] drops the cached one.
 *
 * @property targetView The view of the target [View].
 */
interface FindViewProperty<out T : View> : ReadOnlyProperty<Any, T> {

    /**
     * Clears the cached target [View].
     */
    fun clear() {}

    /**
     * The view of the target [View].
     */
    val targetView: T

    /**
     * Returns the [targetView].
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Reads targetView on every access, so any caching is left to the implementation and is
        // reset by clear.
        return targetView
    }

}

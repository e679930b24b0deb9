package com.cyritia.app.common.dagger

import android.content.Context

/**
 * The application's component as T when it implements T; otherwise the application provides it.
 */
inline fun <reified T> Context?.getComponentAs(): T {
    val application = requireNotNull(this).applicationContext
    // If the held component isn't a T, the application must be a ComponentProvider or this cast
    // throws.
    return (application as? ComponentHolder<*>)?.component as? T
        ?: (application as ComponentProvider).provideComponent(T::class.java)
}

package com.cyritia.app.common.dagger

/**
 * Holds the component that the screens' component interfaces are reached through.
 */
interface ComponentHolder<C> {
    /**
     * Read by getComponentAs, which casts it to the requested interface.
     */
    val component: C
}

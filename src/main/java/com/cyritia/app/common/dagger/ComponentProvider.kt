package com.cyritia.app.common.dagger

/**
 * Hands out components by class.
 */
interface ComponentProvider {
    /**
     * Fallback for getComponentAs when the held component isn't the requested type.
     */
    fun <T> provideComponent(clazz: Class<T>): T
}

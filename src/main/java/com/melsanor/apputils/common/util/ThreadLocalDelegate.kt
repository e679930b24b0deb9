/*
 * Backs a Kotlin property with a ThreadLocal, so each thread reads and writes its own value,
 * seeded per thread by an optional supplier.
 */
package com.melsanor.apputils.common.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private class ThreadLocalDelegate<T>(
        private val initialValueSupplier: (() -> T)? = null
) : ThreadLocal<T>(), ReadWriteProperty<Any?, T> {

    /**
     * Runs on a thread's first get; without a supplier that first read yields null.
     */
    override fun initialValue(): T? {
        return initialValueSupplier?.invoke()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        set(value)
    }
}

public fun <T> threadLocal(initialValueSupplier: () -> T): ReadWriteProperty<Any?, T> =
        ThreadLocalDelegate(initialValueSupplier)

public fun <T> threadLocal(): ReadWriteProperty<Any?, T> = ThreadLocalDelegate<T>()

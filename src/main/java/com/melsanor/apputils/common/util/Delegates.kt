package com.melsanor.apputils.common.util

import java.util.Locale
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Lazily computes a value per default locale and recomputes it whenever Locale.getDefault()
 * changes; concurrent readers share one cached result.
 */
fun <T> computeFromLocale(
    block: (Locale) -> T
): ReadOnlyProperty<Any?, T> = object : ReadOnlyProperty<Any?, T> {
    // Volatile so the unlocked fast path sees a fully published ComputedValue written under the
    // lock.
    @Volatile private var value: ComputedValue<T>? = null
    private val lock: Any = Any()

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): T {
        // Try to access the cached value without locking the thread
        value?.let {
            if (it.locale == Locale.getDefault()) {
                return it.value
            }
        }

        // Lock the thread and compute the value
        return synchronized(lock) {
            val locale = Locale.getDefault()
            // Re-checked under the lock so threads that waited do not recompute a value another
            // thread just stored. A null result is never treated as cached and is recomputed on
            // each read.
            val previousValue = value?.takeIf { it.locale == locale }?.value
            if (previousValue != null) {
                previousValue
            } else {
                val newValue = block(locale)
                value = ComputedValue(value = newValue, locale = locale)
                newValue
            }
        }
    }
}

/**
 * Sentinel marking a property that has no default and has not been set yet.
 */
@Suppress("INACCESSIBLE_TYPE")
private val UNINITIALIZED_VALUE = Any()

/**
 * Extended version of [kotlin.properties.Delegates.observable] to do something after the value has changed.
 *
 * @param defaultValue The value to return when the property is read before it has been set.
 *   If not given, attempt to read before set will throw.
 * @param onChange Will be invoked with no arguments
 *   after the value has been changed as part of a set.
 */
fun <T> onChange(
    defaultValue: T = @Suppress("UNCHECKED_CAST") (UNINITIALIZED_VALUE as T),
    onChange: () -> Unit,
): ReadWriteProperty<Any?, T> {
    return object :ReadWriteProperty<Any?, T> {
        private var field = defaultValue

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val oldValue = this.field
            this.field = value
            // Equality uses equals, so setting an equal value skips onChange; the first set after
            // no default always differs from the sentinel.
            if (oldValue != value) onChange()
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // Identity check against the sentinel, so a real value equal to it by equals cannot
            // trigger this.
            if (this.field === UNINITIALIZED_VALUE) {
                throw IllegalStateException("You cannot access the value before it has been set")
            }

            return this.field
        }
    }
}

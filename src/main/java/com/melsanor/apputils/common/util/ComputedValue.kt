/*
 * Immutable pairing of a computed value with the Locale it belongs to.
 */
package com.melsanor.apputils.common.util

import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate", "unused")
internal data class ComputedValue<out T>(
    val value: T,
    val locale: Locale)

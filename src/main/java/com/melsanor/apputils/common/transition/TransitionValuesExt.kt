/*
 * Adds index-syntax access to TransitionValues.values; reads cast unchecked to the expected type.
 */
package com.melsanor.apputils.common.transition

import android.transition.TransitionValues

@Suppress("UNCHECKED_CAST")
operator fun <T> TransitionValues.get(key: String): T = values[key] as T

operator fun TransitionValues.set(key: String, value: Any?) {
	values[key] = value
}

/*
 * Bracket operators read and write TransitionValues.values by key; reads cast unchecked to T.
 */
package com.melsanor.apputils.appcompat.transition

import androidx.transition.TransitionValues

operator fun <T> TransitionValues.get(key: String): T = values[key] as T
operator fun TransitionValues.set(key: String, value: Any?) {
    values[key] = value
}

@file:JvmName("UrisCompat")

package com.melsanor.apputils.appcompat.util

import android.net.Uri

/**
 * Query for a parameter value in this URL.
 *
 * @see Uri.getQueryParameter
 */
operator fun Uri.get(parameterName: String): String? =
    getQueryParameter(parameterName)

/**
 * Query for all parameter values in this URL, mapping each
 * parameter name to its first value.
 *
 * @see Uri.getQueryParameter
 */
fun Uri.queryAsMap(): Map<String, String?> {
    val params = queryParameterNames
    if (params.isEmpty()) {
        return emptyMap()
    }
    // Repeated names give only their first value, and an empty value maps to an empty string.
    return params.associateWith { getQueryParameter(it) }
}

/*
 * Models the failures of API, database and connectivity calls and maps each one to the message
 * string shown for it.
 */
package com.cyritia.app.common.utils

import androidx.annotation.StringRes
import com.cyritia.app.R

sealed class Error {
    sealed class Api : Error() {
        object BadRequest : Api()
        object Unauthorized : Api()
        object NotFound : Api()
        object ServerError : Api()
        object Generic : Api()
        object NetworkInterrupted : Api()
        data class HttpError(val code: Int, val message: String?) : Api()
    }

    sealed class Db : Error() {
        object NotFound : Db()
    }

    object DeviceOffline : Error()
}

/**
 * Offline and an interrupted network share one message, and unauthorized has its own. Every other
 * error, HttpError included, falls to the generic HTTP message.
 */
@StringRes
fun Error.getErrorMessageRes(): Int = when (this) {
    Error.DeviceOffline, Error.Api.NetworkInterrupted -> R.string.no_network_found
    Error.Api.Unauthorized -> R.string.favorites_unauthorized_error
    else -> R.string.http_error
}

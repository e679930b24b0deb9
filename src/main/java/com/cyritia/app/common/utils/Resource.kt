package com.cyritia.app.common.utils

/**
 * Outcome of a repository or network call: its data or the error that ended it.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    /**
     * Typed as Nothing so one Error can stand for a failure of any Resource<T>.
     */
    data class Error(val error: com.cyritia.app.common.utils.Error) : Resource<Nothing>()
}

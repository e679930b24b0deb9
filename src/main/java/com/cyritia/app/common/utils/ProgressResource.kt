package com.cyritia.app.common.utils

/**
 * State of a long-running job such as the offline database download.
 */
sealed class ProgressResource<out T> {
    data class Progress<out T>(val data: T?) : ProgressResource<T>()
    data class Success<out T>(val data: T?) : ProgressResource<T>()
    /**
     * Unlike Resource, data and error may be null here, so collectors must handle both.
     */
    data class Error(val error: com.cyritia.app.common.utils.Error?) : ProgressResource<Nothing>()
}

package com.cyritia.app.network.dagger

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Sends each OkHttp logging line to Timber at info level, setting the "OkHttp: " tag before each
 * message.
 */
internal class OkHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("OkHttp: ")
        Timber.i(message)
    }
}

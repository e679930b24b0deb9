package com.cyritia.app.network

import com.cyritia.app.common.utils.Error
import com.cyritia.app.common.utils.Resource
import java.io.IOException
import retrofit2.HttpException

/**
 * Runs one API call: its body on success, an HTTP status as its Error.Api, an IOException as
 * NetworkInterrupted. Anything else, such as a SerializationException, reaches the caller.
 */
suspend fun <T> wrapApiCallToResource(call: suspend () -> T): Resource<T> = try {
    Resource.Success(call())
} catch (exception: HttpException) {
    // Only 400, 401, 404 and 500 get their own error; any other status keeps its code and the
    // error body, which can be read only once.
    Resource.Error(
        when (exception.code()) {
            400 -> Error.Api.BadRequest
            401 -> Error.Api.Unauthorized
            404 -> Error.Api.NotFound
            500 -> Error.Api.ServerError
            else -> Error.Api.HttpError(exception.code(), exception.response()?.errorBody()?.string())
        }
    )
} catch (exception: IOException) {
    Resource.Error(Error.Api.NetworkInterrupted)
}

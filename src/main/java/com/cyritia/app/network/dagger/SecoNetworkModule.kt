/*
 * Builds the singleton OkHttp client and Retrofit instance qualified with DefaultApi, which
 * callers inject to reach the vendor API. The client comes from the shared builder. Retrofit adds
 * a JSON converter and a base URL passed through vendorUrl.
 */
package com.cyritia.app.network.dagger

import com.cyritia.app.network.vendorUrl
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

private const val BASE_URL = "https://api.vendor.example"

@Module
object SecoNetworkModule {

    @DefaultApi
    @Provides
    @Singleton
    @JvmStatic
    fun provideDefaultOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
        return builder.build()
    }

    @DefaultApi
    @Provides
    @Singleton
    @JvmStatic
    @ExperimentalSerializationApi
    fun provideDefaultRetrofit(@DefaultApi okHttpClient: OkHttpClient): Retrofit {
        val contentType = "application/json".toMediaType()
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(Json {
                // Lets responses carry fields that the serializable classes do not declare.
                ignoreUnknownKeys = true
                // Also accepts loosely formed JSON, such as unquoted strings, which the sign-in
                // Retrofit rejects.
                isLenient = true
            }.asConverterFactory(contentType))
            .baseUrl(vendorUrl(BASE_URL))
            .build()
    }
}

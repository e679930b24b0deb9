/*
 * Builds the singleton OkHttp client and Retrofit instance qualified with SignInApi for the
 * sign-in host, in the same way as the default-API module. Both modules return the same types, so
 * the qualifier is what tells Dagger which binding to inject.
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

private const val BASE_URL = "https://login.vendor.example"

@Module
object SignInNetworkModule {

    @SignInApi
    @Provides
    @Singleton
    @JvmStatic
    fun provideDefaultOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
        // Built from its own fresh builder instance, so this client shares no builder with the
        // default-API client.
        return builder.build()
    }

    @SignInApi
    @Provides
    @Singleton
    @JvmStatic
    @ExperimentalSerializationApi
    fun provideDefaultRetrofit(@SignInApi okHttpClient: OkHttpClient): Retrofit {
        val contentType = "application/json".toMediaType()
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(Json {
                // Unknown keys are ignored, but without lenient mode, loosely formed JSON fails to
                // decode.
                ignoreUnknownKeys = true
            }.asConverterFactory(contentType))
            .baseUrl(vendorUrl(BASE_URL))
            .build()
    }
}

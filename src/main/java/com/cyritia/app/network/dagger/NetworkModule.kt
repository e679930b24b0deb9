/*
 * Supplies the dependency graph with a shared OkHttp builder that has 30-second connect, read and
 * write timeouts. It also supplies two singleton JSON datasets read from raw resources. It pulls
 * in the vendor API and sign-in modules, and each of those builds its own client from the builder.
 */
package com.cyritia.app.network.dagger

import android.content.Context
import com.cyritia.app.network.R
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okio.buffer
import okio.source

@Module(
    includes = [
        SecoNetworkModule::class,
        SignInNetworkModule::class,
    ]
)
object NetworkModule {
    /**
     * This binding is unscoped, so each consumer gets a fresh builder. Configuring one client
     * therefore cannot change another's settings.
     */
    @Provides
    @JvmStatic
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)

    @Singleton
    @Provides
    @JvmStatic
    fun provideSmgs(context: Context): MaterialGroupListJson {
        val rawSmgs = context.resources.openRawResource(R.raw.smgs)

        // The raw resource stores newlines as doubly escaped sequences
        val smgs = rawSmgs
            .source()
            .buffer()
            .readUtf8()
            .replace("\\\\n", "\n")

        // Decoding uses the default Json configuration, so an undeclared key in the resource
        // throws when this binding is first created.
        return Json
            .decodeFromString(smgs)
    }

    @Singleton
    @Provides
    @JvmStatic
    fun provideSmgTranslations(context: Context): MaterialGroupTranslationsJson =
        context
            .resources
            .openRawResource(R.raw.filtered_translations)
            .source()
            .buffer()
            .readUtf8()
            .let {
                // Unlike the material groups, this text is decoded as read, with no unescaping of
                // newlines.
                Json.decodeFromString(it)
            }
}

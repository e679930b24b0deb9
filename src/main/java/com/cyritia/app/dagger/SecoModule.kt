/*
 * Provides the app module's bindings: two singleton providers and a nested set of
 * interface-to-implementation bindings. The parser is built from the Context, and the categories
 * use case wraps that parser. Dagger creates the parser first because it is a parameter of the use
 * case provider. Both objects are shared for the life of the component.
 */
package com.cyritia.app.dagger

import android.content.Context

import com.cyritia.analytics.SecoAnalytics
import com.cyritia.analytics.SecoAnalyticsImpl
import com.cyritia.app.common.preferences.FavoritePreferences
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.common.preferences.NetworkPreferences
import com.cyritia.app.common.preferences.SearchPreferences
import com.cyritia.app.common.preferences.SignInPreferences
import com.cyritia.app.common.preferences.UserPreferences
import com.cyritia.app.preferences.SecoPreferences
import com.cyritia.app.ui.optimize.OptimizationCsvParser
import com.cyritia.app.ui.optimize.failure.GetCategoriesUseCase

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [SecoModule.Binder::class])
class SecoModule {
    @Provides
    @Singleton
    fun provideOptimizationCsvParser(context: Context): OptimizationCsvParser = OptimizationCsvParser(context)

    @Provides
    @Singleton
    fun provideCategoriesFromCsvUseCase(optimizationCsvParser: OptimizationCsvParser): GetCategoriesUseCase =
        GetCategoriesUseCase(optimizationCsvParser)

    /**
     * Six preference interfaces all resolve to SecoPreferences. These bindings are unscoped, so
     * whether the six share one object depends on how SecoPreferences itself is scoped.
     */
    @Module
    interface Binder {
        @Binds
        fun bindMarketPreferences(impl: SecoPreferences): MarketPreferences

        @Binds
        fun bindNetworkPreferences(impl: SecoPreferences): NetworkPreferences

        @Binds
        fun bindSignInPreferences(impl: SecoPreferences): SignInPreferences

        @Binds
        fun bindFavoritePreferences(impl: SecoPreferences): FavoritePreferences

        @Binds
        fun bindUserPreferences(impl: SecoPreferences): UserPreferences

        @Binds
        fun bindSearchedPreferences(impl: SecoPreferences): SearchPreferences

        // Any request for SecoAnalytics receives SecoAnalyticsImpl, which Dagger must be able to
        // construct on its own.
        @Binds
        fun bindSecoAnalytics(impl: SecoAnalyticsImpl): SecoAnalytics
    }
}

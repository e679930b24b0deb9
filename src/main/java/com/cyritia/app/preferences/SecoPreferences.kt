/*
 * Keeps user, market, sign-in, favorite, network, scan, offline-data and app-review settings in
 * one private SharedPreferences file, behind the preference interfaces it implements. Most
 * properties are delegates from the apputils string, boolean, int and long helpers, each bound to
 * a key and a default, so reading or assigning one goes straight to the file. Methods that change
 * several keys do it inside one edit block, so the group is written together. shouldShowAppReview
 * bumps a per-type counter, waits, and emits once that type's threshold is reached, resetting all
 * four counters.
 */
package com.cyritia.app.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import com.melsanor.apputils.common.util.boolean
import com.melsanor.apputils.common.util.int
import com.melsanor.apputils.common.util.long
import com.melsanor.apputils.common.util.putBoolean
import com.melsanor.apputils.common.util.string
import com.cyritia.app.common.extensions.UnitLocale
import com.cyritia.app.common.extensions.unitLocale
import com.cyritia.app.common.preferences.AppReviewEnum
import com.cyritia.app.common.preferences.AppReviewPreferences
import com.cyritia.app.common.preferences.DeveloperPreferences
import com.cyritia.app.common.preferences.FavoritePreferences
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.common.preferences.NetworkPreferences
import com.cyritia.app.common.preferences.ScanPreferences
import com.cyritia.app.common.preferences.SearchPreferences
import com.cyritia.app.common.preferences.SignInPreferences
import com.cyritia.app.common.preferences.UserPreferences
import com.cyritia.app.common.preferences.calculatorThreshold
import com.cyritia.app.common.preferences.comparisonInteractionsThreshold
import com.cyritia.app.common.preferences.favoritesInteractionsThreshold
import com.cyritia.app.common.preferences.productViewsThreshold
import com.cyritia.app.common.preferences.booleanLiveData
import com.cyritia.app.data.ZoomLevel
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

private const val PREFERENCES_NAME = "SecoPreferences"

@Singleton
class SecoPreferences @Inject constructor(
    context: Context
) : UserPreferences, MarketPreferences, SearchPreferences, SignInPreferences, FavoritePreferences,
    NetworkPreferences, ScanPreferences, AppReviewPreferences, DeveloperPreferences {
    /**
     * Every delegate and edit block below reads and writes this one file.
     */
    override val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)

    override var recentlySearched: String by preferences.string("recently-searched", "")
    /**
     * The ":1.0" suffix is part of the key, so a key with another suffix would be a separate entry
     * that reads false until set.
     */
    override var hasAgreedToTerms: Boolean by preferences.boolean("user-agreed-terms:1.0", false)
    override var hasSeenOnboarding: Boolean by preferences.boolean("user-seen-onboarding:1.0", false)
    override var prodEnvironment: Boolean by preferences.boolean("prod_environment", true)
    override var holidayOn: Boolean by preferences.boolean("holiday_on", false)
    override var holidayType: Int by preferences.int("holiday_type", 0)

    override var pushNotificationHandle: String by preferences.string("push-notification-handle", "")
    override var username: String by preferences.string("username", "")
    override var accessToken: String by preferences.string("access-token", "")
    /**
     * This reads -1 while no expiry has been stored.
     */
    override var accessTokenExpiresAt: Long by preferences.long("access-token-expires-at", -1)
    override var refreshToken: String by preferences.string("refresh-token", "")

    override var selectedFavoriteList: String by preferences.string("selected-favorite-list", "")
    override var favoriteProducts: String by preferences.string("selected-product-list", "")

    /**
     * This is read-only here and changes only through setSelectedCulture. Until then it reads
     * "XX", the same default as the market code.
     */
    override val selectedCultureCode: String by preferences.string("user-selected-culture-code", "XX")
    override var selectedCultureName: String by preferences.string("user-select-culture-name", "")
    override var selectedCultureMarketCode: String by preferences.string("user-select-culture-market-code", "XX")
    override var selectedCultureCountryCode: String by preferences.string("user-selected-culture-country-code", "")
    override var selectedCultureIsNafta: Boolean by preferences.boolean("user-selected-culture-is-nafta", false)

    override var useFlash: Boolean by preferences.boolean("flash_on", false)
    override var getZoomLevel: String by preferences.string("zoom_level", ZoomLevel.X1.name)

    override var productViews: Int by preferences.int("product_views", 0)
    override var favoritesInteractions: Int by preferences.int("favorites_interactions", 0)
    override var comparisonInteractions: Int by preferences.int("comparison_interactions", 0)
    override var calculatorInteractions: Int by preferences.int("calculator_interactions", 0)

    override var offlineData: Boolean by preferences.boolean("user-offline-data", false)
    /**
     * This has no default, so it stays null until setOfflineDataInfo stores a checksum.
     */
    override var offlineDataMd5: String? by preferences.string("user-offline-data-md5")
    override var offlineDataLastChecked: Long by preferences.long("user-offline-data-last-checked", 0L)
    override var offlineDataFilesize: Long by preferences.long("user-offline-data-filesize", 0)

    /**
     * The default is computed from the device locale when this singleton is built. Once
     * setUseMetricSystem stores a value, the locale no longer matters.
     */
    override val isMetric: Boolean by preferences.boolean(
        KEY_USE_METRIC,
        if (Locale.getDefault().unitLocale() == UnitLocale.Metric) true else false
    )

    /**
     * Each read calls booleanLiveData again with a default of true, and the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override val hasNetwork: LiveData<Boolean>
        get() = preferences.booleanLiveData("has-network", true) as LiveData<Boolean>

    override fun setHasNetwork(hasNetwork: Boolean) {
        preferences.putBoolean("has-network", hasNetwork)
    }

    override fun setUseMetricSystem(useMetric: Boolean) {
        preferences.edit {
            putBoolean(KEY_USE_METRIC, useMetric)
        }
    }

    /**
     * Removes all four offline keys, including the user-offline-data flag itself, so offlineData
     * reads false afterwards.
     */
    override fun resetOfflineDataSettings() {
        preferences.edit {
            remove("user-offline-data")
            remove("user-offline-data-md5")
            remove("user-offline-data-last-checked")
            remove("user-offline-data-filesize")
        }
    }

    /**
     * Unlike resetOfflineDataSettings, this keeps the user-offline-data flag and clears only the
     * checksum, timestamp and size.
     */
    override fun resetOfflineDataDownloadInfo() {
        preferences.edit {
            remove("user-offline-data-md5")
            remove("user-offline-data-last-checked")
            remove("user-offline-data-filesize")
        }
    }

    /**
     * When countryCode is null, putString removes that key, so selectedCultureCountryCode reads
     * its "" default.
     */
    override fun setSelectedCulture(code: String, name: String, marketCode: String, isNafta: Boolean, countryCode: String?) {
        preferences.edit {
            putString("user-selected-culture-code", code)
            putString("user-select-culture-name", name)
            putString("user-select-culture-market-code", marketCode)
            putBoolean("user-selected-culture-is-nafta", isNafta)
            putString("user-selected-culture-country-code", countryCode)
        }
    }

    /**
     * The timestamp, size and checksum are written together, so a reader does not see a checksum
     * from one download paired with the size of another.
     */
    override fun setOfflineDataInfo(lastChecked: Long, fileSize: Long, checksum: String) {
        preferences.edit {
            putLong("user-offline-data-last-checked", lastChecked)
            putLong("user-offline-data-filesize", fileSize)
            putString("user-offline-data-md5", checksum)
        }
    }

    /**
     * Clears terms, onboarding, offline data, culture, the metric choice and sign-in. Scan
     * settings, favorites, review counters, the environment flag and the push handle keep their
     * values.
     */
    override fun resetPreferences() {
        preferences.edit {
            remove("user-agreed-terms:1.0")

            remove("user-offline-data")
            remove("user-offline-data-filesize")
            remove("user-offline-data-last-checked")
            remove("user-offline-data-md5")

            remove("user-seen-onboarding:1.0")

            remove("user-selected-culture-code")
            remove("user-select-culture-name")
            remove("user-select-culture-market-code")
            remove("user-selected-culture-is-nafta")

            // After removal, isMetric falls back to the locale-based default.
            remove(KEY_USE_METRIC)

            remove("username")
            remove("access-token")
            remove("access-token-expires-at")
            remove("refresh-token")
        }
    }

    /**
     * A null argument leaves that setting unchanged. Both changes share one editor and are applied
     * together.
     */
    override fun updateScanPreference(useFlash: Boolean?, zoomLevel: String?) {
        val editor = preferences.edit()

        useFlash?.let {
            editor.putBoolean("flash_on", it)
        }
        zoomLevel?.let {
            editor.putString("zoom_level", it)
        }

        editor.apply()
    }

    /**
     * Removes the same four sign-in keys that resetPreferences clears, and keeps all other
     * settings.
     */
    override fun resetSignInPreferences() {
        preferences.edit {
            remove("username")
            remove("access-token")
            remove("access-token-expires-at")
            remove("refresh-token")
        }
    }

    /**
     * Each collection counts one interaction of the given type, waits 3 seconds, and checks that
     * type's threshold. If the count reaches it, all four counters go back to 0, not only that
     * type's, and Unit is emitted once. If a counter sits one below its threshold, the next call
     * emits.
     */
    fun shouldShowAppReview(appReviewEnum: AppReviewEnum): Flow<Unit> = callbackFlow {
        incrementAppReview(appReviewEnum)

        delay(3000)
        if (getShouldShowAppReview(appReviewEnum)) {
            productViews = 0
            favoritesInteractions = 0
            comparisonInteractions = 0
            calculatorInteractions = 0

            offer(Unit)
        }

        // Keeps the flow open until the collector cancels, and then cancels the producer.
        awaitClose { cancel() }
    }

    /**
     * Increments the counter for the given [AppReviewEnum] by 1
     */
    private fun incrementAppReview(appReviewEnum: AppReviewEnum) {
        when (appReviewEnum) {
            // Each ++ goes through the delegate, reading the stored count and writing back one
            // more.
            AppReviewEnum.Product -> productViews++
            AppReviewEnum.Favorites -> favoritesInteractions++
            AppReviewEnum.Comparison -> comparisonInteractions++
            AppReviewEnum.Calculator -> calculatorInteractions++
        }
    }

    /**
     * Check if specific amount of views (per type) are reached
     */
    private fun getShouldShowAppReview(appReviewEnum: AppReviewEnum): Boolean {
        when (appReviewEnum) {
            // The check uses >=, so a counter already past its threshold still triggers.
            AppReviewEnum.Product -> if (productViews >= productViewsThreshold) return true
            AppReviewEnum.Favorites -> if (favoritesInteractions >= favoritesInteractionsThreshold) return true
            AppReviewEnum.Comparison -> if (comparisonInteractions >= comparisonInteractionsThreshold) return true
            AppReviewEnum.Calculator -> if (calculatorInteractions >= calculatorThreshold) return true
        }
        return false
    }

    private companion object {
        /**
         * Names the SharedPreferences file opened by the constructor.
         */
        const val PREFERENCE_FILE_KEY = "SecoPreferences"
        const val KEY_USE_METRIC = "user-use-metric-system"
    }

}

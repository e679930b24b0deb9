/*
 * Holds the string keys for stored preferences, grouped by feature; changing a key's text leaves
 * values saved under the old text unread.
 */
package com.cyritia.app.common.preferences

abstract class PreferencesKeys {
    companion object {
        /**
         * The ':1.0' suffix is part of the key, so any other suffix reads as a separate, unset
         * entry.
         */
        const val USER_HAS_AGREED_TO_TERMS = "user-agreed-terms:1.0"
        const val USER_HAS_SEEN_ONBOARDING = "user-seen-onboarding:1.0"

        const val RECENTLY_SEARCHED = "recently-searched"

        /**
         * The stored text is 'selected-product-list' despite the constant's name, so a lookup by
         * literal must use that text.
         */
        const val FAVORITE_PRODUCTS_LIST = "selected-product-list"
        const val SELECTED_FAVORITE_LIST = "selected-favorite-list"

        const val USER_CULTURE_NAME = "user-select-culture-name"
        const val USER_CULTURE_MARKET_CODE = "user-select-culture-market-code"
        const val USER_CULTURE_CODE = "user-selected-culture-code"
        const val USER_METRIC_UNITS = "user-use-metric-system"
        const val USER_CULTURE_IS_NAFTA = "user-selected-culture-is-nafta"
        const val USER_CULTURE_COUNTRY_CODE = "user-selected-culture-country-code"

        /**
         * These keys use underscores, unlike the hyphenated ones above, and each string is matched
         * exactly.
         */
        const val PROD_ENVIRONMENT = "prod_environment"
        const val HOLIDAY_ON = "holiday_on"
        const val HOLIDAY_TYPE = "holiday_type"

        const val USERNAME = "username"
        const val USER_ACCESS_TOKEN = "access-token"
        const val USER_ACCESS_TOKEN_EXPIRES_AT = "access-token-expires-at"
        const val USER_REFRESH_TOKEN = "refresh-token"

        const val PUSH_NOTIFICATION_HANDLE = "push-notification-handle"
        const val HAS_NETWORK = "has-network"

        const val FLASH_ON = "flash_on"
        const val ZOOM_LEVEL = "zoom_level"

        /**
         * Counter keys for the four values in AppReviewPreferences, in AppReviewEnum order.
         */
        const val PRODUCT_VIEWS = "product_views"
        const val FAVORITES_INTERACTIONS = "favorites_interactions"
        const val COMPARISON_INTERACTIONS = "comparison_interactions"
        const val CALCULATOR_INTERACTIONS = "calculator_interactions"

        /**
         * Offline data keys share one prefix and cover the flag, file size, checksum and
         * last-checked time held in UserPreferences.
         */
        const val USER_OFFLINE_DATA = "user-offline-data"
        const val USER_OFFLINE_DATA_FILESIZE = "user-offline-data-filesize"
        const val USER_OFFLINE_DATA_MD5 = "user-offline-data-md5"
        const val USER_OFFLINE_DATA_LAST_CHECKED = "user-offline-data-last-checked"

        const val DARK_MODE = "dark_mode"
        const val PRODUCT_TREE_SEARCHES = "product_tree_searches"
        const val SUCCESSFUL_SCANS = "successful_scans"
    }
}

/*
 * Recent searches held as one read-write string.
 */
package com.cyritia.app.common.preferences

interface SearchPreferences {
    var recentlySearched: String
}

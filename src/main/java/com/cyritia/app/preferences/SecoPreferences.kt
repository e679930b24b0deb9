package com.cyritia.app.preferences

/**
 * File name under which the app's shared preferences are stored.
 */
private const val PREFERENCES_NAME = "SecoPreferences"

package com.melsanor.apputils.common

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Use this object to configure BonAppUtils.
 */
public object BonAppUtilsConfiguration {

    // region Public properties

    @JvmField
    public var DEBUG: Boolean = false

    /**
     * Starts as the no-op reporter, so errors are dropped until the app assigns its own.
     */
    public var errorReporter: BonAppUtilsErrorReporting.ErrorReporter = BonAppUtilsErrorReporting.errorReporter

    // endregion Public properties

    // region Lifecycle methods

    /**
     * Initialize BonAppUtils with your application context.
     *
     * This only sets the DEBUG flag from ApplicationInfo.
     */
    @JvmStatic
    public fun init(context: Context) {
        // Follows the manifest's debuggable flag; DEBUG stays false until this runs.
        DEBUG = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    // endregion Lifecycle methods

}

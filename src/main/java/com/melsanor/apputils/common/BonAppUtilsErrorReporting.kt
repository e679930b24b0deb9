package com.melsanor.apputils.common

import java.util.Locale

/**
 * Use these static methods to report errors to your error reporting implementation.
 *
 * To set up your error reporter create an implementation of `BonAppUtilsErrorReporting.ErrorReporter` and assign it to
 * `BonAppUtilsConfiguration.errorReporter`.
 *
 * IMPORTANT: make sure to set up your error reporter before calling any BonAppUtils functions that potentially report errors.
 * For example during the initialization of your application in `Application.onCreate`.
 *
 * This enables you to observe and report any error happening in BonAppUtils to a tool such as Crashlytics or Sentry.io.
 */
public object BonAppUtilsErrorReporting {

    /**
     * Implementations receive every report from BonAppUtils, possibly before app-specific setup if
     * the reporter is assigned late.
     */
    public interface ErrorReporter {
        public fun logErrorState(message: String)
        public fun onCaughtThrowable(e: Throwable)
    }

    // region Properties

    // Default reporter that ignores everything.
    internal val errorReporter: ErrorReporter = object : ErrorReporter {
        override fun logErrorState(message: String) {}
        override fun onCaughtThrowable(e: Throwable) {}
    }

    // endregion Properties

    // region Lifecycle methods

    /**
     * Report a caught throwable that is unexpected and indicates an error.
     *
     * Catch potentially unstable calls and call this with the caught throwable for error reporting but only when the throwable
     * is unexpected and should never happen.
     */
    @JvmStatic
    public fun reportCaughtThrowable(e: Throwable) {
        // Reads the reporter on each call, so a reporter assigned later still receives subsequent
        // reports.
        BonAppUtilsConfiguration.errorReporter.onCaughtThrowable(e)
    }

    /**
     * Log to your error reporting implementation that the app now is in some error state
     * that might impact the functionality of the app when continuing to run.
     *
     * When [args] is not empty, [format] is formatted with them using [Locale.ENGLISH].
     */
    @JvmStatic
    public fun logErrorState(format: String, vararg args: Any?) {
        // Without args the format is passed as is, so a literal "%" in a plain message never
        // triggers a format exception.
        if (args.isNotEmpty()) {
            // Locale.ENGLISH keeps digits and decimal marks fixed, e.g. 1.5 never becomes "1,5" on
            // a German device.
            BonAppUtilsConfiguration.errorReporter.logErrorState(String.format(Locale.ENGLISH, format, *args))
        } else {
            BonAppUtilsConfiguration.errorReporter.logErrorState(format)
        }
    }

    /**
     * Log to your error reporting implementation that the app now is in some error state
     * that might impact the functionality of the app when continuing to run.
     *
     * @see logErrorState(String,Object...)
     */
    @JvmStatic
    public fun logErrorState(message: String) {
        BonAppUtilsConfiguration.errorReporter.logErrorState(message)
    }

    // endregion Lifecycle methods

}

/*
 * Exposes the created, started and resumed activity lists by delegating to an
 * ActivityHelperDelegate, and installs the uncaught-exception logging handler. Registration
 * happens while the application is being constructed, so activities created before or during
 * onCreate are tracked.
 */
package com.melsanor.apputils.common.util

import android.app.Activity
import android.app.Application

/**
 * Base [Application] that keeps track of created, started and resumed activities and sets up
 * [LoggingUncaughtExceptionHandler] when created.
 */
@Deprecated("This class has been deprecated and new applications should " +
            "copy over the functionality they want to their own Application class")
abstract class BonapputilsApplication : Application(), ActivityHelper {

    /**
     * Inside apply, this is the delegate, so the delegate is registered, not the application.
     */
    private val activityHelper: ActivityHelper = ActivityHelperDelegate().apply {
        registerActivityLifecycleCallbacks(this)
    }

    override val createdActivities: List<Activity> get() = activityHelper.createdActivities
    override val startedActivities: List<Activity> get() = activityHelper.startedActivities
    override val resumedActivities: List<Activity> get() = activityHelper.resumedActivities

    override fun onCreate() {
        super.onCreate()
        LoggingUncaughtExceptionHandler.setupIfNeeded()
    }
}

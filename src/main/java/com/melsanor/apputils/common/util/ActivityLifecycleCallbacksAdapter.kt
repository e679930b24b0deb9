/*
 * Implements every activity lifecycle callback as a method that does nothing.
 */
package com.melsanor.apputils.common.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Subclasses override only the events they care about and inherit no-ops for the rest.
 */
open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
}

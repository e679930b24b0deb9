/*
 * Tracks which activities are currently created, started and resumed by adding an activity to a
 * list when its lifecycle callback arrives and removing it on the matching opposite callback. It
 * sees events only after being passed to registerActivityLifecycleCallbacks. The public lists are
 * read-only views over the same backing lists, so they change as events arrive.
 */
package com.melsanor.apputils.common.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.Collections

/**
 * Helper for dealing with [Application.ActivityLifecycleCallbacks].
 */
class ActivityHelperDelegate : ActivityHelper, Application.ActivityLifecycleCallbacks {

    /**
     * Activities are appended in event order, so the most recently created one is last; remove
     * drops the first equal entry.
     */
    private val _createdActivities = ArrayList<Activity>()
    private val _startedActivities = ArrayList<Activity>()
    private val _resumedActivities = ArrayList<Activity>()

    /**
     * Callers can read but not modify the list.
     */
    override val createdActivities: List<Activity> = Collections.unmodifiableList(_createdActivities)
    override val startedActivities: List<Activity> = Collections.unmodifiableList(_startedActivities)
    override val resumedActivities: List<Activity> = Collections.unmodifiableList(_resumedActivities)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { _createdActivities.add(activity) }
    override fun onActivityStarted(activity: Activity) { _startedActivities.add(activity) }
    override fun onActivityResumed(activity: Activity) { _resumedActivities.add(activity) }
    override fun onActivityPaused(activity: Activity) { _resumedActivities.remove(activity) }
    override fun onActivityStopped(activity: Activity) { _startedActivities.remove(activity) }
    override fun onActivityDestroyed(activity: Activity) { _createdActivities.remove(activity) }
    /**
     * Saving state changes none of the lists.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

}

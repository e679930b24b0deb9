package com.melsanor.apputils.common.util

import android.app.Activity

/**
 * The activities of the application that are currently created, started and resumed, in the order they got there.
 */
interface ActivityHelper {
    val createdActivities: List<Activity>
    val startedActivities: List<Activity>
    val resumedActivities: List<Activity>
}

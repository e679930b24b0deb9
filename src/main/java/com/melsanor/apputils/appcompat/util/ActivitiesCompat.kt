/*
 * Exposes ActivityCompat permission calls as Activity extensions and reports how far an
 * AppCompatActivity's lifecycle has progressed; JvmName makes Java callers see these as static
 * methods of ActivitiesCompat.
 */
@file:JvmName("ActivitiesCompat")

package com.melsanor.apputils.appcompat.util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle

public fun Activity.shouldShowRequestPermissionRationaleCompat(permission: String): Boolean = ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

public fun Activity.requestPermissionsCompat(permissions: Array<String>, requestCode: Int): Unit = ActivityCompat.requestPermissions(this, permissions, requestCode)

/**
 * isAtLeast compares lifecycle state order, so a resumed activity also counts as started.
 */
public val AppCompatActivity.isActivityStarted: Boolean get() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

public val AppCompatActivity.isActivityResumed: Boolean get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

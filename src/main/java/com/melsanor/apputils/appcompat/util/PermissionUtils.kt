/*
 * Records which runtime permissions the app has requested, keeps them in a private
 * SharedPreferences file, and uses that record with the system's rationale flag to decide whether
 * a permission can still be requested. Every accessor of the stored state calls init first, which
 * loads it lazily. onRequestPermissionsResult records the result and sends one synchronous local
 * broadcast per permission. Receivers match these broadcasts with the granted or denied filters
 * and isPermission, because the name travels as the scheme-specific part of a permission: URI.
 */
package com.melsanor.apputils.appcompat.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.melsanor.apputils.common.concurrent.ThreadUtils
import com.melsanor.apputils.common.concurrent.ensureMainThread
import com.melsanor.apputils.common.util.putStringSet

import java.util.Collections

import timber.log.Timber

object PermissionUtils {
    private const val KEY_ASKED_PERMISSIONS = "asked_permissions"
    const val PREFERENCE_NAME = "permissions"
    const val ACTION_PERMISSION_GRANTED = "com.melsanor.apputils.intent.action.PERMISSION_GRANTED"
    const val ACTION_PERMISSION_DENIED = "com.melsanor.apputils.intent.action.PERMISSION_DENIED"
    const val SCHEME_PERMISSION = "permission"

    /**
     * Synchronized because hasAskedForPermission is not limited to the main thread, where
     * additions happen.
     */
    private lateinit var askedPermissions: MutableSet<String>
    /**
     * This is a read-only view for getAskedPermissions, so it shows later additions rather than a
     * snapshot.
     */
    private lateinit var unmodifiableAskedPermissions: Set<String>
    /**
     * Volatile, so the unlocked check in isInitialized sees this write and the two sets assigned
     * before it.
     */
    @Volatile
    private lateinit var preferences: SharedPreferences

    private val isInitialized: Boolean
        get() = this::preferences.isInitialized
    
    /**
     * Double-checked: after setup the fast path skips the lock, and the check inside the lock
     * stops two racing callers from both loading.
     */
    private fun init(context: Context) {
        if (isInitialized) return
        synchronized(PermissionUtils::class.java) {
            if (!isInitialized) {
                val sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                val permissions = sharedPreferences.getStringSet(KEY_ASKED_PERMISSIONS, emptySet())
                askedPermissions = Collections.synchronizedSet(ArraySet(permissions))
                unmodifiableAskedPermissions = Collections.unmodifiableSet(askedPermissions)
                // Assigned last, since it marks the initialization as done
                preferences = sharedPreferences
            }
        }
    }

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences {
        init(context)
        return preferences
    }

    @JvmStatic
    fun getAskedPermissions(context: Context): Set<String> {
        init(context)
        return unmodifiableAskedPermissions
    }

    @JvmStatic
    @MainThread
    fun addAskedPermission(context: Context, permission: String) {
        addAskedPermissions(context, setOf(permission))
    }

    @JvmStatic
    @MainThread
    fun addAskedPermissions(context: Context, permissions: Collection<String>?) {
        ThreadUtils.ensureMainThread()
        // Null or empty input returns before init, so nothing is loaded or written.
        if (permissions.isNullOrEmpty()) return
        init(context)
        askedPermissions.addAll(permissions)
        // Writes the whole accumulated set, not only the new names.
        preferences.putStringSet(KEY_ASKED_PERMISSIONS, askedPermissions)
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        // A RuntimeException is logged and counted as not granted.
        return try {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        } catch (e: RuntimeException) {
            Timber.e(e, "Failed to check for permission %s", permission)
            false
        }
    }

    @JvmStatic
    fun shouldAskForPermission(activity: Activity, permission: String): Boolean {
        return !hasPermission(activity, permission) && canAskForPermission(activity, permission)
    }

    @JvmStatic
    fun canAskForPermission(activity: Activity, permission: String): Boolean {
        // Before API 23 this is false. Otherwise it is true when a rationale should be shown or
        // the permission was never recorded as asked. For example, a permission that was asked and
        // denied with no rationale pending gives false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) || !hasAskedForPermission(activity, permission))
    }

    @JvmStatic
    fun hasAskedForPermission(context: Context, permission: String): Boolean {
        init(context)
        return askedPermissions.contains(permission)
    }

    @JvmStatic
    fun openSettingsScreen(context: Context): Boolean {
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of history and recents.
        // NEW_TASK lets a non-activity context start it.
        try {
            context.startActivity(Intent()
                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Unable to open settings for app")
            return false
        }

    }

    @JvmStatic
    fun createIntentFilter(action: String): IntentFilter = IntentFilter(action).apply {
        addDataScheme(SCHEME_PERMISSION)
    }

    @JvmStatic
    fun createGrantedFilter() = createIntentFilter(ACTION_PERMISSION_GRANTED)

    @JvmStatic
    fun createDeniedFilter() = createIntentFilter(ACTION_PERMISSION_DENIED)

    /**
     * For permission:android.permission.CAMERA this compares android.permission.CAMERA. A null
     * intent gives false.
     */
    @JvmStatic
    fun Intent?.isPermission(permission: String) = (this?.scheme == SCHEME_PERMISSION && permission == this.data?.schemeSpecificPart)

    @JvmStatic
    @MainThread
    fun onRequestPermissionsResult(context: Context, permissions: Array<out String>, grantResults: IntArray) {
        ensureMainThread()
        // Each permission is recorded as asked, whether it was granted or denied.
        addAskedPermissions(context, permissions.toList())
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        for (i in 0 until permissions.size) {
            // Receivers run before this returns. grantResults is indexed in step with permissions.
            broadcastManager.sendBroadcastSync(Intent(
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        ACTION_PERMISSION_GRANTED
                    } else {
                        ACTION_PERMISSION_DENIED
                    },
                    Uri.fromParts(SCHEME_PERMISSION, permissions[i], null)
            ))
        }
    }
}

package com.melsanor.apputils.appcompat.ui

import androidx.appcompat.app.AppCompatActivity
import com.melsanor.apputils.appcompat.util.isActivityResumed as activityResumed
import com.melsanor.apputils.appcompat.util.isActivityStarted as activityStarted
import com.melsanor.apputils.appcompat.util.PermissionUtils

/**
 *
 * Basic base activity. This class is deprecated and new applications should copy over the functionality
 */
@Deprecated("This class has been deprecated and new applications should copy over the functionality they want to their own base Activity class")
abstract class BonapputilsActivity : AppCompatActivity() {
	val isActivityStarted get() = activityStarted

	val isActivityResumed get() = activityResumed

	/**
	 * Called when a set of runtime permissions has been requested. If you override this be sure to call in to this implementation for proper handling of permissions
	 */
	override fun onRequestPermissionsResult(
			requestCode: Int,
			permissions: Array<out String>,
			grantResults: IntArray
	) {
		// Let the library handle the permission results
		PermissionUtils.onRequestPermissionsResult(this, permissions, grantResults)
		// The library handles the results first, and only then does super pass them on.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	/**
	 * A fragment that returns true from its back handler stops the activity from going back.
	 */
	override fun onBackPressed() {
		// See if any attached fragment has handled the back press
		if (!supportFragmentManager.dispatchBackPressed()) {
			// No fragments has handled the back press, let the activity have it.
			super.onBackPressed()
		}
	}
}

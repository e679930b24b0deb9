@file:JvmName("ActivitiesCompat")

package com.melsanor.apputils.appcompat.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melsanor.apputils.common.concurrent.ThreadUtils
import com.melsanor.apputils.common.concurrent.isOnMainThread

/**
 * @param viewCache cache the found view when accessing it, Set to `null` to disable caching.
 *
 * @param setup cache the fetched view in the `onCreate()` lifecycle event and perform the [setup]
 * action
 */
fun <T : View> FragmentActivity.findView(
		id: Int,
		viewCache: ViewCache? = ViewCache.NoOp,
		setup: (T.() -> Unit)? = null
): FindViewProperty<T> {
	// A null viewCache looks the view up again on every access instead of caching it.
	val findViewProperty = when (viewCache) {
		null -> object : ActivityFindViewProperty<T>(setup) {
			override val targetView: T get() {
				if (!isOnMainThread) {
					ThreadUtils.implementation.logWrongThreadError("You should only access views on the main thread")
				}
				return this@findView.findViewById(id)
			}
		}
		else -> object : ActivityFindViewProperty<T>(setup) {
			// Unit marks an empty cache
			private var cache: Any? = Unit

			override fun clear() {
				cache = Unit
			}

			override val targetView: T get() {
				if (!isOnMainThread) {
					ThreadUtils.implementation.logWrongThreadError("You should only access views on the main thread")
				}
				// Return cached view if it exists
				val cached = cache
				if (cached !== Unit) return cached as T
				// Fetch the view and store it in the cache
				val foundView: T = this@findView.findViewById(id)
				// Registering with viewCache lets it clear this cache later, so the next access
				// looks the view up again.
				viewCache.addProperty(this)
				cache = foundView
				return foundView
			}
		}
	}
	// Observed only when there is a setup action, which then runs once the activity's onCreate
	// event fires.
	if (setup != null) lifecycle.addObserver(findViewProperty)
	return findViewProperty
}

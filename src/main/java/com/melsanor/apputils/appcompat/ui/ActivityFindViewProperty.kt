/*
 * Lifecycle-observing base for view properties; subclasses supply targetView.
 */
package com.melsanor.apputils.appcompat.ui

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal abstract class ActivityFindViewProperty<T : View>(private val setup: (T.() -> Unit)?) : FindViewProperty<T>, DefaultLifecycleObserver {
	override fun onCreate(owner: LifecycleOwner) {
		// Fetches targetView at onCreate and applies setup; a null setup does nothing.
		setup?.invoke(targetView)
	}
}

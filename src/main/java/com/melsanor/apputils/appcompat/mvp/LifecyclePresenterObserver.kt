/*
 * Ties a presenter to a lifecycle. On create it attaches the view, registers a provider that wraps
 * the presenter's saved state in a one-entry bundle, and restores any earlier state. Start and
 * stop follow the lifecycle, and on destroy the presenter is detached and its provider removed.
 */
package com.melsanor.apputils.appcompat.mvp

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import com.melsanor.apputils.common.mvp.Presenter
import com.melsanor.apputils.common.mvp.PresenterView

internal class LifecyclePresenterObserver<V : PresenterView, P : Presenter<in V>> @JvmOverloads constructor(
    private val presenter: P,
    private val view: V,
    private val savedStateRegistry: SavedStateRegistry,
    private val savedStateKey: String = "com.melsanor.apputils.PRESENTER_STATE",
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        presenter.attach(view)

        // The registry throws if a provider is already registered under this key, so each observer
        // sharing one registry needs its own key.
        savedStateRegistry.registerSavedStateProvider(savedStateKey) {
            // The presenter state is stored in its own bundle under the same key
            Bundle(1).apply { putParcelable(savedStateKey, presenter.createSavedState()) }
        }

        // On first creation nothing is restored under the key, so restoreState receives null;
        // consuming also clears the stored bundle.
        presenter.restoreState(savedStateRegistry.consumeRestoredStateForKey(savedStateKey)?.getParcelable(savedStateKey))
    }

    override fun onStart(owner: LifecycleOwner) {
        presenter.start()
    }

    override fun onStop(owner: LifecycleOwner) {
        presenter.stop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        presenter.detach()

        // Removing the provider frees the key for the next observer, for example after recreation.
        savedStateRegistry.unregisterSavedStateProvider(savedStateKey)
    }
}

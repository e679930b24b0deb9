/*
 * Keeps presenter observers in insertion order. On save it writes the observer count and then each
 * presenter's state into the fragment bundle. On its first onActivityCreated it checks that the
 * count still matches and hands the bundle back to each observer. The nested observer forwards
 * lifecycle events to its presenter and saves or restores state only when the fragment calls it.
 */
package com.melsanor.apputils.appcompat.mvp

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melsanor.apputils.common.mvp.Presenter
import com.melsanor.apputils.common.mvp.PresenterView

/**
 * Fragment that keeps track of the lifecycles of [Presenter]s
 * and saves and restores their states.
 */
class PresenterLifecycleFragment<V : PresenterView, P : Presenter<in V>> : Fragment() {
    /**
     * Keyed by string; callers must fill this before onActivityCreated runs, or the checks below
     * throw.
     */
    @JvmField
    val lifecycleObservers: MutableMap<String, LifecyclePresenterObserver<V, P>> = LinkedHashMap(1)
    /**
     * Not written to the bundle, so it only guards against repeated onActivityCreated calls on
     * this same instance.
     */
    private var hasRestoredState = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // States are restored only once, on the first activity creation
        if (hasRestoredState) return
        if (savedInstanceState == null) {
            // On a fresh start with no observers added, check throws IllegalStateException.
            check(lifecycleObservers.isNotEmpty()) { "manageLifecycleOf was not called" }
        } else {
            val observerCount: Int = savedInstanceState.getInt("com.melsanor.apputils.PresenterLifecycleFragment:observerCount")
            // For example, two observers saved and one registered after recreation gives 1 != 2,
            // which throws.
            check(lifecycleObservers.size == observerCount) { "manageLifecycleOf was not called the same number of times between creations." }
        }
        for (observer: LifecyclePresenterObserver<V, P> in lifecycleObservers.values) {
            // savedInstanceState is null on a fresh start, so each presenter's restoreState gets
            // null.
            observer.restoreState(savedInstanceState)
        }
        hasRestoredState = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("com.melsanor.apputils.PresenterLifecycleFragment:observerCount", lifecycleObservers.size)
        for (observer: LifecyclePresenterObserver<V, P> in lifecycleObservers.values) {
            observer.saveState(outState)
        }
    }

    class LifecyclePresenterObserver<V : PresenterView, P : Presenter<in V>>(
        val presenter: P,
        private val view: V,
        private val savedStateKey: String = "com.melsanor.apputils.PRESENTER_STATE",
    ) : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            presenter.attach(view)
        }

        override fun onStart(owner: LifecycleOwner) {
            presenter.start()
        }

        override fun onStop(owner: LifecycleOwner) {
            presenter.stop()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            presenter.detach()
        }

        fun saveState(savedInstanceState: Bundle) {
            // All observers write into the same bundle, so two sharing a key overwrite each other.
            savedInstanceState.putParcelable(savedStateKey, presenter.createSavedState())
        }

        fun restoreState(savedInstanceState: Bundle?) {
            presenter.restoreState(
                savedInstanceState?.getParcelable(savedStateKey)
            )
        }
    }
}

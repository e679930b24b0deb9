package com.melsanor.apputils.appcompat.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.melsanor.apputils.common.concurrent.ThreadUtils
import com.melsanor.apputils.common.concurrent.isOnMainThread

/**
 * Finds the view with the given [id]. If [viewCache] is defined, the property will cache the view, otherwise the view
 * will be found every time it is accessed.
 *
 * If the [viewCache] is a [FragmentViewCache], it must be created with the same [Fragment] that's passed as this
 * function's receiver.
 *
 * If a [setup] callback is defined, it will be called with the view every time the fragment's view is created.
 */
fun <T : View> Fragment.findView(id: Int, viewCache: ViewCache? = FragmentViewCache(this), setup: ((T) -> Unit)? = null): FindViewProperty<T> {
    val property = if (viewCache != null) {
        // A cache tied to another fragment would be cleared on that fragment's view lifecycle,
        // leaving this property holding views from a destroyed view hierarchy.
        if (viewCache is FragmentViewCache && viewCache.fragment !== this) {
            throw IllegalArgumentException("The view cache must belong to the same fragment")
        }
        object : FragmentFindViewProperty<T>(this, setup) {
            /**
             * Unit, not null, marks the empty cache, so a null result from findViewById is cached
             * too and not looked up again.
             */
            private var cache: Any? = Unit
            private var rootView: View? = null
            override val targetView: T
                @Suppress("UNCHECKED_CAST") // Unit marks an empty cache, as the found view itself may be null
                get() {
                    checkFragmentViewState(this@findView)
                    // The cache is only valid for the root view it was filled from; a new root
                    // view without clear() means the cache never received the destroy event.
                    check(rootView == null || rootView === view) { "Inconsistency error, the root view changed without the caching being cleared" }
                    return if (cache === Unit) {
                        val rootView = view!!
                        this.rootView = rootView
                        rootView.findViewById<T>(id).also {
                            cache = it
                            // Registering after the lookup lets the cache call clear() when the
                            // view lifecycle ends, resetting cache to Unit for the next view.
                            viewCache.addProperty(this)
                        }
                    } else {
                        cache as T
                    }
                }

            override fun clear() {
                cache = Unit
                rootView = null
            }
        }
    } else { // No view caching
        object : FragmentFindViewProperty<T>(this, setup) {
            override val targetView: T
                get() {
                    checkFragmentViewState(this@findView)
                    // Without a cache every access walks the view tree again.
                    return view!!.findViewById(id)
                }
        }
    }
    
    // The property is only observed when a setup callback exists, because the observer exists
    // solely to run setup when the view is created.
    if (setup != null) {
        lifecycle.addObserver(property)
    }
    
    return property
}

private fun checkFragmentViewState(fragment: Fragment) {
    // Off the main thread this only logs, it does not throw; only a missing view throws.
    if (!isOnMainThread) ThreadUtils.implementation.logWrongThreadError("You should only access views on the main thread")
    if (fragment.view == null) throw IllegalStateException("The fragment's view isn't created")
}

/**
 * Calls [Fragment#onBackPressed()][BackPressedListenerFragment.onBackPressed] on all fragments that are an instance of
 * [BackPressedListenerFragment]. If [recursive] is `true`, the event is first dispatched among the child fragments of
 * each fragment. Returns `true` as soon as a fragment has handled the event.
 *
 * Can be used in the [Activity#onBackPressed()][Activity.onBackPressed] to dispatch the event to any listening
 * fragment.
 *
 * The code in the body of `onBackPressed()` will then look like:
 * ```kt
 * if (!supportFragmentManager.dispatchBackPressed()) {
 *     // Handle back button in the activity
 * }
 * ```
 */
@Deprecated("Use OnBackPressedCallback in version 1.1+ of fragment")
fun FragmentManager.dispatchBackPressed(recursive: Boolean = true): Boolean {
    for (fragment in fragments) {
        // Children are asked first, so the innermost fragment gets the back event before its
        // parent.
        if (recursive && fragment.childFragmentManager.dispatchBackPressed(recursive = true)) {
            return true
        }
        
        if (fragment is BackPressedListenerFragment && fragment.onBackPressed()) {
            return true
        }
    }
    
    return false
}

/**
 * Recursively pops the top of the back stack from the [Fragment]s. Returns `true` if any [Fragment] popped its back
 * stack. Returns `false` if no [Fragment] handled the event, which means that the [Activity] should manage the back
 * stack by itself.
 */
fun FragmentManager.popBackStackRecursive(): Boolean {
    for (fragment in fragments) {
        // Child back stacks are popped before this manager's own, and the first child that pops
        // stops the walk.
        if (fragment.childFragmentManager.popBackStackRecursive()) {
            return true
        }
    }
    
    // Runs synchronously so the result reflects whether something was actually popped.
    return popBackStackImmediate()
}

/**
 * Convenience method for checking if the fragment is of at least the STARTED state. It could be useful when checking whether
 * or not it is okay to perform fragment transactions, to prevent errors of the kind _This FragmentManager is already
 * executing transactions_, or _Can not perform this action after onSaveInstanceState_.
 */
fun Fragment.isStarted() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

/**
 * Convenience method for checking if the Fragment's view has already been created.
 */
fun Fragment.isViewCreated() = view != null && viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED

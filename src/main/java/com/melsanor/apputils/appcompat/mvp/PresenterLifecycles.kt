/*
 * Binds MVP presenters to the lifecycle of a Fragment or FragmentActivity through a tagged helper
 * PresenterLifecycleFragment added to the host's fragment manager. Every public overload funnels
 * into the private manageLifecycleOf. That function finds or creates the helper and rejects a
 * saved state key already present in the helper's lifecycleObservers map. It then stores a new
 * LifecyclePresenterObserver under that key and registers it on the host lifecycle. The helper's
 * map is shared by all presenters bound to one host, so keys must be unique per host; overloads
 * without a key share one default key, and the multi-presenter variants register their pairs one
 * at a time in the given order.
 */
package com.melsanor.apputils.appcompat.mvp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.melsanor.apputils.common.mvp.Presenter
import com.melsanor.apputils.common.mvp.PresenterView

/**
 * Tag under which the single helper fragment is looked up and added, so every binding on one
 * fragment manager shares the same helper and its observer map.
 */
private const val TAG_PRESENTER_LIFECYCLE_FRAGMENT = "com.melsanor.apputils:PresenterLifecycleFragment"
private const val STATE_OBSERVER_COUNT = "com.melsanor.apputils.PresenterLifecycleFragment:observerCount"

/**
 * Manage the lifecycle of a [Presenter] being attached to a [Fragment]. The
 * [presenter] life cycle will follow the `this` [Fragment] life cycle.
 *
 * This is a commodity method that uses `this` both as [Fragment] and its own
 * [PresenterView]. Use [manageLifecycleOf] if you want to pass another view
 * as the presenter [PresenterView].
 */
@Suppress("DEPRECATION")
@Deprecated(
    message = "Replace with bindToPresenterLifecycle",
    replaceWith = ReplaceWith(
        expression = "bindPresenterToLifecycle(presenter)",
        imports = ["com.melsanor.apputils.appcompat.mvp.bindPresenterToLifecycle"],
    ),
)
fun <V, P> V.manageLifecycleOf(presenter: P)
        where V : Fragment,
              V : PresenterView,
              P : Presenter<in V> {
    // Resolves to the Fragment overload that takes an explicit view, passing this as the view and
    // leaving the saved state key at its default.
    manageLifecycleOf(presenter, this)
}

/**
 * Keyed form of the self-view binding for a Fragment; several presenters can share one Fragment as
 * long as each is given a different key.
 */
@Suppress("DEPRECATION")
@Deprecated(
    message = "Replace with bindToPresenterLifecycle",
    replaceWith = ReplaceWith(
        expression = "bindPresenterToLifecycle(presenter, savedStateKey = savedStateKey)",
        imports = ["com.melsanor.apputils.appcompat.mvp.bindPresenterToLifecycle"],
    ),
)
fun <V, P> V.manageLifecycleOf(presenter: P, savedStateKey: String)
        where V : Fragment,
              V : PresenterView,
              P : Presenter<in V> {
    manageLifecycleOf(presenter, this, savedStateKey)
}

@Suppress("DEPRECATION")
@Deprecated("This function will be removed without replacement")
fun <V, P> V.manageLifecyclesOf(vararg presenters: Pair<String, P>)
        where V : Fragment,
              V : PresenterView,
              P : Presenter<in V> {
    // An empty vararg throws IllegalArgumentException. Pairs register in order with no rollback:
    // for ("a", p1), ("a", p2), p1 stays bound when p2 fails the duplicate-key check.
    require(presenters.isNotEmpty()) { "No presenters given" }
    presenters.forEach { (savedStateKey, presenter) ->
        manageLifecycleOf(presenter, this, savedStateKey)
    }
}

/**
 * Core binding step shared by every overload. Calls that omit a key all use the default one, so a
 * second key-less binding on the same host fails the check below.
 */
private fun <V : PresenterView, P : Presenter<in V>> manageLifecycleOf(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        presenter: P,
        presenterView: V,
        savedStateKey: String = "com.melsanor.apputils.PRESENTER_STATE",
) {
    // The cast is unchecked, so an existing helper is reused whatever V and P it was first created
    // for.
    val lifecycleFragmentManager = ((fragmentManager.findFragmentByTag(TAG_PRESENTER_LIFECYCLE_FRAGMENT) as PresenterLifecycleFragment<V, P>?)
        ?: run {
            PresenterLifecycleFragment<V, P>().also {
                fragmentManager.beginTransaction().apply {
                    add(it, TAG_PRESENTER_LIFECYCLE_FRAGMENT)
                    // commitNow adds the helper synchronously, so a later call made right away
                    // finds it by tag instead of adding a second one; like other commits, it
                    // throws if the host state has already been saved.
                    commitNow()
                }
            }
        }).apply {
        // Throws IllegalStateException when the key is taken. The message tells apart the same
        // presenter instance, compared by identity, from a different presenter reusing the key.
        check(!lifecycleObservers.containsKey(savedStateKey)) {
            val stateObserver = lifecycleObservers[savedStateKey]
            when {
                stateObserver?.presenter === presenter -> "The same presenter cannot be added twice"
                else                                   -> "There is already a presenter with the saved state key " +
                        "'$savedStateKey'. Please specify another saved state key."
            }
        }
    }
    // The map entry is stored before addObserver, so it already exists when callbacks run.
    // addObserver replays past events up to the owner's current state, so a binding made during
    // onResume at once receives the create, start and resume events.
    PresenterLifecycleFragment.LifecyclePresenterObserver(presenter, presenterView, savedStateKey).also {
        lifecycleFragmentManager.lifecycleObservers[savedStateKey] = it
        lifecycleOwner.lifecycle.addObserver(it)
    }
}

@Suppress("DEPRECATION")
@Deprecated(
    message = "Use bindPresenterToLifecycle or bindPresenterToLifecycle",
    replaceWith = ReplaceWith(
        expression = "bindPresenterToLifecycle(presenter, presenterView)",
        imports = ["com.melsanor.apputils.appcompat.mvp.bindPresenterToLifecycle"],
    ),
)
fun <V : PresenterView, P : Presenter<in V>> Fragment.manageLifecycleOf(
        presenter: P,
        presenterView: V,
) {
    // The helper goes into childFragmentManager, and the observer follows this Fragment's own
    // lifecycle, not its view lifecycle.
    manageLifecycleOf(
        fragmentManager = childFragmentManager,
        lifecycleOwner = this,
        presenter = presenter,
        presenterView = presenterView,
    )
}

@Suppress("DEPRECATION")
@Deprecated(
    message = "Use bindPresenterToLifecycle or bindPresenterToLifecycle",
    replaceWith = ReplaceWith(
        expression = "bindPresenterToLifecycle(presenter, presenterView, savedStateKey = savedStateKey)",
        imports = ["com.melsanor.apputils.appcompat.mvp.bindPresenterToLifecycle"],
    ),
)
fun <V : PresenterView, P : Presenter<in V>> Fragment.manageLifecycleOf(
        presenter: P,
        presenterView: V,
        savedStateKey: String,
) {
    manageLifecycleOf(
        fragmentManager = childFragmentManager,
        lifecycleOwner = this,
        presenter = presenter,
        presenterView = presenterView,
        savedStateKey = savedStateKey,
    )
}

@Suppress("DEPRECATION")
@Deprecated("This function will be removed without replacement")
fun <V : PresenterView, P : Presenter<in V>> Fragment.manageLifecyclesOf(
        presenterView: V,
        vararg presenters: Pair<String, P>,
) {
    // Empty input throws IllegalArgumentException. Every pair shares presenterView and is bound in
    // order, so pairs ahead of a failing duplicate key stay registered.
    require(presenters.isNotEmpty()) { "No presenters given" }
    presenters.forEach { (savedStateKey, presenter) ->
        manageLifecycleOf(presenter, presenterView, savedStateKey)
    }
}

/**
 * Manage the lifecycle of a [Presenter] being attached to a [FragmentActivity].
 * The [presenter] life cycle will follow the `this` [FragmentActivity] lifecycle.
 *
 * This is a commodity method that uses `this` both as [FragmentActivity] and
 * its own [PresenterView]. Use [manageLifecycleOf] if you want to pass another
 * view as the presenter [PresenterView].
 */
@Suppress("DEPRECATION")
@Deprecated(
    message = "Use bindPresenterToLifecycle",
    replaceWith = ReplaceWith(
        expression = "bindPresenterToLifecycle(presenter)",
        imports = ["com.melsanor.apputils.appcompat.mvp.bindPresenterToLifecycle"],
    ),
)
fun <V, P> V.manageLifecycleOf(presenter: P)
        where V : FragmentActivity,
              V : PresenterView,
              P : Presenter<in V> {
    // Resolves to the FragmentActivity overload that takes an explicit view, with this as the view
    // and the default key.
    manageLifecycleOf(presenter, this)
}

/**
 * Keyed variant for an activity acting as its own view; the key must differ from every key already
 * bound on this activity.
 */
@Suppress("DEPRECATION")
@Deprecated(
    message = "Use bindPresenterToLifecycle",
    replaceWith = ReplaceWith(
        expression = "bindPresenterToLifecycle(presenter, savedStateKey = savedStateKey)",
        imports = ["com.melsanor.apputils.appcompat.mvp.bindPresenterToLifecycle"],
    ),
)
fun <V, P> V.manageLifecycleOf(presenter: P, savedStateKey: String)
        where V : FragmentActivity,
              V : PresenterView,
              P : Presenter<in V> {
    manageLifecycleOf(presenter, this, savedStateKey)
}

@Suppress("DEPRECATION")
@Deprecated("This function will be removed without replacement")
fun <V, P> V.manageLifecyclesOf(vararg presenters: Pair<String, P>)
        where V : FragmentActivity,
              V : PresenterView,
              P : Presenter<in V> {
    // Same validation and in-order registration without rollback as the Fragment variant, with the
    // activity itself as the view.
    require(presenters.isNotEmpty()) { "No presenters given" }
    presenters.forEach { (savedStateKey, presenter) ->
        manageLifecycleOf(presenter, this, savedStateKey)
    }
}

@Suppress("DEPRECATION")
@Deprecated(
    message = "Use bindPresenterToLifecycle",
    replaceWith = ReplaceWith(
        expression = "bindPresenterToLifecycle(presenter, presenterView)",
        imports = ["com.melsanor.apputils.appcompat.mvp.bindPresenterToLifecycle"],
    ),
)
fun <V : PresenterView, P : Presenter<in V>> FragmentActivity.manageLifecycleOf(
        presenter: P,
        presenterView: V,
) {
    // For activities the helper lives in supportFragmentManager, and the observer is added to the
    // activity lifecycle.
    manageLifecycleOf(
        fragmentManager = supportFragmentManager,
        lifecycleOwner = this,
        presenter = presenter,
        presenterView = presenterView,
    )
}

/**
 * Keyed form for an activity; a key reused on the same activity throws from the check in the core
 * function.
 */
@Suppress("DEPRECATION")
@Deprecated(
    message = "Use bindPresenterToLifecycle",
    replaceWith = ReplaceWith(
        expression = "bindPresenterToLifecycle(presenter, presenterView, savedStateKey = savedStateKey)",
        imports = ["com.melsanor.apputils.appcompat.mvp.bindPresenterToLifecycle"],
    ),
)
fun <V : PresenterView, P : Presenter<in V>> FragmentActivity.manageLifecycleOf(
        presenter: P,
        presenterView: V,
        savedStateKey: String,
) {
    manageLifecycleOf(
        fragmentManager = supportFragmentManager,
        lifecycleOwner = this,
        presenter = presenter,
        presenterView = presenterView,
        savedStateKey = savedStateKey,
    )
}

@Suppress("DEPRECATION")
@Deprecated("This function will be removed without replacement")
fun <V : PresenterView, P : Presenter<in V>> FragmentActivity.manageLifecyclesOf(
        presenterView: V,
        vararg presenters: Pair<String, P>,
) {
    // Empty input throws IllegalArgumentException. Pairs bind in order under presenterView, and
    // earlier pairs remain bound if a later key collides.
    require(presenters.isNotEmpty()) { "No presenters given" }
    presenters.forEach { (savedStateKey, presenter) ->
        manageLifecycleOf(presenter, presenterView, savedStateKey)
    }
}

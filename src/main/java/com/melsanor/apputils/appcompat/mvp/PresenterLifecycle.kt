@file:JvmName("PresenterLifecycle")

package com.melsanor.apputils.appcompat.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import com.melsanor.apputils.common.mvp.Presenter
import com.melsanor.apputils.common.mvp.PresenterView

/**
 * Binds this [Presenter] to the lifecycle state of this [PresenterView].
 * Automatically saves the presenter state in the saved state registry under [savedStateKey].
 *
 * If you are using multiple of these per activity, you must set unique savedStateKeys for them.
 */
@Suppress("unused")
fun <V, P : Presenter<in V>> V.bindPresenterToLifecycle(presenter: P, lifecycle: Lifecycle = this.lifecycle, savedStateKey: String = "com.melsanor.apputils.PRESENTER_STATE") where V : PresenterView, V : SavedStateRegistryOwner =
    presenter.bindToLifecycle(this, lifecycle, savedStateRegistry, savedStateKey)

/** Use this when the view is not a [SavedStateRegistryOwner] */
@Suppress("unused")
fun <V, P : Presenter<in V>> V.bindPresenterToLifecycle(presenter: P, savedStateRegistry: SavedStateRegistry, savedStateKey: String = "com.melsanor.apputils.PRESENTER_STATE") where V : PresenterView, V : LifecycleOwner =
    presenter.bindToLifecycle(this, lifecycle, savedStateRegistry, savedStateKey)

/**
 * Binds this [Presenter] to the lifecycle state of this [PresenterView].
 * Use if you want to save this presenter's state in a specific registry under a specific key.
 */
@Suppress("unused")
fun <V : PresenterView, P : Presenter<in V>> V.bindPresenterToLifecycle(presenter: P, lifecycle: Lifecycle, savedStateRegistry: SavedStateRegistry, savedStateKey: String = "com.melsanor.apputils.PRESENTER_STATE") =
    presenter.bindToLifecycle(this, lifecycle, savedStateRegistry, savedStateKey)

/**
 * Use this when the view is not the owner of the lifecycle and registry.
 */
@Suppress("unused")
fun <V : PresenterView, P : Presenter<in V>> SavedStateRegistryOwner.bindPresenterToLifecycle(presenter: P, view: V, lifecycle: Lifecycle = this.lifecycle, savedStateKey: String = "com.melsanor.apputils.PRESENTER_STATE") =
    presenter.bindToLifecycle(view, lifecycle, savedStateRegistry, savedStateKey)

/**
 * Use this when the view is another object and the owner has no registry of its own.
 */
@Suppress("unused")
fun <V : PresenterView, P : Presenter<in V>> LifecycleOwner.bindPresenterToLifecycle(presenter: P, view: V, savedStateRegistry: SavedStateRegistry, savedStateKey: String = "com.melsanor.apputils.PRESENTER_STATE") =
    presenter.bindToLifecycle(view, lifecycle, savedStateRegistry, savedStateKey)

/**
 * Each call adds a new observer, so binding twice attaches the presenter twice. If the lifecycle
 * is already past CREATED, the missed events are replayed at once.
 */
fun <V : PresenterView, P : Presenter<in V>> P.bindToLifecycle(view: V, lifecycle: Lifecycle, savedStateRegistry: SavedStateRegistry, savedStateKey: String = "com.melsanor.apputils.PRESENTER_STATE") =
    lifecycle.addObserver(LifecyclePresenterObserver(this, view, savedStateRegistry, savedStateKey))

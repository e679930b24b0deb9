package com.melsanor.apputils.common.mvp

import android.os.Parcelable

/**
 * A presenter driven through its view's lifecycle: [attach], [restoreState], [start], then [stop], [createSavedState]
 * and [detach].
 */
interface Presenter<in V : PresenterView> {
    fun attach(view: V)

    /**
     * May receive null, since createSavedState may return null.
     */
    fun restoreState(savedState: Parcelable?)

    fun start()

    fun stop()

    fun createSavedState(): Parcelable?

    fun detach()
}

/** The view a [Presenter] is attached to. */
interface PresenterView

/** The model a [BasePresenter] represents. */
interface PresenterModel

/**
 * Inside the marked DSL, receivers of outer blocks cannot be used implicitly from inner ones.
 */
@DslMarker
annotation class StateRestorationDsl

package com.melsanor.apputils.common.mvp

import android.os.Parcelable

/**
 * A [BasePresenter] child that allows for receiving and saving [Parcelable] state in a type-safe way.
 *
 * You should override [onCreateState] and [onRestoreState], saving state relevant to the presenter's logic.
 *
 * @see BasePresenter
 */
@Deprecated(message = "Use BasePresenter with the stateRestoration extension")
abstract class BaseStatePresenter<V : PresenterView, M: PresenterModel, S : Parcelable>(
        model: M
) : BasePresenter<V, M>(model) {
    /**
     * Uses the stateRestoration default key, so a second stateRestoration call in a subclass with
     * that same default key competes for the same bundle slot.
     */
    init {
        // onRestoreState takes a non-null S, so it runs only when a saved value exists.
        stateRestoration<S> {
            saveState(::onCreateState)
            restoreStateNotNull(::onRestoreState)
        }
    }

    /**
     * Called when the presenter saves its state. Your implementation should return a [Parcelable] specific to your presenter.
     *
     * @return The [Parcelable] of type [S] to be passed to [onRestoreState].
     *
     * @see onRestoreState
     */
    protected abstract fun onCreateState(): S

    /**
     * Called when the presenter restores its state. Your implementation should correctly handle
     * the restored [Parcelable].
     *
     * @param state The [Parcelable] specified in your presenter from [onCreateState].
     *
     * @see onCreateState
     */
    protected abstract fun onRestoreState(state: S)
}

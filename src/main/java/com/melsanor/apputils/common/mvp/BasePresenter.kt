package com.melsanor.apputils.common.mvp

import android.os.Bundle
import android.os.Parcelable

/**
 * A basic, generic Presenter.
 *
 * @param V The type of the view that this Presenter expects.
 * @param M The type of the model that this Presenter expects.
 * @property model The model that this Presenter represents, provided in the constructor.
 */
abstract class BasePresenter<V : PresenterView, out M : PresenterModel>(@JvmField protected val model: M) : Presenter<V> {

    /**
     * Extensions get the same lifecycle callbacks as the presenter, always before the presenter's
     * own hook of the same name.
     */
    interface Extension<P : BasePresenter<*, *>> {

        val key: Key<*>

        interface Key<E : Extension<*>>

        fun onInstalled(presenter: P) = Unit

        /**
         * Uninstalling is refused unless an extension overrides this.
         */
        fun onUninstalled(presenter: P): Unit = throw UnsupportedOperationException("This extension ($this) cannot be uninstalled")

        fun onAttach(presenter: P) = Unit

        fun onDetach(presenter: P) = Unit

        fun onStart(presenter: P) = Unit

        fun onStop(presenter: P) = Unit

        fun onRestoreState(presenter: P, savedInstanceState: Bundle?) = Unit

        fun onSaveInstanceState(presenter: P, outState: Bundle) = Unit
    }

    /** Exposes the current view. May not be called after [detach] or before [attach]. */
    val view: V
        get() = _view ?: error("View is not attached")

    /** `true` if the presenter is currently attached to a view. */
    val isAttached: Boolean
        get() = _view != null

    /** `true` if the presenter is currently started. */
    var isStarted: Boolean = false
        private set

    private var _view: V? = null

    /** A list of presenter extensions, used for extending the basic Presenter functionality. */
    internal var extensions: MutableList<Extension<BasePresenter<*, *>>>? = null

    /** Flag set during [restoreState] and unset during [attach] to check that [restoreState] won't be called twice. */
    private var isRestored: Boolean = false

    init {
        // Every default setup registered before construction runs here, so setups can install
        // extensions on each new presenter.
        basePresenterSetup.forEach { setup -> setup(this) }
    }

    override fun attach(view: V) {
        // Attaching twice fails; a presenter holds one view at a time.
        check(!isAttached) { "The presenter is already attached" }

        this._view = view

        // Unset the restored flag before attach
        isRestored = false

        // The view is set first so extensions can read it during onAttach.
        extensions?.forEach { it.onAttach(this) }
        onAttach()
    }

    override fun restoreState(savedState: Parcelable?) {
        check(isAttached) { "Cannot restore state without being attached" }
        check(!isStarted) { "Cannot restore state in a started presenter" }
        // restoreState must run exactly once per attach, between attach and start; attach clears
        // this flag.
        check(!isRestored) { "State has already been restored" }

        isRestored = true

        // Only null or a Bundle is accepted, matching what createSavedState produces.
        require(savedState == null || savedState is Bundle)

        extensions?.forEach { it.onRestoreState(this, savedState as Bundle?) }
    }

    override fun start() {
        check(isAttached) { "Cannot start without being attached" }
        check(!isStarted) { "The presenter is already started" }
        // Starting without restoring state fails, even when there is no saved state to pass.
        check(isRestored) { "restoreState was not called prior to starting the presenter" }

        this.isStarted = true

        extensions?.forEach { it.onStart(this) }
        onStart()
    }

    override fun stop() {
        // Stopping a presenter that is not started fails.
        check(isStarted) { "The presenter is already stopped" }

        this.isStarted = false

        extensions?.forEach { it.onStop(this) }
        onStop()
    }

    override fun createSavedState(): Parcelable {
        return Bundle().also { savedInstanceState ->
            extensions?.forEach { it.onSaveInstanceState(this, savedInstanceState) }
        }
    }

    override fun detach() {
        // Order of teardown is stop then detach; detaching while started fails.
        check(!isStarted) { "Cannot detach a started presenter" }
        check(isAttached) { "The presenter is already detached" }

        // The view is cleared before extensions run, so onDetach callbacks cannot read it.
        this._view = null

        extensions?.forEach { it.onDetach(this) }
        onDetach()
    }

    /**
     * Method that can be overridden by subclasses, run at the end of [start]
     */
    protected open fun onStart() {}

    /**
     * Method that can be overridden by subclasses, run at the end of [stop]
     */
    protected open fun onStop() {}

    /**
     * Method that can be overridden by subclasses, run at the end of [attach]
     */
    protected open fun onAttach() {}

    /**
     * Method that can be overridden by subclasses, run at the end of [detach]
     */
    protected open fun onDetach() {}

    companion object {

        /** A list of all the default setup callbacks, invoked for every new [BasePresenter] on creation. */
        private var basePresenterSetup: List<(BasePresenter<*, *>) -> Unit> = emptyList()

        /**
         * Run the provided [setup] callback as a part of the default presenter setup.
         * This setup will be run every time a new [BasePresenter] instance is created.
         */
        fun defaultSetup(setup: (BasePresenter<*, *>) -> Unit) {
            // The same callback instance is added only once; others are appended in registration
            // order.
            if (setup !in basePresenterSetup) {
                basePresenterSetup = if (basePresenterSetup.isEmpty()) listOf(setup) else basePresenterSetup + setup
            }
        }
    }

}

package com.melsanor.apputils.common.mvp

import android.os.Bundle
import timber.log.Timber

/**
 * Presenter [Extension][BasePresenter.Extension] that logs all the lifecycle events using [Timber][timber.log.Timber].
 *
 * To use it in your [BasePresenter] you should install it using
 *
 * ```
 * class MyPresenter(model: MyModel) : BasePresenter<MyView, MyModel>(model) {
 *     init {
 *         install(PresenterLifecycleLogging)
 *     }
 *
 *     // the rest of the code goes here
 * }
 * ```
 *
 * The log messages have the tag "PresenterLogging".
 *
 * @param logger The logger used by the extension, also used as its [key][BasePresenter.Extension.Key].
 */
class PresenterLifecycleLogging(private val logger: Logger) : BasePresenter.Extension<BasePresenter<*, *>> {
    /**
     * The logger doubles as the key, so two instances with different loggers can be installed side
     * by side while a repeated logger maps to one slot.
     */
    override val key: BasePresenter.Extension.Key<*>
        get() = logger

    override fun onAttach(presenter: BasePresenter<*, *>) {
        logger.log("onAttach")
    }

    override fun onRestoreState(presenter: BasePresenter<*, *>, savedInstanceState: Bundle?) {
        logger.log("onRestoreState")
    }

    override fun onStart(presenter: BasePresenter<*, *>) {
        logger.log("onStart")
    }

    override fun onStop(presenter: BasePresenter<*, *>) {
        logger.log("onStop")
    }

    override fun onSaveInstanceState(presenter: BasePresenter<*, *>, outState: Bundle) {
        logger.log("onSaveInstanceState")
    }

    override fun onDetach(presenter: BasePresenter<*, *>) {
        logger.log("onDetach")
    }

    /**
     * Overridden with an empty body so uninstalling produces no log line.
     */
    override fun onUninstalled(presenter: BasePresenter<*, *>) {
    }

    interface Logger : BasePresenter.Extension.Key<PresenterLifecycleLogging> {
        fun log(message: String)
    }

    /**
     * Messages go through a "%s" format so any percent signs in the message are printed literally
     * rather than read as format specifiers.
     */
    private class TimberLogger(val tag: String = "PresenterLogging") : Logger {
        override fun log(message: String) = Timber.tag(tag).v("%s", message)
    }

    /**
     * The companion delegates to a shared instance using the default tag, which lets
     * install(PresenterLifecycleLogging) work without constructing one.
     */
    companion object : BasePresenter.Extension<BasePresenter<*, *>> by PresenterLifecycleLogging(TimberLogger()) {
        /**
         * Creates an instance using a Timber with a different tag.
         *
         * @param tag The tag use on all the logs.
         */
        fun createWithTag(tag: String) = PresenterLifecycleLogging(TimberLogger(tag))
    }
}

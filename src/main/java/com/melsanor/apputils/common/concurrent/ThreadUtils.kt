/*
 * Static entry point for main-thread checks and scheduling. Every call goes through a swappable
 * Implementation, which defaults to AndroidThreadUtils until one is set. reset clears the override
 * and brings the default back. The check methods report a mismatch through logWrongThreadError,
 * and whether execution stops depends on that implementation.
 */
package com.melsanor.apputils.common.concurrent

object ThreadUtils {
    /**
     * Stays null until someone sets an implementation; the getter then falls back to
     * AndroidThreadUtils.
     */
    private var _implementation: Implementation? = null
    @JvmStatic
    var implementation: Implementation
        get() = _implementation ?: AndroidThreadUtils
        set(newImplementation) {
            _implementation = newImplementation
        }

    fun reset() {
        _implementation = null
    }

    @JvmStatic
    @JvmOverloads
    fun ensureMainThread(message: String = "You must call this method on the main thread") {
        // If the implementation returns instead of throwing, the caller goes on running on the
        // wrong thread.
        if (!isOnMainThread) {
            implementation.logWrongThreadError(message)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun ensureNotMainThread(message: String = "You cannot call this method on the main thread") {
        if (isOnMainThread) {
            implementation.logWrongThreadError(message)
        }
    }

    @JvmStatic
    fun defer(runnable: Runnable) {
        // Only allowed from the main thread. The runnable is queued with delay 0, so it runs after
        // the current main-thread work instead of inline.
        ensureMainThread()
        implementation.postDelayedOnMainThread(runnable, 0)
    }

    @JvmStatic
    fun delay(runnable: Runnable, delay: Long) {
        implementation.postDelayedOnMainThread(runnable, delay)
    }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        // Already on main, so the runnable runs synchronously; from any other thread it is queued
        // with delay 0.
        if (isOnMainThread) {
            runnable.run()
        } else {
            implementation.postDelayedOnMainThread(runnable, 0)
        }
    }

    @JvmStatic
    val isOnMainThread: Boolean
        get() = implementation.isOnMainThread()

    interface Implementation {
        fun isOnMainThread(): Boolean
        fun postDelayedOnMainThread(runnable: Runnable, delay: Long)
        // Declared as returning Unit, so an implementation may log without throwing.
        fun logWrongThreadError(message: String)
    }
}

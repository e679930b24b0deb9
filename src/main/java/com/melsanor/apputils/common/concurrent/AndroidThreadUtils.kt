/*
 * Android backend for ThreadUtils: it finds the main thread by comparing loopers, posts work
 * through a Handler on the main looper, and logs then throws a WrongThreadError on a thread
 * mismatch.
 */
package com.melsanor.apputils.common.concurrent

import android.os.Handler
import android.os.Looper
import com.melsanor.apputils.common.util.removeClassFromStacktrace
import timber.log.Timber

object AndroidThreadUtils : ThreadUtils.Implementation {
    const val TAG = "ThreadUtils"

    /**
     * Built once, when the object is first used, and bound to the main looper, so posted runnables
     * always run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Declared as Nothing because it always throws after logging, so callers never continue past a
     * failed thread check.
     */
    override fun logWrongThreadError(message: String): Nothing {
        val error = WrongThreadError(message).apply {
            removeClassFromStacktrace(ThreadUtils::class.java)
        }

        Timber.tag(TAG).e(error, message)
        throw error
    }

    override fun isOnMainThread(): Boolean {
        // A thread without a looper has a null myLooper, so it counts as not the main thread.
        return Looper.getMainLooper() == Looper.myLooper()
    }

    override fun postDelayedOnMainThread(runnable: Runnable, delay: Long) {
        // Handler.postDelayed takes the delay in milliseconds.
        mainHandler.postDelayed(runnable, delay)
    }
}

/*
 * Backs the SimpleHandler API with an android.os.Handler bound to a Looper, so messages and
 * runnables run on that Looper's thread. The four abstract SimpleHandler operations map one to one
 * onto Handler calls.
 */
package com.melsanor.apputils.common.util

import android.os.Handler
import android.os.Looper

/**
 * Implementation of [SimpleHandler] using Android's [Handler].
 * 
 * [callback] may be provided optionally to process messages.
 */
class SimpleAndroidHandler @JvmOverloads constructor(
    looper: Looper = Looper.myLooper() ?: throw IllegalArgumentException("This thread has no looper prepared"),
    callback: Handler.Callback? = null
) : SimpleHandler() {
    /**
     * Alternate constructor to use looper for this thread.
     */
    constructor(callback: Handler.Callback?) : this(Looper.myLooper()
            ?: throw IllegalArgumentException("This thread has no looper prepared"), callback)

    /**
     * When no looper is passed, the calling thread must already have one prepared, or construction
     * fails with IllegalArgumentException.
     */
    private val handler = Handler(looper, callback)

    override fun sendMessageDelayed(what: Int, arg1: Int, arg2: Int, obj: Any?, delay: Long) {
        handler.sendMessageDelayed(handler.obtainMessage(what, arg1, arg2, obj), delay)
    }

    override fun postDelayed(runnable: Runnable, delay: Long) {
        handler.postDelayed(runnable, delay)
    }

    override fun removeMessages(what: Int, obj: Any?) {
        handler.removeMessages(what, obj)
    }

    override fun removeCallback(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}

/*
 * Defines a message and runnable scheduling contract. Subclasses implement four primitives. Every
 * non-abstract overload here fills any missing arg1, arg2 and obj with 0, 0 and null and then
 * forwards, using delay 0 for immediate sends.
 */
package com.melsanor.apputils.common.util

/**
 * Simple subset of Android's [Handler].
 * 
 * Can be used where Android's Handler is not available.
 */
abstract class SimpleHandler {
    fun sendMessage(what: Int, obj: Any) {
        sendMessage(what, 0, 0, obj)
    }

    fun sendMessage(what: Int, arg1: Int, obj: Any) {
        sendMessage(what, arg1, 0, obj)
    }

    @JvmOverloads
    fun sendMessage(what: Int, arg1: Int = 0, arg2: Int = 0, obj: Any? = null) {
        sendMessageDelayed(what, arg1, arg2, obj, 0)
    }

    fun sendMessageDelayed(what: Int, delay: Long) {
        sendMessageDelayed(what, 0, 0, null, delay)
    }

    fun sendMessageDelayed(what: Int, obj: Any, delay: Long) {
        sendMessageDelayed(what, 0, 0, obj, delay)
    }

    fun sendMessageDelayed(what: Int, arg1: Int, obj: Any, delay: Long) {
        sendMessageDelayed(what, arg1, 0, obj, delay)
    }

    fun post(runnable: Runnable) {
        postDelayed(runnable, 0)
    }

    /**
     * A null obj removes messages with this what regardless of their obj, when backed by Android's
     * Handler.
     */
    fun removeMessages(what: Int) {
        removeMessages(what, null)
    }

    abstract fun sendMessageDelayed(what: Int, arg1: Int, arg2: Int, obj: Any?, delay: Long)

    abstract fun postDelayed(runnable: Runnable, delay: Long)

    abstract fun removeMessages(what: Int, obj: Any?)

    abstract fun removeCallback(runnable: Runnable)
}

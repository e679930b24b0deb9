/*
 * Kotlin top-level wrappers around ThreadUtils. The inline variants build their message only when
 * the thread check fails, and all of them use the current ThreadUtils implementation.
 */
@file:JvmName("ThreadUtilsKt")

package com.melsanor.apputils.common.concurrent

fun ensureMainThread() {
    ThreadUtils.ensureMainThread()
}

/**
 * Inlined, so the supplier lambda is evaluated only on a wrong thread and no lambda object is
 * created.
 */
inline fun ensureMainThread(messageSupplier: () -> String) {
    if (!isOnMainThread) {
        ThreadUtils.implementation.logWrongThreadError(messageSupplier())
    }
}

fun ensureNotMainThread() {
    ThreadUtils.ensureNotMainThread()
}

inline fun ensureNotMainThread(messageSupplier: () -> String) {
    if (isOnMainThread) {
        ThreadUtils.implementation.logWrongThreadError(messageSupplier())
    }
}

/**
 * Must be called on the main thread, because ThreadUtils.defer checks that first.
 */
fun deferOnMain(callback: () -> Unit) = ThreadUtils.defer(Runnable { callback() })

fun delayOnMain(delay: Long, callback: () -> Unit) = ThreadUtils.delay(Runnable { callback() }, delay)

fun runOnMain(callback: () -> Unit) {
    // Same logic as ThreadUtils.runOnMainThread, applied to a Kotlin lambda.
    if (isOnMainThread) {
        callback()
    } else {
        ThreadUtils.implementation.postDelayedOnMainThread(Runnable { callback() }, 0)
    }
}

val isOnMainThread: Boolean
    get() = ThreadUtils.isOnMainThread

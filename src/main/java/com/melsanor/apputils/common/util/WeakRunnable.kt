package com.melsanor.apputils.common.util

import java.lang.ref.WeakReference

/**
 * A [Runnable] that is a [WeakReference] wrapper of another [Runnable].  This allows using [Runnable]s
 * without having to worry about leaking Activity/Context/View/etc instances in those [Runnable]s.
 */
public class WeakRunnable internal constructor(wrapped: Runnable) : WeakReference<Runnable>(wrapped), Runnable {
    /**
     * Does nothing once the wrapped Runnable has been collected.
     */
    override fun run() = get()?.run() ?: Unit
}

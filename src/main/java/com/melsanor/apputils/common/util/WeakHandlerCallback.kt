package com.melsanor.apputils.common.util

import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

/**
 * A [Handler.Callback] that is a [WeakReference] wrapper of another [Handler.Callback]. This allows
 * using callbacks without having to worry about leaking Activity/Context/View/etc instances in
 * those callbacks.
 */
public class WeakHandlerCallback internal constructor(
        callback: Handler.Callback
) : WeakReference<Handler.Callback>(callback), Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        // Once the wrapped callback is collected, messages are reported as unhandled.
        return get()?.handleMessage(msg) ?: false
    }
}

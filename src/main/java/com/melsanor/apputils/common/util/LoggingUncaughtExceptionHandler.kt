package com.melsanor.apputils.common.util

import android.os.Build
import android.os.DeadObjectException
import android.os.Process
import android.util.Log

/**
 * This class only exists so we can get writes in the logs when app crashes occur on certain
 * versions of Android.
 *
 * Use the static method [setupIfNeeded] to install the
 * [Thread.UncaughtExceptionHandler].
 */
class LoggingUncaughtExceptionHandler private constructor(private val defaultHandler: Thread.UncaughtExceptionHandler) : Thread.UncaughtExceptionHandler {

    /**
     * This flag stops a crash that happens while logging or forwarding from being logged again.
     * The later call goes straight to the default handler.
     */
    private var crashing = false

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            if (crashing) return
            crashing = true
            Log.e(TAG, "FATAL EXCEPTION: " + t.name + "\n" + "PID: " + Process.myPid(), e)
        } catch (t2: Throwable) {
            // A DeadObjectException means the system process is unreachable, so trying to log
            // again would only fail in the same way.
            if (t2 !is DeadObjectException) {
                // very best effort - as good as it gets
                try {
                    Log.e(TAG, "Error reporting crash", t2)
                } catch (ignored: Throwable) {
                }
            }
        } finally {
            // Just forward to default handler
            defaultHandler.uncaughtException(t, e)
        }
    }

    companion object {
        private const val TAG = "AndroidRuntime"

        /**
         * Ensures a [LoggingUncaughtExceptionHandler] is installed.
         */
        @JvmStatic
        fun setupIfNeeded() {
            // The handler is installed only on API 26 and above.
            if (Build.VERSION.SDK_INT >= 26) {
                // This type check makes repeated calls harmless, so the handler is never wrapped
                // twice.
                if (Thread.getDefaultUncaughtExceptionHandler() !is LoggingUncaughtExceptionHandler) {
                    val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
                    val newHandler = LoggingUncaughtExceptionHandler(oldHandler)
                    Thread.setDefaultUncaughtExceptionHandler(newHandler)
                }
            }
        }
    }
}

/*
 * Ties a coroutine scope to the presenter's started period. onStart creates a fresh scope and
 * resumes every coroutine parked in awaitStarted, and onStop cancels the scope and clears it.
 * awaitStarted returns at once while a scope exists, and otherwise parks the caller until the next
 * start.
 */
package com.melsanor.apputils.common.mvp

import com.melsanor.apputils.common.concurrent.ThreadUtils
import com.melsanor.apputils.common.concurrent.isOnMainThread
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine

@ExperimentalCoroutinesExtensions
internal class StartedCoroutinesExtension(
    context: CoroutineContext = defaultPresenterContext
) : BaseCoroutinesExtension(context) {
    companion object Key : BasePresenter.Extension.Key<StartedCoroutinesExtension>
    override val key: BasePresenter.Extension.Key<*> = Key

    /**
     * Created by the first caller that has to wait. It is cleared in onStart before the waiters
     * are resumed, so a waiter that parks again goes into a new list.
     */
    private var pendingContinuations: CopyOnWriteArrayList<Continuation<Unit>>? = null

    override fun onStart(presenter: BasePresenter<*, *>) {
        // SupervisorJob keeps one failing child from cancelling its sibling coroutines in this
        // scope.
        scope = CoroutineScope(context + SupervisorJob())

        pendingContinuations?.let {
            pendingContinuations = null
            it.forEach { continuation -> continuation.resume(Unit) }
        }
    }

    override fun onStop(presenter: BasePresenter<*, *>) {
        // Throws IllegalStateException if onStop arrives without a matching onStart.
        checkNotNull(scope).cancel()
        scope = null
    }

    internal suspend fun awaitStarted() {
        if (!isOnMainThread) {
            ThreadUtils.implementation.logWrongThreadError("Calling awaitStarted on a background thread could lead to race conditions")
        }

        if (scope != null) return

        // Resumed from onStart. The recursive call after it returns if the scope is still set, or
        // parks again if onStop ran in between.
        suspendCancellableCoroutine<Unit> { continuation ->
            (pendingContinuations ?: CopyOnWriteArrayList<Continuation<Unit>>().also { pendingContinuations = it })
                .add(continuation)
            // Removes a cancelled waiter so that onStart does not resume it.
            continuation.invokeOnCancellation { pendingContinuations?.remove(continuation) }
        }

        // Check again once resumed
        return awaitStarted()
    }
}

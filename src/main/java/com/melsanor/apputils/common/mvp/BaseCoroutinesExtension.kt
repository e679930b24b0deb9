package com.melsanor.apputils.common.mvp

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Base coroutine extension, handling the context and the scope of coroutines.
 */
abstract class BaseCoroutinesExtension(
        context: CoroutineContext
) : BasePresenter.Extension<BasePresenter<*, *>> {

    init {
        // The job is supplied per scope, so a job in the context would be shared by every scope
        // built from it.
        require(context[Job.Key] == null) {
            "Contexts cannot contain a job"
        }
    }

    /** The scope of the running coroutines, or `null` while none is active. */
    internal var scope: CoroutineScope? = null

    var context: CoroutineContext = context
        set(value) {
            require(value[Job.Key] == null) {
                "Contexts cannot contain a job"
            }

            // Changing the context is only allowed while no scope exists, since a live scope keeps
            // the old context.
            check(scope == null) {
                "You cannot switch contexts while the scope is active"
            }

            field = value
        }
}

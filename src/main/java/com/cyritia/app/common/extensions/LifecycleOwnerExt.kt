/*
 * Collects a Flow in the owner's lifecycleScope, so collection pauses while the lifecycle is below
 * the chosen state and is cancelled once the owner is destroyed.
 */
package com.cyritia.app.common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Shorthand that defers to the started-state variant with a plain observer.
 */
fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, observer: (T) -> Unit) {
    collectFlowWhenStarted(flow, observer)
}

fun <T> LifecycleOwner.collectFlowWhenStarted(flow: Flow<T>, observer: (T) -> Unit) {
    lifecycleScope.launchWhenStarted {
        flow.collect { value ->
            coroutineContext.ensureActive()
            observer(value)
        }
    }
}

fun <T> LifecycleOwner.collectFlowWhenStarted(flow: Flow<T>, observer: CoroutineScope.(T) -> Unit) {
    lifecycleScope.launchWhenStarted {
        flow.collect { value ->
            coroutineContext.ensureActive()
            // Passes the launching coroutine's scope as receiver, so the observer can start child
            // work tied to this collection.
            observer(this, value)
        }
    }
}

fun <T> LifecycleOwner.collectFlowWhenResumed(flow: Flow<T>, observer: (T) -> Unit) {
    lifecycleScope.launchWhenResumed {
        flow.collect { value ->
            coroutineContext.ensureActive()
            observer(value)
        }
    }
}

fun <T> LifecycleOwner.collectFlowWhenCreated(flow: Flow<T>, observer: (T) -> Unit) {
    lifecycleScope.launchWhenCreated {
        flow.collect { value ->
            coroutineContext.ensureActive()
            observer(value)
        }
    }
}

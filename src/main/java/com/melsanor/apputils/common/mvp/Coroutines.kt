package com.melsanor.apputils.common.mvp

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The default [CoroutineContext] to use for presenter coroutines.
 *
 * NOTE: You can either set this parameter before starting any coroutines in the application, or
 * for a single presenter by explicitly setting [attachedContext] or [startedContext] prior to starting
 * the coroutine.
 */
@ExperimentalCoroutinesExtensions
var defaultPresenterContext: CoroutineContext = Dispatchers.Main.immediate

// Each accessor installs the coroutines extension on the presenter on first use.
@ExperimentalCoroutinesExtensions
var BasePresenter<*, *>.attachedContext: CoroutineContext
    get() {
        // Looks up the extension by key before installing, so repeated access reuses one instance
        // per presenter instead of installing duplicates.
        val extension = get(AttachedCoroutinesExtension.Key)
                ?: AttachedCoroutinesExtension().also { install(it) }
        return extension.context
    }
    set(value) {
        val extension = get(AttachedCoroutinesExtension.Key)
                ?: AttachedCoroutinesExtension().also { install(it) }
        extension.context = value
    }

/**
 * Reading this while detached throws IllegalStateException, because the extension's scope is null
 * outside the attached period.
 */
@ExperimentalCoroutinesExtensions
val BasePresenter<*, *>.attachedScope: CoroutineScope
    get() {
        val extension = get(AttachedCoroutinesExtension.Key)
                ?: AttachedCoroutinesExtension().also { install(it) }
        // The scope belongs to the extension, so coroutines launched here share its lifetime
        // rather than the caller's.
        return checkNotNull(extension.scope) { "The presenter is not attached" }
    }

@ExperimentalCoroutinesExtensions
var BasePresenter<*, *>.startedContext: CoroutineContext
    get() {
        val extension = get(StartedCoroutinesExtension.Key)
                ?: StartedCoroutinesExtension().also { install(it) }
        return extension.context
    }
    set(value) {
        val extension = get(StartedCoroutinesExtension.Key)
                ?: StartedCoroutinesExtension().also { install(it) }
        extension.context = value
    }

/**
 * Reading this while not started throws IllegalStateException, since the scope is null outside the
 * started period.
 */
@ExperimentalCoroutinesExtensions
val BasePresenter<*, *>.startedScope: CoroutineScope
    get() {
        val extension = get(StartedCoroutinesExtension.Key)
                ?: StartedCoroutinesExtension().also { install(it) }
        return checkNotNull(extension.scope) { "The presenter is not started" }
    }

/**
 * Installs the started extension if absent, so a caller can suspend here even before any
 * startedScope access.
 */
@ExperimentalCoroutinesExtensions
suspend fun BasePresenter<*, *>.awaitStarted() {
    val extension = get(StartedCoroutinesExtension.Key)
            ?: StartedCoroutinesExtension().also { install(it) }
    return extension.awaitStarted()
}

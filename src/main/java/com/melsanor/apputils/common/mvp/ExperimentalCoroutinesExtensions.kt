package com.melsanor.apputils.common.mvp

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Indicates that the extensions for using Android coroutines with [BasePresenter] are experimental.
 *
 * You can use the experimental APIs in one of the following ways:
 *
 * - By opting-in in your module.
 *   To do that specify the `-Xopt-in=com.melsanor.apputils.common.mvp.ExperimentalCoroutinesExtensions`
 *   option to the compiler for every source that uses the experimental APIs.
 *   E.g. by `compileKotlin.kotlinOptions.freeCompilerArgs += "-Xopt-in=com.melsanor.apputils.common.mvp.ExperimentalCoroutinesExtensions"`.
 * - You can opt-in for all experimental APIs in the module by using
 *   `compileKotlin.kotlinOptions.freeCompilerArgs += "-Xuse-experimental=com.melsanor.apputils.common.mvp.ExperimentalCoroutinesExtensions"`.
 * - You can opt-in for a particular API usage by annotating its declaration or file with
 *   `@UseExperimental(ExperimentalCoroutinesExtensions::class)`.
 */
@Retention(AnnotationRetention.RUNTIME)
@Experimental(level = Experimental.Level.WARNING)
annotation class ExperimentalCoroutinesExtensions

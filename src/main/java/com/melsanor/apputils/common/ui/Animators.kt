/*
 * Ends or cancels an animator only when it has started, and keeps the older Safely names as
 * deprecated aliases forwarding to them.
 */
@file:JvmName("Animators")

package com.melsanor.apputils.common.ui

import android.animation.Animator

fun Animator.endIfStarted() {
	if (isStarted) {
		end()
	}
}

fun Animator.cancelIfStarted() {
	if (isStarted) {
		cancel()
	}
}

@Deprecated("cancelSafely has been renamed to cancelIfStarted", replaceWith = ReplaceWith("cancelIfStarted()"))
fun Animator.cancelSafely() = cancelIfStarted()

@Deprecated("endSafely has been renamed to endIfStarted", replaceWith = ReplaceWith("endIfStarted()"))
fun Animator.endSafely() = endIfStarted()

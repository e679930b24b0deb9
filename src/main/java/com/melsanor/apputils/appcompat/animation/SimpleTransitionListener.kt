package com.melsanor.apputils.appcompat.animation

import androidx.transition.Transition

import kotlin.ReplaceWith

/**
 * Empty implementation of the [androidx Transition][androidx.transition.Transition.TransitionListener]
 * interface.
 *
 * ## Why does this class exist?
 * It's useful to set a TransitionListener on the [Transition], but you only want
 * to implement one of the methods in the interface. This class provides a default
 * implementation for all such methods, so this class can be subclassed and the user can override
 * the desired method(s).
 */
@Suppress("deprecation")
@Deprecated(
    "Use the TransitionListenerAdapter in AndroidX",
    ReplaceWith("TransitionListenerAdapter", "androidx.transition.TransitionListenerAdapter")
)
/**
 * Every callback is a no-op, so a subclass overrides only the ones it needs, for example just
 * onTransitionEnd.
 */
open class SimpleTransitionListener : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}

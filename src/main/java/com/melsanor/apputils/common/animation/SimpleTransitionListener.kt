/*
 * Gives every Transition.TransitionListener callback an empty body, so subclasses override only
 * the events they handle.
 */
package com.melsanor.apputils.common.animation

import android.transition.Transition

open class SimpleTransitionListener : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionStart(transition: Transition) {}
}

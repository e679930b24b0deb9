/*
 * Builds a new LayoutTransition that copies another one's enabled state, duration and interpolator
 * for each of the five transition types. Each of the three per-type helpers copies one setting for
 * one type and can also be called on its own.
 */
@file:JvmName("LayoutTransitions")

package com.melsanor.apputils.common.ui

import android.animation.LayoutTransition
import android.animation.LayoutTransition.APPEARING
import android.animation.LayoutTransition.CHANGE_APPEARING
import android.animation.LayoutTransition.CHANGE_DISAPPEARING
import android.animation.LayoutTransition.CHANGING
import android.animation.LayoutTransition.DISAPPEARING

/**
 * Start delays, stagger and other settings are not copied, so they keep the new instance's
 * defaults.
 */
fun LayoutTransition.copy(): LayoutTransition {
    return LayoutTransition().also {
        it.copyEnabledFrom(this, APPEARING)
        it.copyEnabledFrom(this, CHANGE_APPEARING)
        it.copyEnabledFrom(this, CHANGE_DISAPPEARING)
        it.copyEnabledFrom(this, CHANGING)
        it.copyEnabledFrom(this, DISAPPEARING)

        it.copyDurationFrom(this, APPEARING)
        it.copyDurationFrom(this, CHANGE_APPEARING)
        it.copyDurationFrom(this, CHANGE_DISAPPEARING)
        it.copyDurationFrom(this, CHANGING)
        it.copyDurationFrom(this, DISAPPEARING)

        it.copyInterpolatorFrom(this, APPEARING)
        it.copyInterpolatorFrom(this, CHANGE_APPEARING)
        it.copyInterpolatorFrom(this, CHANGE_DISAPPEARING)
        it.copyInterpolatorFrom(this, CHANGING)
        it.copyInterpolatorFrom(this, DISAPPEARING)
    }
}

fun LayoutTransition.copyEnabledFrom(other: LayoutTransition, type: Int) {
    // Both branches are needed because a fresh LayoutTransition starts with some types enabled, so
    // a type disabled in the source must be turned off explicitly.
    when {
        other.isTransitionTypeEnabled(type) -> enableTransitionType(type)
        else -> disableTransitionType(type)
    }
}

fun LayoutTransition.copyDurationFrom(other: LayoutTransition, type: Int) {
    setDuration(type, other.getDuration(type))
}

fun LayoutTransition.copyInterpolatorFrom(other: LayoutTransition, type: Int) {
    setInterpolator(type, other.getInterpolator(type))
}

/*
 * Base for fluent builders of Animator subclasses. Every setter changes the one wrapped animator
 * and returns this cast to B, so chained calls keep the subclass type. create() returns the
 * current animator and sets a flag. The next read of the animator property then clones it, so
 * later setter calls change only the copy and never animators already returned.
 */
package com.melsanor.apputils.common.animation

import android.animation.Animator
import android.animation.TimeInterpolator

public open class AnimatorBuilder<A : Animator, B : AnimatorBuilder<A, B>> protected constructor(animator: A) {

    // region Private properties

    private var needsCloning: Boolean = false

    // Cloned lazily after create() so that previously created animators are not modified.
    protected var animator: A = animator
        get() {
            // For example, create() returns X, then setDuration(200) clones X to Y and sets 200 on
            // Y only, so X keeps its old duration. Two create() calls in a row return different
            // objects.
            if (needsCloning) {
                @Suppress("UNCHECKED_CAST")
                field = field.clone() as A
                needsCloning = false
            }
            return field
        }
        private set

    // endregion Private properties

    // region Public methods

    public fun addListener(listener: Animator.AnimatorListener): B {
        animator.addListener(listener)
        // This cast holds only when each subclass passes itself as B, as AnimatorSetBuilder does.
        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    public fun addPauseListener(listener: Animator.AnimatorPauseListener): B {
        animator.addPauseListener(listener)
        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    public fun setDuration(duration: Long): B {
        animator.duration = duration
        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    public fun setInterpolator(value: TimeInterpolator): B {
        animator.interpolator = value
        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    public fun setStartDelay(startDelay: Long): B {
        animator.startDelay = startDelay
        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    public fun create(): A {
        // Reading animator here may clone first if an earlier create() set the flag.
        val result = animator
        needsCloning = true
        return result
    }

    public fun start(): A {
        val animation = create()
        // The animator is started after create(), so settings made after start() go to a clone and
        // not to the running animation.
        animation.start()
        return animation
    }

    // endregion Public methods

}

package com.melsanor.apputils.common.animation

import android.animation.Animator
import android.animation.AnimatorSet

/**
 * [AnimatorSet] builder using a fluent api.
 */
public class AnimatorSetBuilder
/**
 * Wraps a new AnimatorSet by default; a passed set is modified in place until the first create().
 */
@JvmOverloads constructor(
    animatorSet: AnimatorSet = AnimatorSet()
) : AnimatorBuilder<AnimatorSet, AnimatorSetBuilder>(animatorSet) {

    /**
     * Sets up this AnimatorSet to play all of the supplied animations at the same time.
     *
     * @param items The animations that will be started simultaneously.
     */
    public fun playTogether(vararg items: Animator): AnimatorSetBuilder {
        // These calls go through the cloning getter, so after create() they build up a copy rather
        // than the returned set.
        animator.playTogether(*items)
        return this
    }

    /**
     * Sets up this AnimatorSet to play all of the supplied animations at the same time.
     *
     * @param items The animations that will be started simultaneously.
     */
    public fun playTogether(items: Collection<Animator>): AnimatorSetBuilder {
        animator.playTogether(items)
        return this
    }

    /**
     * Sets up this AnimatorSet to play each of the supplied animations when the
     * previous animation ends.
     *
     * @param items The animations that will be started one after another.
     */
    public fun playSequentially(vararg items: Animator): AnimatorSetBuilder {
        animator.playSequentially(*items)
        return this
    }

    /**
     * Sets up this AnimatorSet to play each of the supplied animations when the
     * previous animation ends.
     *
     * @param items The animations that will be started one after another.
     */
    public fun playSequentially(items: List<Animator>): AnimatorSetBuilder {
        animator.playSequentially(items)
        return this
    }

    /**
     * Sets the target object for all current child animations of this AnimatorSet.
     */
    public fun setTarget(target: Any): AnimatorSetBuilder {
        // Applies only to the children added so far; children added after this call keep their own
        // targets.
        animator.setTarget(target)
        return this
    }

}

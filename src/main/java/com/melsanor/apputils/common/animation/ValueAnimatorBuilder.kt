/*
 * Wraps one ValueAnimator in a fluent builder whose setters forward to that animator and return
 * the same builder, so calls chain. The companion factories build the animator from int, float,
 * colour, object or PropertyValuesHolder values and pass it in. The base AnimatorBuilder supplies
 * create(). All settings act on the one shared animator in call order, so a later call overwrites
 * an earlier one.
 */
package com.melsanor.apputils.common.animation

import android.animation.PropertyValuesHolder
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import com.melsanor.apputils.common.util.ArgbEvaluator

class ValueAnimatorBuilder(animator: ValueAnimator) :
        AnimatorBuilder<ValueAnimator, ValueAnimatorBuilder>(animator) {

    fun addUpdateListener(listener: ValueAnimator.AnimatorUpdateListener): ValueAnimatorBuilder {
        animator.addUpdateListener(listener)
        return this
    }

    fun setCurrentFraction(fraction: Float): ValueAnimatorBuilder {
        animator.setCurrentFraction(fraction)
        return this
    }

    fun setCurrentPlayTime(playTime: Long): ValueAnimatorBuilder {
        animator.currentPlayTime = playTime
        return this
    }

    /**
     * ValueAnimator applies the evaluator to the values already set, so call this after setting
     * values; setting values afterwards can leave it unused.
     */
    fun setEvaluator(value: TypeEvaluator<*>): ValueAnimatorBuilder {
        animator.setEvaluator(value)
        return this
    }

    fun setFloatValues(vararg values: Float): ValueAnimatorBuilder {
        animator.setFloatValues(*values)
        return this
    }

    fun setIntValues(vararg values: Int): ValueAnimatorBuilder {
        animator.setIntValues(*values)
        return this
    }

    fun setObjectValues(vararg values: Any): ValueAnimatorBuilder {
        animator.setObjectValues(*values)
        return this
    }

    fun setRepeatMode(value: Int): ValueAnimatorBuilder {
        animator.repeatMode = value
        return this
    }

    /**
     * ValueAnimator.INFINITE (-1) repeats without end, and 0 plays once.
     */
    fun setRepeatCount(value: Int): ValueAnimatorBuilder {
        animator.repeatCount = value
        return this
    }

    fun setValues(vararg values: PropertyValuesHolder): ValueAnimatorBuilder {
        animator.setValues(*values)
        return this
    }

    /**
     * Calls create(), starts that animator playing backwards, and returns the animator rather than
     * this builder.
     */
    fun reverse(): ValueAnimator {
        return create().apply { reverse() }
    }

    companion object {

        @JvmStatic
        fun ofInt(vararg values: Int): ValueAnimatorBuilder {
            return ValueAnimatorBuilder(ValueAnimator.ofInt(*values))
        }

        @JvmStatic
        fun ofFloat(vararg values: Float): ValueAnimatorBuilder {
            return ValueAnimatorBuilder(ValueAnimator.ofFloat(*values))
        }

        /**
         * ofInt fills the values before setEvaluator runs, so ArgbEvaluator replaces integer
         * interpolation for those values.
         */
        @JvmStatic
        fun ofArgb(vararg values: Int): ValueAnimatorBuilder {
            return ofInt(*values).setEvaluator(ArgbEvaluator)
        }

        @JvmStatic
        fun ofObject(evaluator: TypeEvaluator<*>, vararg values: Any): ValueAnimatorBuilder {
            return ValueAnimatorBuilder(ValueAnimator.ofObject(evaluator, *values))
        }

        @JvmStatic
        fun ofPropertyValuesHolder(vararg values: PropertyValuesHolder): ValueAnimatorBuilder {
            return ValueAnimatorBuilder(ValueAnimator.ofPropertyValuesHolder(*values))
        }

    }
}

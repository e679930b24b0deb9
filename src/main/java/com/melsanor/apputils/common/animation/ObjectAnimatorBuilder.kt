/*
 * Wraps a framework ObjectAnimator in a fluent builder: each setter forwards one call to the
 * wrapped animator and returns the same builder, so calls can be chained. The companion factories
 * mirror ObjectAnimator's own factory methods: they build the animator from a target, a property
 * and values, then pass it to the constructor. Only the ofArgb variants go further and replace the
 * evaluator. The animator is held by the AnimatorBuilder base class, and reverse() gets the
 * finished animator from that class's create(). Setters act on the animator at once, so a later
 * call overrides an earlier one that touches the same state.
 */
package com.melsanor.apputils.common.animation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TypeConverter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PointF
import android.util.Property
import com.melsanor.apputils.common.util.ArgbEvaluator
import kotlin.jvm.JvmStatic

/**
 * Builder for [android.animation.ObjectAnimator].
 */
class ObjectAnimatorBuilder(
    animator: ObjectAnimator
) : AnimatorBuilder<ObjectAnimator, ObjectAnimatorBuilder>(animator) {

    /**
     * Listeners accumulate: each call adds another listener rather than replacing the previous
     * one, and each fires on every animation frame.
     */
    fun addUpdateListener(
        listener: ValueAnimator.AnimatorUpdateListener
    ): ObjectAnimatorBuilder {
        animator.addUpdateListener(listener)
        return this
    }

    /**
     * Seeks the animator to the given fraction of its duration. Values above 1 reach into later
     * repeats when a repeat count is set.
     */
    fun setCurrentFraction(fraction: Float): ObjectAnimatorBuilder {
        animator.setCurrentFraction(fraction)
        return this
    }

    /**
     * The framework turns the play time into a fraction of the duration, so with a 300 ms duration
     * a play time of 150 gives 0.5. A zero duration yields a fraction of 1.
     */
    fun setCurrentPlayTime(
        playTime: Long
    ): ObjectAnimatorBuilder {
        animator.setCurrentPlayTime(playTime)
        return this
    }

    /**
     * The evaluator is attached to the animator's first values holder, so it only takes effect
     * once values have been set, for example by one of the factories below.
     */
    fun setEvaluator(value: TypeEvaluator<*>): ObjectAnimatorBuilder {
        animator.setEvaluator(value)
        return this
    }

    /**
     * Replaces any values set earlier, including those passed to a factory, with float keyframes
     * spread evenly over the duration.
     */
    fun setFloatValues(vararg values: Float): ObjectAnimatorBuilder {
        animator.setFloatValues(*values)
        return this
    }

    fun setIntValues(vararg values: Int): ObjectAnimatorBuilder {
        animator.setIntValues(*values)
        return this
    }

    /**
     * Object values carry no built-in interpolation, so an evaluator must be set for them to
     * animate between keyframes.
     */
    fun setObjectValues(vararg values: Any): ObjectAnimatorBuilder {
        animator.setObjectValues(*values)
        return this
    }

    /**
     * Takes ValueAnimator.RESTART or ValueAnimator.REVERSE. The mode only matters when the repeat
     * count is nonzero.
     */
    fun setRepeatMode(value: Int): ObjectAnimatorBuilder {
        animator.repeatMode = value
        return this
    }

    /**
     * The count is extra runs after the first: 0 plays once, 2 plays three times, and
     * ValueAnimator.INFINITE repeats until cancelled.
     */
    fun setRepeatCount(value: Int): ObjectAnimatorBuilder {
        animator.repeatCount = value
        return this
    }

    /**
     * Replaces all current property/value pairs, so several properties can be driven by one
     * animator with a shared timing.
     */
    fun setValues(vararg values: PropertyValuesHolder): ObjectAnimatorBuilder {
        animator.setValues(*values)
        return this
    }

    /**
     * When true, starting this animator cancels any running ObjectAnimator that has the same
     * target and properties.
     */
    fun setAutoCancel(cancel: Boolean): ObjectAnimatorBuilder {
        animator.setAutoCancel(cancel)
        return this
    }

    fun setProperty(property: Property<*, *>): ObjectAnimatorBuilder {
        animator.setProperty(property)
        return this
    }

    /**
     * Changing the target of a started animator cancels it before the new target is stored.
     */
    fun setTarget(target: Any): ObjectAnimatorBuilder {
        animator.setTarget(target)
        return this
    }

    /**
     * Builds the animator through create() and plays it backwards from its end. The animator is
     * returned so the caller can still cancel it or attach listeners.
     */
    fun reverse(): ObjectAnimator = create().apply {
        reverse()
    }

    companion object {
        @JvmStatic
        fun <T> ofArgb(
            target: T,
            property: Property<T, Int>,
            vararg values: Int
        ): ObjectAnimatorBuilder {
            // The values are animated as plain ints first. The evaluator swap below then makes
            // interpolation go through the project's ArgbEvaluator instead of integer arithmetic.
            // The swap must come after this call, because before it there is no values holder to
            // take the evaluator.
            val animator = ObjectAnimator.ofInt(target, property, *values)
            return ObjectAnimatorBuilder(animator)
                .setEvaluator(ArgbEvaluator)
        }

        @JvmStatic
        fun ofArgb(
            target: Any,
            propertyName: String,
            vararg values: Int
        ): ObjectAnimatorBuilder {
            // Same as the Property variant, but the setter is found by name on the target at run
            // time rather than through a typed Property.
            val animator = ObjectAnimator.ofInt(target, propertyName, *values)
            return ObjectAnimatorBuilder(animator)
                .setEvaluator(ArgbEvaluator)
        }

        @JvmStatic
        fun <T> ofFloat(
            target: T,
            xProperty: Property<T, Float>,
            yProperty: Property<T, Float>,
            path: Path
        ): ObjectAnimatorBuilder {
            // Each point along the path supplies its x to xProperty and its y to yProperty, so one
            // animator moves both coordinates together.
            val animator = ObjectAnimator.ofFloat(target, xProperty, yProperty, path)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun <T> ofFloat(
            target: T,
            property: Property<T, Float>,
            vararg values: Float
        ): ObjectAnimatorBuilder {
            // A single value is taken as the end value, with the start read from the property when
            // the animation begins. Two or more values are keyframes spread evenly over the
            // duration.
            val animator = ObjectAnimator.ofFloat(target, property, *values)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun ofFloat(
            target: Any,
            xPropertyName: String,
            yPropertyName: String,
            path: Path
        ): ObjectAnimatorBuilder {
            val animator = ObjectAnimator.ofFloat(target, xPropertyName, yPropertyName, path)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun ofFloat(
            target: Any,
            propertyName: String,
            vararg values: Float
        ): ObjectAnimatorBuilder {
            val animator = ObjectAnimator.ofFloat(target, propertyName, *values)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun <T> ofInt(
            target: T,
            xProperty: Property<T, Int>,
            yProperty: Property<T, Int>,
            path: Path
        ): ObjectAnimatorBuilder {
            // Path coordinates are floats, so they are converted to ints before the two properties
            // are set.
            val animator = ObjectAnimator.ofInt(target, xProperty, yProperty, path)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun <T> ofInt(
            target: T,
            property: Property<T, Int>,
            vararg values: Int
        ): ObjectAnimatorBuilder {
            val animator = ObjectAnimator.ofInt(target, property, *values)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun ofInt(
            target: Any,
            xPropertyName: String,
            yPropertyName: String,
            path: Path
        ): ObjectAnimatorBuilder {
            val animator = ObjectAnimator.ofInt(target, xPropertyName, yPropertyName, path)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun ofInt(
            target: Any,
            propertyName: String,
            vararg values: Int
        ): ObjectAnimatorBuilder {
            val animator = ObjectAnimator.ofInt(target, propertyName, *values)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun <T> ofMultiFloat(
            target: Any,
            propertyName: String,
            converter: TypeConverter<T, FloatArray>,
            evaluator: TypeEvaluator<T>,
            vararg values: T
        ): ObjectAnimatorBuilder {
            // Each value is turned into a float array by the converter, and each array's elements
            // are passed as separate arguments to one multi-parameter setter.
            val animator = ObjectAnimator.ofMultiFloat(target, propertyName, converter, evaluator, *values)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun ofMultiFloat(
            target: Any,
            propertyName: String,
            path: Path
        ): ObjectAnimatorBuilder {
            // Each point on the path becomes a two-element array, x then y, passed to a
            // two-argument setter.
            val animator = ObjectAnimator.ofMultiFloat(target, propertyName, path)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun ofMultiFloat(
            target: Any,
            propertyName: String,
            values: Array<FloatArray>
        ): ObjectAnimatorBuilder {
            // Each inner array is one keyframe, and all inner arrays need the same length to match
            // the setter's parameters.
            val animator = ObjectAnimator.ofMultiFloat(target, propertyName, values)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun <T> ofMultiInt(
            target: Any,
            propertyName: String,
            converter: TypeConverter<T, IntArray>,
            evaluator: TypeEvaluator<T>,
            vararg values: T
        ): ObjectAnimatorBuilder {
            val animator = ObjectAnimator.ofMultiInt(target, propertyName, converter, evaluator, *values)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun ofMultiInt(
            target: Any,
            propertyName: String,
            path: Path
        ): ObjectAnimatorBuilder {
            // Works like the float path variant, but the coordinates are converted to ints.
            val animator = ObjectAnimator.ofMultiInt(target, propertyName, path)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun ofMultiInt(
            target: Any,
            propertyName: String,
            values: Array<IntArray>
        ): ObjectAnimatorBuilder {
            val animator = ObjectAnimator.ofMultiInt(target, propertyName, values)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun <T, V, P> ofObject(
            target: T,
            property: Property<T, P>,
            converter: TypeConverter<V, P>,
            evaluator: TypeEvaluator<V>,
            vararg values: V
        ): ObjectAnimatorBuilder {
            // Values of type V are interpolated by the evaluator and then converted to P before
            // they are written through the property.
            val animator = ObjectAnimator.ofObject(target, property, converter, evaluator, *values)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun <T, V> ofObject(
            target: T,
            property: Property<T, V>,
            converter: TypeConverter<PointF, V>?,
            path: Path
        ): ObjectAnimatorBuilder {
            // A null converter is only valid when the property's type V accepts PointF directly.
            val animator = ObjectAnimator.ofObject(target, property, converter, path)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun <T, V> ofObject(
            target: T,
            property: Property<T, V>,
            evaluator: TypeEvaluator<V>,
            vararg values: V
        ): ObjectAnimatorBuilder {
            val animator = ObjectAnimator.ofObject(target, property, evaluator, *values)
            return ObjectAnimatorBuilder(animator)
        }

        /**
         * Works like the typed path variant, but the property is looked up by name on the target.
         */
        @JvmStatic
        fun ofObject(
            target: Any,
            propertyName: String,
            converter: TypeConverter<PointF, *>?,
            path: Path
        ): ObjectAnimatorBuilder {
            val animator = ObjectAnimator.ofObject(target, propertyName, converter, path)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun ofObject(
            target: Any,
            propertyName: String,
            evaluator: TypeEvaluator<*>,
            vararg values: Any
        ): ObjectAnimatorBuilder {
            val animator = ObjectAnimator.ofObject(target, propertyName, evaluator, *values)
            return ObjectAnimatorBuilder(animator)
        }

        @JvmStatic
        fun ofPropertyValuesHolder(
            target: Any,
            vararg values: PropertyValuesHolder
        ): ObjectAnimatorBuilder {
            // Each holder brings its own property and keyframes, and all of them share this
            // animator's duration, interpolator and repeat settings.
            val animator = ObjectAnimator.ofPropertyValuesHolder(target, *values)
            return ObjectAnimatorBuilder(animator)
        }
    }
}

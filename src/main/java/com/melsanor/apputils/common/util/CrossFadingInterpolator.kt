package com.melsanor.apputils.common.util

import android.view.animation.Interpolator

/**
 * The result starts at interpolator1's curve and moves toward interpolator2's curve as the
 * fraction advances.
 */
class CrossFadingInterpolator(private val interpolator1: Interpolator, private val interpolator2: Interpolator) : Interpolator {

    /**
     * Calls [getInterpolation] with `this.interpolator1` and `this.interpolator2`.
     */
    override fun getInterpolation(input: Float): Float = getInterpolation(interpolator1, interpolator2, input)

    companion object {

        /**
         * Returns a value computed by cross-fading the interpolations of two [Interpolator] instances.
         *
         * @param interpolator1 the [Interpolator] whose value to fade out
         * @param interpolator2 the [Interpolator] whose value to fade in
         * @param input         the animation fraction
         *
         * @return the value of `interpolator1` faded into `interpolator2`, weighted over `input`
         */
        @JvmStatic
        fun getInterpolation(interpolator1: Interpolator, interpolator2: Interpolator, input: Float): Float {
            // Inside the range the fraction is also the blend weight; for input 0.25 with values
            // 0.1 and 0.5, lerp gives 0.1 + (0.5 - 0.1) * 0.25 = 0.2, if lerp is the usual a + (b
            // - a) * t.
            return when {
                // Outside 0 to 1 only one interpolator is used, so overshooting fractions never
                // extrapolate the blend between the two curves.
                input <= 0.0f -> interpolator1.getInterpolation(input)
                // An input of exactly 1 takes only interpolator2, which matches the blend at
                // weight 1 without calling interpolator1.
                input >= 1.0f -> interpolator2.getInterpolation(input)
                else -> MathFunctions.lerp(interpolator1.getInterpolation(input), interpolator2.getInterpolation(input), input)
            }
        }
    }
}

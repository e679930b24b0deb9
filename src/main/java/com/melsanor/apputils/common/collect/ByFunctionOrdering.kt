/*
 * Orders values of type F by mapping each one through function and comparing the results with
 * ordering.
 */
package com.melsanor.apputils.common.collect

internal data class ByFunctionOrdering<F : Any, T : Any>(
        private val function: (F) -> T,
        private val ordering: Ordering<T>
) : Ordering<F>() {
    /**
     * Calls function once for each argument.
     */
    override fun compare(left: F, right: F): Int {
        return ordering.compare(function(left), function(right))
    }

    override fun toString(): String {
        return "$ordering.onResultOf($function)"
    }
}

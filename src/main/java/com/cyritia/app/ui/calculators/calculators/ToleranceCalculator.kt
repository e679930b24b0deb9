/*
 * Splits the stock between a start and a finish size into three passes. Each later pass adds part
 * of the remaining gap between the finish size and the value measured after the previous pass.
 * Every function returns null when any of its inputs is null.
 */
package com.cyritia.app.ui.calculators.calculators

class ToleranceCalculator : BaseCalculator() {

    fun firstPass(start: Double?, finish: Double?): Double? {
        if (start != null && finish != null) {
           // First pass takes a third of the gap: start 10, finish 9.4 gives 10−0.2 = 9.8.
           return start + ((finish - start) / 3)
        }
        return null
    }

    fun secondPass(resultFromBefore: Double?, finish: Double?, currentInput: Double?): Double? {
        if (resultFromBefore != null && finish != null && currentInput != null) {
            // With 9.8 before, finish 9.4 and 9.82 measured, the result is 9.8−0.21 = 9.59.
            return resultFromBefore + ((finish - currentInput) / 2)
        }
        return null
    }

    fun thirdPass(resultFromBefore: Double?, finish: Double?, currentInput: Double?): Double? {
        if (resultFromBefore != null && finish != null && currentInput != null) {
            // The last pass removes the whole remaining measured gap.
            return resultFromBefore + finish - currentInput
        }
        return null
    }

    fun deviation(result: Double?, finish: Double?): Double? {
        if (result != null && finish != null) {
            return result - finish
        }
        return null
    }
}

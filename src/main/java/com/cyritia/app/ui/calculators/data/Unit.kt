/*
 * Gives each unit kind a label for the chosen measurement system through toString(isMetric). Six
 * constants switch between a metric and an imperial label, while REV_PER_MIN, MIN and DEG return
 * the same text either way. Its labels match the Units class except for MIN, which reads "min"
 * here but "mm:ss" in Units.
 */
package com.cyritia.app.ui.calculators.data

enum class Unit {
    MM {
        override fun toString(isMetric: Boolean): String {
            return when (isMetric) {
                true -> "mm"
                false -> "inch"
            }
        }
    },
    M_PER_MIN {
        override fun toString(isMetric: Boolean): String {
            return when (isMetric) {
                true -> "m/min"
                false -> "sf/min"
            }
        }
    },
    MM_PER_MIN {
        override fun toString(isMetric: Boolean): String {
            return when (isMetric) {
                true -> "mm/min"
                false -> "inch/min"
            }
        }
    },
    REV_PER_MIN {
        override fun toString(isMetric: Boolean): String = "rev/min"
    },
    MM_PER_REV {
        override fun toString(isMetric: Boolean): String {
            return when (isMetric) {
                true -> "mm/rev"
                false -> "inch/rev"
            }
        }
    },
    CM3_PER_MIN {
        override fun toString(isMetric: Boolean): String {
            return when (isMetric) {
                true -> "cm³/min"
                false -> "in³/min"
            }
        }
    },
    MM_PER_TOOTH {
        override fun toString(isMetric: Boolean): String {
            return when (isMetric) {
                true -> "mm/tooth"
                false -> "inch/tooth"
            }
        }
    },
    MIN {
        override fun toString(isMetric: Boolean): String = "min"
    },
    DEG {
        override fun toString(isMetric: Boolean): String = "deg"
    };

    /**
     * Overloads toString with a Boolean parameter instead of overriding Any.toString, so a plain
     * toString() still returns the constant's name.
     */
    abstract fun toString(isMetric: Boolean): String
}

package com.cyritia.app.ui.optimize

/**
 * One entry per tool type found in the CSV, holding its failures in first-seen order.
 */
data class ToolOptimization(
        val type: ToolType,
        val failures: List<Failure>
)

/*
 * Writes one edited input value into a shared CalculatorState, keeping paired inputs exclusive.
 * Cutting speed and rpm form one pair, and feed per tooth and feed speed form another, so entering
 * one side clears the other and drops the stale computed output.
 */
package com.cyritia.app.ui.calculators.milling

import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.InputType

open class MillingViewModelBase {

    /**
     * Open so subclasses can handle extra types; any type not listed here leaves the state
     * unchanged.
     */
    open fun updateStateForInput(state: CalculatorState, type: InputType, num: Double?) {
        when (type) {
            InputType.CUTTING_DIAMETER -> state.cuttingDiameterIn = num
            InputType.ZEFP -> state.zefpIn = num
            // Only a non-null value clears rpmIn, so erasing cutting speed keeps rpm. For example,
            // entering 200 while rpmIn is 1000 leaves cuttingSpeedIn 200, rpmIn null and
            // cuttingSpeedOut null.
            InputType.CUTTING_SPEED -> {
                state.cuttingSpeedIn = num
                if (num != null) {
                    state.rpmIn = null
                }
                state.cuttingSpeedOut = null
            }
            InputType.RPM -> {
                state.rpmIn = num
                if (num != null) {
                    state.cuttingSpeedIn = null
                }
                state.rpmOut = null
            }
            InputType.FEED_PER_TOOTH -> {
                state.feedPerToothIn = num
                if (num != null) {
                    state.feedSpeedIn = null
                }
                state.feedPerToothOut = null
            }
            InputType.FEED_SPEED -> {
                state.feedSpeedIn = num
                if (num != null) {
                    state.feedPerToothIn = null
                }
                state.feedSpeedOut = null
            }
            InputType.DEPTH_OF_CUT -> state.depthOfCutIn = num
            InputType.RADIAL_ENGAGEMENT -> state.radialEngagementIn = num
            InputType.LENGTH -> state.lengthIn = num
            InputType.CORNER_RADIUS -> state.cornerRadiusIn = num
            InputType.KAPRS -> state.kaprsIn = num
            InputType.CUTTING_WIDTH -> state.cuttingWidthIn = num
            else -> Unit
        }
    }
}

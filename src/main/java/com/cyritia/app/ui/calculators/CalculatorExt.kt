/*
 * Helpers shared by calculator screens: moving data between screen state and calculation model,
 * setting card elevation for the focused input, scrolling toward an input and stripping leading
 * zeros from typed numbers. Data goes from CalculatorState into a new CalculationModel through
 * toCalcModel, and results return through updateState, which writes only output fields and
 * converts each one. The view helpers walk up the parent chain from a view, so a detached view
 * finds nothing and they change nothing.
 */
package com.cyritia.app.ui.calculators

import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.cardview.widget.CardView

import com.melsanor.apputils.common.ui.children
import com.cyritia.app.ui.calculators.data.CalculationModel
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.CardViewElevation
import com.cyritia.app.ui.calculators.data.OutPutType

/**
 * Multiplies the dp constants by the given scale and adds half a pixel, keeping Float; with scale
 * 2.0, focus is 16.5 and default is 4.5.
 */
fun getCardViewElevation(scale :Float) = CardViewElevation(
    FOCUS_CARD_ELEVATION_DP * scale + 0.5f,
    DEFAULT_CARD_ELEVATION_DP * scale + 0.5f
)

/**
 * Copies the state's inputs, measured diameters and current outputs into a fresh model built for
 * the chosen unit system, so the model computes from the whole current screen state.
 */
fun CalculatorState.toCalcModel(useMetric :Boolean) :CalculationModel {
    val calculationModel = CalculationModel(useMetric)
    calculationModel.run {
        cuttingDiameterIn = this@toCalcModel.cuttingDiameterIn
        cornerRadiusIn = this@toCalcModel.cornerRadiusIn
        cuttingSpeedIn = this@toCalcModel.cuttingSpeedIn
        rpmIn = this@toCalcModel.rpmIn
        feedPerRevolutionIn = this@toCalcModel.feedPerRevolutionIn
        zefpIn = this@toCalcModel.zefpIn
        feedPerToothIn = this@toCalcModel.feedPerToothIn
        feedSpeedIn = this@toCalcModel.feedSpeedIn
        depthOfCutIn = this@toCalcModel.depthOfCutIn
        radialEngagementIn = this@toCalcModel.radialEngagementIn
        lengthIn = this@toCalcModel.lengthIn
        kaprsIn = this@toCalcModel.kaprsIn
        cuttingWidthIn = this@toCalcModel.cuttingWidthIn

        diameter1In = this@toCalcModel.diameter1In
        diameter2In = this@toCalcModel.diameter2In
        measuredDiameterPass1 = this@toCalcModel.measuredDiameterPass1
        measuredDiameterPass2 = this@toCalcModel.measuredDiameterPass2
        measuredDiameterPass3 = this@toCalcModel.measuredDiameterPass3
        widthOfGroowIn = this@toCalcModel.widthOfGroowIn
        cylDiamater = this@toCalcModel.cylDiamater
        lengthOfCylinderIn = this@toCalcModel.lengthOfCylinderIn


        //threading
        pitchIn = this@toCalcModel.pitchIn
        threadsPerInchIn = this@toCalcModel.threadsPerInchIn

        cuttingSpeedOut = this@toCalcModel.cuttingSpeedOut
        rpmOut = this@toCalcModel.rpmOut
        feedSpeedOut = this@toCalcModel.feedSpeedOut
        feedPerToothOut = this@toCalcModel.feedPerToothOut
        equivalentChipThicknessOut = this@toCalcModel.equivalentChipThicknessOut
        averageChipThicknessOut = this@toCalcModel.averageChipThicknessOut
        materialRemovalRateOut = this@toCalcModel.materialRemovalRateOut
        avgMaterialRemovalRateOut = this@toCalcModel.avgMaterialRemovalRateOut
        cuttingTimeOut = this@toCalcModel.cuttingTimeOut
        workingDiameterOut = this@toCalcModel.workingDiameterOut
        feedPerRevolutionOut = this@toCalcModel.feedPerRevolutionOut
        cuttingSpeedMin = this@toCalcModel.cuttingSpeedMin
        cuttingSpeedMax = this@toCalcModel.cuttingSpeedMax
        rpmMin = this@toCalcModel.rpmMin
        rpmMax = this@toCalcModel.rpmMax

        depthOfGroove = this@toCalcModel.depthOfGroove
        diameterProgrammedAt1 = this@toCalcModel.diameterProgrammedAt1
        diameterProgrammedAt2 = this@toCalcModel.diameterProgrammedAt2
        diameterProgrammedAt3 = this@toCalcModel.diameterProgrammedAt3
        deviation = this@toCalcModel.deviation

        //threading
        pitchOut = this@toCalcModel.pitchOut
        threadsPerInchOut = this@toCalcModel.threadsPerInchOut
    }
    return calculationModel
}

/**
 * Each output field of the model passes through getConvertedOutput with its OutPutType before it
 * is stored in the state; the state's input fields are left untouched. Min and max values reuse
 * the CUTTING_SPEED and RPM types of their base quantity.
 */
fun CalculationModel.updateState(state :CalculatorState) {
    with(state) {
        cuttingSpeedOut = getConvertedOutput(this@updateState.cuttingSpeedOut, OutPutType.CUTTING_SPEED)
        rpmOut = getConvertedOutput(this@updateState.rpmOut, OutPutType.RPM)
        feedSpeedOut = getConvertedOutput(this@updateState.feedSpeedOut, OutPutType.FEED_SPEED)
        feedPerToothOut = getConvertedOutput(this@updateState.feedPerToothOut, OutPutType.FEED_PER_TOOTH)
        equivalentChipThicknessOut = getConvertedOutput(this@updateState.equivalentChipThicknessOut, OutPutType.EQ_CHIP_THIKNESS)
        averageChipThicknessOut = getConvertedOutput(this@updateState.averageChipThicknessOut, OutPutType.AVG_CHIP_THIKNESS)
        materialRemovalRateOut = getConvertedOutput(this@updateState.materialRemovalRateOut, OutPutType.MATERIAL_REMOVAL_RATE)
        avgMaterialRemovalRateOut = getConvertedOutput(this@updateState.avgMaterialRemovalRateOut, OutPutType.AVG_MATERIAL_REMOVAL_RATE)
        cuttingTimeOut = getConvertedOutput(this@updateState.cuttingTimeOut, OutPutType.CUTTING_TIME)
        workingDiameterOut = getConvertedOutput(this@updateState.workingDiameterOut, OutPutType.WORKING_DIAMETER)
        feedPerRevolutionOut = getConvertedOutput(this@updateState.feedPerRevolutionOut, OutPutType.FEED_PER_REVOLUTION)
        cuttingSpeedMin = getConvertedOutput(this@updateState.cuttingSpeedMin, OutPutType.CUTTING_SPEED)
        cuttingSpeedMax = getConvertedOutput(this@updateState.cuttingSpeedMax, OutPutType.CUTTING_SPEED)
        rpmMin = getConvertedOutput(this@updateState.rpmMin, OutPutType.RPM)
        rpmMax = getConvertedOutput(this@updateState.rpmMax, OutPutType.RPM)
        depthOfGroove = getConvertedOutput(this@updateState.depthOfGroove, OutPutType.DEPTH_OF_GROOVE)
        diameterProgrammedAt1 = getConvertedOutput(this@updateState.diameterProgrammedAt1, OutPutType.DIAMETER_PROGRAMMED_AT)
        diameterProgrammedAt2 = getConvertedOutput(this@updateState.diameterProgrammedAt2, OutPutType.DIAMETER_PROGRAMMED_AT_2)
        diameterProgrammedAt3 = getConvertedOutput(this@updateState.diameterProgrammedAt3, OutPutType.DIAMETER_PROGRAMMED_AT_3)
        deviation = getConvertedOutput(this@updateState.deviation, OutPutType.DEVIATION)
        threadsPerInchOut = getConvertedOutput(this@updateState.threadsPerInchOut, OutPutType.THREADS_PER_INCH)
        pitchOut = getConvertedOutput(this@updateState.pitchOut, OutPutType.PITCH)
    }
}
/**
 * Elevations in dp for the focused card and for all other cards; getCardViewElevation scales them.
 */
const val FOCUS_CARD_ELEVATION_DP = 8
const val DEFAULT_CARD_ELEVATION_DP = 2

/**
 * Walks up the parent chain until a CardView is found or the chain ends in null; tailrec turns the
 * recursion into a loop, so deep hierarchies don't grow the stack.
 */
@Suppress("RecursivePropertyAccessor")
tailrec fun findClosestCardViewParent(view: ViewParent?): CardView? = when {
    view is CardView -> view
    view != null -> findClosestCardViewParent(view.parent)
    else -> null
}

/**
 * Same walk as the CardView search, stopping at the nearest ScrollView ancestor.
 */
@Suppress("RecursivePropertyAccessor")
tailrec fun findClosestScrollViewParent(view: ViewParent?): ScrollView? = when {
    view is ScrollView -> view
    view != null -> findClosestScrollViewParent(view.parent)
    else -> null
}

/**
 * Sums the y offset of each View from the start up to, but not including, the nearest ScrollView;
 * parents that aren't Views add nothing. A start at y=40 inside a child at y=300 gives 340.
 * Returns null when no ScrollView is above.
 */
@Suppress("RecursivePropertyAccessor")
tailrec fun findDistanceToScrollView(view: ViewParent?, distance: Int): Int? = when {
    view is ScrollView -> distance
    view != null -> {
        val newDistance = if (view is View) distance + view.y.toInt() else distance
        findDistanceToScrollView(view.parent, newDistance)
    }
    else -> null
}

/**
 * Sets each CardView among the layout's children to the default elevation; other child types are
 * skipped.
 */
fun LinearLayout.resetChildCardViewElevation(elevation :CardViewElevation) {
    children.forEach { child ->
        when (child) {
            is CardView -> {
                child.cardElevation = elevation.default
            }
        }
    }
}


/**
 * The search starts at the parent, and nothing changes when no card encloses this view.
 */
fun View.elevateParentCardView(elevation :CardViewElevation) {
    val cardView = findClosestCardViewParent(this.parent)
    cardView?.cardElevation = elevation.focus
}

/**
 * The distance counts from the parent upward, so this view's own offset and the current scroll
 * position are not included.
 */
fun View.smoothScroll() {
    val scrollView = findClosestScrollViewParent(this.parent)
    val distanceFromScrollViewTop = findDistanceToScrollView(this.parent, 0)
    if (scrollView != null && distanceFromScrollViewTop != null) {
        val heightPixels = this.context.resources.displayMetrics.heightPixels
        // The step is 100 dp in pixels: at density 2.5 it is 250, so an input 400 px down scrolls
        // by 250 and one 200 px down doesn't move.
        val screenHeight = (this.context.resources.displayMetrics.density * 100.0).toInt()
        if (distanceFromScrollViewTop > screenHeight) {
            scrollView.smoothScrollBy(0, screenHeight)
        }
    }
}

/**
 * Removes a run of leading zeros but keeps one zero before a decimal point or comma and keeps a
 * lone zero: "007" becomes "7", "00.5" becomes "0.5", "000" becomes "0", while "0.5" and "0,5"
 * stay as they are.
 */
fun String.trimLeadingZeros() :String = this.replaceFirst("^0+(?!\\.)(?!\\,)(?!$)".toRegex(), "")

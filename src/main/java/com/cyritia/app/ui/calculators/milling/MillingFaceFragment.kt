/*
 * Runs the face-milling calculator screen: each input field forwards its text to the injected view
 * model, tagged with an InputType, and an observer on millingFaceData draws the computed results.
 * Two output rows are shared between paired quantities. One shows RPM or cutting speed, the other
 * feed speed or feed per tooth, depending on which input of each pair is filled. The view model is
 * injected in onAttach, before onViewCreated reads it, and binding is assigned in onViewCreated
 * before the observer, the helpers or resetInput can use it. The PDF button shares the state held
 * at the moment of the click.
 */
package com.cyritia.app.ui.calculators.milling

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentMillingFaceBinding
import com.cyritia.app.ui.calculators.BaseCalculatorFragment
import com.cyritia.app.ui.calculators.OnFocusChangeListenerElevateCardView
import com.cyritia.app.ui.calculators.OutPutFormatter
import com.cyritia.app.ui.calculators.TextChangeListener
import com.cyritia.app.ui.calculators.data.CalculatorsPDFTypeEnum
import com.cyritia.app.ui.calculators.data.CardViewElevation
import com.cyritia.app.ui.calculators.data.InputType
import com.cyritia.app.ui.calculators.data.OutPutType.AVG_CHIP_THIKNESS
import com.cyritia.app.ui.calculators.data.OutPutType.AVG_MATERIAL_REMOVAL_RATE
import com.cyritia.app.ui.calculators.data.OutPutType.CUTTING_SPEED
import com.cyritia.app.ui.calculators.data.OutPutType.CUTTING_TIME
import com.cyritia.app.ui.calculators.data.OutPutType.EQ_CHIP_THIKNESS
import com.cyritia.app.ui.calculators.data.OutPutType.FEED_PER_TOOTH
import com.cyritia.app.ui.calculators.data.OutPutType.FEED_SPEED
import com.cyritia.app.ui.calculators.data.OutPutType.MATERIAL_REMOVAL_RATE
import com.cyritia.app.ui.calculators.data.OutPutType.RPM
import com.cyritia.app.ui.calculators.data.OutPutType.WORKING_DIAMETER
import com.cyritia.app.ui.calculators.data.getData
import com.cyritia.app.ui.calculators.formula.FormulaItems
import com.cyritia.app.ui.calculators.getCardViewElevation
import com.cyritia.app.ui.calculators.resetChildCardViewElevation
import com.cyritia.app.ui.calculators.shareCalculatorPDF
import com.cyritia.app.ui.common.setElevationListener
import javax.inject.Inject

/**
 * Receives its layout id through the base class constructor, so onViewCreated gets a view that
 * FragmentMillingFaceBinding.bind can bind.
 */
class MillingFaceFragment : BaseCalculatorFragment(R.layout.fragment_milling_face) {

    /**
     * Filled by the component in onAttach; every later member, including the lazy isMetricValue,
     * depends on this having happened first.
     */
    @Inject
    internal lateinit var millingViewModel: FaceModel
    /**
     * Assigned only in onViewCreated; the private helpers and resetInput read it and will throw if
     * called before the view exists.
     */
    private lateinit var binding: FragmentMillingFaceBinding
    override val screenEvent: ScreenEvent = ScreenEvent.CalculatorMillingFace

    /**
     * super.onAttach runs first, then the milling component is built from the host context and
     * injects this fragment's fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.getComponentAs<MillingFragmentComponent>().millingComponentBuilder
            .build())
            .inject(this)
    }

    /**
     * Lazy, so the shared millingFaceFormulaItems list is read only when the base class first asks
     * for it.
     */
    override val formulaItems: List<FormulaItems> by lazy { millingFaceFormulaItems }

    override val calculatorName: String = "Face Milling"
    /**
     * Cached on first access, so a later change to millingViewModel.isMetric does not reach the
     * isMetric override or the PDF export.
     */
    private val isMetricValue: Boolean by lazy { millingViewModel.isMetric }
    /**
     * Computed from the screen density in onViewCreated and shared by every focus listener below
     * and by resetInput.
     */
    private lateinit var cardViewElevation: CardViewElevation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMillingFaceBinding.bind(view)

        // set certain calculator values
        OutPutFormatter.useMetric = millingViewModel.isMetric
        val scrollView = binding.scrollView
        val toolBar = binding.toolbar.toolbar
        // Hands the toolbar to the scroll view's elevation listener, so the toolbar responds to
        // this screen's scrolling.
        scrollView.setElevationListener(toolBar)
        cardViewElevation =
            getCardViewElevation(resources.displayMetrics.density)
        binding.toolbar.toolbarTitle.setText(getString(R.string.calculator_face_milling_view_title))

        // Supplies the unit labels for every input and output on this screen.
        val unit = millingViewModel.units
        // Every input follows the same wiring. A focus listener raises the card inside
        // cardViewContainer, a TextChangeListener sends edits to the view model under its
        // InputType, and a unit label is shown where one applies.
        binding.cuttingDiameterInput.apply {
            this.onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(
                TextChangeListener(
                    InputType.CUTTING_DIAMETER,
                    millingViewModel
                )
            )
            setUnit(unit.mm)
        }
        // The zefp input is the only one given no unit label.
        binding.zefpInput.apply {
            this.onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(
                TextChangeListener(
                    InputType.ZEFP,
                    millingViewModel
                )
            )
        }

        // Wired with let instead of apply but set up the same way as the other inputs, with a
        // degree unit.
        binding.kaprs.let {
            it.onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            it.setTextChangeListener(
                TextChangeListener(
                    InputType.KAPRS,
                    millingViewModel
                )
            )
            it.setUnit(unit.deg)
        }

        binding.cuttingSpeedInput.apply {
            this.onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(
                TextChangeListener(
                    InputType.CUTTING_SPEED,
                    millingViewModel
                )
            )
            setUnit(unit.mPerMin)
        }

        binding.rpmInput.apply {
            this.onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(
                TextChangeListener(
                    InputType.RPM,
                    millingViewModel
                )
            )
            setUnit(unit.revPerMin)
        }

        binding.feedPerToothInput.apply {
            this.onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(
                TextChangeListener(
                    InputType.FEED_PER_TOOTH,
                    millingViewModel
                )
            )
            setUnit(unit.mmPerTooth)
        }

        binding.feedSpeedInput.apply {
            this.onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(
                TextChangeListener(
                    InputType.FEED_SPEED,
                    millingViewModel
                )
            )
            setUnit(unit.mmPerMin)
        }

        binding.depthOfCutInput.apply {
            this.onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(
                TextChangeListener(
                    InputType.DEPTH_OF_CUT,
                    millingViewModel
                )
            )
            setUnit(unit.mm)
        }

        binding.radialEngagementInput.apply {
            this.onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(
                TextChangeListener(
                    InputType.RADIAL_ENGAGEMENT,
                    millingViewModel
                )
            )
            setUnit(unit.mm)
        }
        binding.lengthInput.apply {
            this.onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(
                TextChangeListener(
                    InputType.LENGTH,
                    millingViewModel
                )
            )
            setUnit(unit.mm)
        }

        // Starting units for the outputs: the shared rows begin in their RPM and feed-speed forms.
        // The helpers below change their unit and label later. cuttingTimeOutput gets no unit
        // here.
        binding.feedSpeedOutput.setUnit(unit.mmPerMin)
        binding.rpmOrCuttingSpeedOutput.setUnit(unit.revPerMin)
        binding.workingDiameterOut.setUnit(unit.mm)
        binding.eqChipThiknesOutput.setUnit(unit.mm)
        binding.avgChipThiknesOutput.setUnit(unit.mm)
        binding.mrrOutput.setUnit(unit.cm3PerMin)
        binding.avgMrrOutput.setUnit(unit.cm3PerMin)

        // Reads millingFaceData.value at click time, so the PDF reflects the latest state rather
        // than the state when the listener was set.
        binding.pdf.setOnClickListener {
            val data = CalculatorsPDFTypeEnum.FaceMilling.getData(
                millingViewModel.millingFaceData.value,
                isMetric,
                requireContext()
            )
            data.shareCalculatorPDF(requireActivity())
        }

        // Both sections start disabled until the first state arrives and the checks at the end of
        // the observer enable them.
        enableDisableSpeed(false)
        enableDisableMrr(false)
        // Bound to the view lifecycle owner, so the observer stops when the view is destroyed and
        // binding is never touched after that.
        millingViewModel.millingFaceData.observe(this.viewLifecycleOwner) { state ->
            // set calculated values
            state.cuttingSpeedIn?.let {
                // Cutting speed exist so RPM updated
                setCuttingSpeedInput(state.rpmOut)
            } ?: state.rpmIn?.let {
                // RPM exist so Cutting updated
                setCuttingRPMInput(state.cuttingSpeedOut)
            } ?: binding.rpmOrCuttingSpeedOutput.setValue(null, RPM)

            // Same priority rule as the speed pair. A typed feed per tooth wins and the row shows
            // feed speed. Otherwise a typed feed speed makes the row show feed per tooth. With
            // neither, the row is cleared as feed speed. Each helper returns Unit, which is
            // non-null, so a matched branch never falls through to the elvis.
            state.feedPerToothIn?.let {
                setFeedPerToothInput(state.feedSpeedOut)
            } ?: state.feedSpeedIn?.let {
                setFeedSpeedInput(state.feedPerToothOut)
            } ?: binding.feedSpeedOutput.setValue(null, FEED_SPEED)

            // The remaining outputs are written directly from the state with no branching.
            binding.workingDiameterOut.setValue(state.workingDiameterOut, WORKING_DIAMETER)
            binding.eqChipThiknesOutput.setValue(state.equivalentChipThicknessOut, EQ_CHIP_THIKNESS)
            binding.avgChipThiknesOutput.setValue(state.averageChipThicknessOut, AVG_CHIP_THIKNESS)
            binding.mrrOutput.setValue(state.materialRemovalRateOut, MATERIAL_REMOVAL_RATE)
            binding.avgMrrOutput.setValue(state.avgMaterialRemovalRateOut, AVG_MATERIAL_REMOVAL_RATE)
            binding.cuttingTimeOutput.setValue(state.cuttingTimeOut, CUTTING_TIME)

            // Four inputs gate the speed section, and radial engagement and length are not among
            // them. For example, with diameter, depth, kaprs and zefp set plus an RPM but no feed,
            // the speed section is enabled and the removal-rate section stays disabled.
            val isPreStep =
                state.cuttingDiameterIn != null && state.depthOfCutIn != null && state.kaprsIn != null && state.zefpIn != null
            val isSpeedStep = (state.cuttingSpeedIn != null || state.rpmIn != null)
            val isFeedStep = (state.feedPerToothIn != null || state.feedSpeedIn != null)

            // enable each section only once the inputs it depends on are present
            enableDisableSpeed(isPreStep)
            // The removal-rate section needs all three steps: the four base inputs, one speed
            // input and one feed input.
            enableDisableMrr(isSpeedStep && isFeedStep && isPreStep)
        }
    }

    /**
     * The toolbar home item is routed to the activity's back handling, and any other item goes to
     * the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Enables or disables the whole feeds-and-speeds layout, including every descendant view.
     */
    private fun enableDisableSpeed(isEnabled: Boolean) = with(binding) {
        feedsAndSpeedLayout.enableDisableChildren(isEnabled)
    }

    private fun enableDisableMrr(isEnabled: Boolean) = with(binding) {
        materialRemovalRateLayout.enableDisableChildren(isEnabled)
    }

    /**
     * Recurses depth-first, setting isEnabled on the view itself and then on each child. A plain
     * View stops the recursion, and a ViewGroup descends into its children.
     */
    private fun View.enableDisableChildren(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        if (this is ViewGroup) {
            for (idx in 0 until this.childCount)
                this.getChildAt(idx).enableDisableChildren(isEnabled)
        }
    }

    /**
     * Runs when cutting speed is the filled input of the pair. The shared row is set to the
     * computed RPM with its RPM label and rev/min unit, and the RPM input is cleared so only one
     * of the two stays filled.
     */
    private fun setCuttingSpeedInput(rpmMax: Double?) {
        val unit = millingViewModel.units
        // Cutting speed exist so RPM updated
        binding.rpmOrCuttingSpeedOutput.setValue(rpmMax, RPM)
        binding.rpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_rpm_description),
            getString(R.string.calculator_output_label_rpm_abbreviation)
        )
        binding.rpmOrCuttingSpeedOutput.setUnit(unit.revPerMin)
        binding.rpmInput.clearInput()
    }

    /**
     * Runs when RPM is the filled input of the pair. The shared row shows the computed cutting
     * speed in m/min, and the cutting speed input is cleared.
     */
    private fun setCuttingRPMInput(cuttingSpeedMax: Double?) {
        val unit = millingViewModel.units
        // RPM exist so Cutting updated
        binding.rpmOrCuttingSpeedOutput.setValue(cuttingSpeedMax, CUTTING_SPEED)
        binding.rpmOrCuttingSpeedOutput.setLabel(
            getString(
                R.string.calculator_output_label_cutting_speed_description
            ), getString(R.string.calculator_output_label_cutting_speed_abbreviation)
        )
        binding.rpmOrCuttingSpeedOutput.setUnit(unit.mPerMin)
        binding.cuttingSpeedInput.clearInput()
    }

    /**
     * Runs when feed speed is the filled input of the pair. The shared feed row shows the computed
     * feed per tooth with its label and mm/tooth unit, and the feed-per-tooth input is cleared.
     */
    private fun setFeedSpeedInput(feedPerToothOut: Double?) {
        val unit = millingViewModel.units
        binding.feedSpeedOutput.setValue(feedPerToothOut, FEED_PER_TOOTH)
        binding.feedSpeedOutput.setLabel(
            getString(
                R.string
                    .calculator_output_label_feed_per_tooth_description
            ), getString(R.string.calculator_output_label_feed_per_tooth_abbreviation)
        )
        binding.feedSpeedOutput.setUnit(unit.mmPerTooth)
        binding.feedPerToothInput.clearInput()
    }

    /**
     * Runs when feed per tooth is the filled input of the pair. The shared feed row shows the
     * computed feed speed in mm/min, and the feed speed input is cleared.
     */
    private fun setFeedPerToothInput(feedSpeedOut: Double?) {
        val unit = millingViewModel.units
        binding.feedSpeedOutput.setValue(feedSpeedOut, FEED_SPEED)
        binding.feedSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_feed_speed_description),
            getString(R.string.calculator_output_label_feed_speed_abbreviation)
        )
        binding.feedSpeedOutput.setUnit(unit.mmPerMin)
        binding.feedSpeedInput.clearInput()
    }

    /**
     * Returns the cached value from isMetricValue, so it stays fixed for the fragment's lifetime
     * once first read.
     */
    override val isMetric get() = this.isMetricValue

    /**
     * Clears all ten inputs and blanks both shared rows in their RPM and feed-speed forms. It then
     * clears the view model and restores every card in the container to the base elevation.
     */
    override fun resetInput() {
        binding.cuttingSpeedInput.clearInput()
        binding.rpmInput.clearInput()
        binding.feedSpeedInput.clearInput()
        binding.depthOfCutInput.clearInput()
        binding.cuttingDiameterInput.clearInput()
        binding.zefpInput.clearInput()
        binding.feedPerToothInput.clearInput()
        binding.radialEngagementInput.clearInput()
        binding.lengthInput.clearInput()
        binding.kaprs.clearInput()
        binding.feedSpeedOutput.setValue(null, FEED_SPEED)
        binding.rpmOrCuttingSpeedOutput.setValue(null, RPM)

        millingViewModel.clear()
        binding.cardViewContainer.resetChildCardViewElevation(cardViewElevation)
    }
}

/*
 * Runs the turning grooving calculator screen. Each input field sends its text, tagged with an
 * InputType, to the injected GroovingModel through a TextChangeListener, and the model publishes a
 * CalculatorState through groovingData. The observer on that LiveData first writes the outputs,
 * then turns the feeds-and-speeds and material-removal-rate sections on or off. Injection in
 * onAttach must happen before onViewCreated, because view setup, the lazy metric flag and every
 * handler read turningViewModel. Cutting speed and RPM are used as alternatives: whichever one
 * drives the result, the other input is cleared and the shared min/max outputs are relabelled and
 * given matching units.
 */
package com.cyritia.app.ui.calculators.turning

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentTurningGroovingBinding
import com.cyritia.app.ui.calculators.BaseCalculatorFragment
import com.cyritia.app.ui.calculators.OnFocusChangeListenerElevateCardView
import com.cyritia.app.ui.calculators.OutPutFormatter
import com.cyritia.app.ui.calculators.TextChangeListener
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.CalculatorsPDFTypeEnum
import com.cyritia.app.ui.calculators.data.CardViewElevation
import com.cyritia.app.ui.calculators.data.InputType
import com.cyritia.app.ui.calculators.data.OutPutType
import com.cyritia.app.ui.calculators.data.getData
import com.cyritia.app.ui.calculators.formula.FormulaItems
import com.cyritia.app.ui.calculators.getCardViewElevation
import com.cyritia.app.ui.calculators.resetChildCardViewElevation
import com.cyritia.app.ui.calculators.shareCalculatorPDF
import com.cyritia.app.ui.common.setElevationListener
import javax.inject.Inject

class GroovingFragment : BaseCalculatorFragment(R.layout.fragment_turning_grooving) {

    override val screenEvent: ScreenEvent = ScreenEvent.CalculatorTurningGrooving
    override val calculatorName: String = "Grooving"
    /**
     * Assigned in onViewCreated, so any call that reaches binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTurningGroovingBinding

    @Inject
    internal lateinit var turningViewModel: GroovingModel

    /**
     * Lazy, so the model is read only on first access, after onAttach has injected it. The value
     * is then cached for the fragment's lifetime, so a later unit change in the model is not seen
     * through isMetric.
     */
    private val metric: Boolean by lazy { turningViewModel.isMetric() }
    override val isMetric get() = metric

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills turningViewModel. This must finish before onViewCreated and before anything reads
        // metric.
        context.getComponentAs<CalculatorFragmentComponent>().calculatorComponentBuilder
            .build()
            .inject(this)
    }

    /**
     * Computed once from screen density in onViewCreated. Every focus listener uses it to raise
     * cards, and resetInput uses it to restore their elevation.
     */
    private lateinit var cardViewElevation: CardViewElevation

    override val formulaItems: List<FormulaItems> = groovingFormulaItems

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTurningGroovingBinding.bind(view)

        // This flag lives on the Factory type rather than on this fragment, so it is set again on
        // every view creation, before any output is formatted.
        OutPutFormatter.Factory.useMetric = turningViewModel.isMetric()

        binding.scrollView.setElevationListener(binding.toolbar.root)

        cardViewElevation = getCardViewElevation(resources.displayMetrics.density)

        val units = turningViewModel.units

        binding.toolbar.toolbarTitle.text =
            getString(R.string.calculator_grooving_view_title)

        // Each input follows the same pattern: a focus listener raises the card container, a text
        // listener forwards edits to the model keyed by InputType, and the unit label comes from
        // the model's units.
        binding.startDiameterinput.run {
            setOnFocusChangeListener(
                OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
            )
            setTextChangeListener(TextChangeListener(InputType.D1, turningViewModel))
            setUnit(units.mm)
        }
        binding.endDiameterinput.run {
            setOnFocusChangeListener(
                OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
            )

            setTextChangeListener(TextChangeListener(InputType.D2, turningViewModel))
            setUnit(units.mm)
        }

        binding.cuttingSpeedInput.run {
            setOnFocusChangeListener(
                OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
            )

            setTextChangeListener(TextChangeListener(InputType.CUTTING_SPEED, turningViewModel))
            setUnit(units.mPerMin)
        }

        binding.rpmInput.run {
            setOnFocusChangeListener(
                OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
            )
            setTextChangeListener(TextChangeListener(InputType.RPM, turningViewModel))
            setUnit(units.revPerMin)
        }

        binding.feedPerRevolution.run {
            setOnFocusChangeListener(
                OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
            )

            setTextChangeListener(
                TextChangeListener(
                    InputType.FEED_PER_REVOLUTION,
                    turningViewModel
                )
            )
            setUnit(units.mmPerRev)
        }

        binding.widthOfGroove.run {
            setOnFocusChangeListener(
                OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
            )
            setUnit(units.mm)
            setTextChangeListener(TextChangeListener(InputType.WIDTH_OF_GROOVE, turningViewModel))
        }
        // Depth of groove is an output only, so it gets a unit but no listeners.
        binding.depthOfGrooveOut.setUnit(units.mm)
        binding.materialRemovalRateOutput.run {
            setOnFocusChangeListener(
                OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
            )
            setUnit(units.cm3PerMin)
        }
        // Both shared min/max fields start as rev/min. setCuttingRPMInput switches them to m/min
        // when RPM becomes the driving input.
        binding.maxRpmOrCuttingSpeedOutput.setUnit(units.revPerMin)
        binding.minRpmOrCuttingSpeedOutput.setUnit(units.revPerMin)
        binding.cuttingTimeOutput.setUnit(units.min)

        // Both sections start disabled. They are reconsidered only when groovingData emits, in
        // handleViews.
        enableDisableFeedsAndSpeeds(false)
        enableDisableMaterialRemovalRate(false)

        // The PDF data is read from groovingData at the moment of the click, not captured when the
        // listener is set.
        binding.pdf.setOnClickListener {
            CalculatorsPDFTypeEnum.GroovingTurning.getData(
                turningViewModel.groovingData.value,
                isMetric,
                requireContext()
            ).shareCalculatorPDF(requireActivity())
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. setOutputs runs
        // before handleViews for each emitted state.
        turningViewModel.groovingData.observe(
            viewLifecycleOwner,
            Observer<CalculatorState> { state ->
                setOutputs(state)
                handleViews(state)
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button is passed to the activity's back handling, and the event is
            // consumed.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun handleViews(state: CalculatorState) {
        // Example: diameters 50 and 40 with RPM 800 enable both sections. Diameters alone enable
        // feeds and speeds only. A cutting speed without the second diameter leaves both sections
        // disabled.
        val isOneOfRecommendedTuringInputPresent = (state.cuttingSpeedIn != null
                || state.rpmIn != null)
        val isDiameterPresent = state.diameter1In != null && state.diameter2In != null
        enableDisableFeedsAndSpeeds(isDiameterPresent)
        enableDisableMaterialRemovalRate(
            isOneOfRecommendedTuringInputPresent && isDiameterPresent
        )
    }

    private fun enableDisableFeedsAndSpeeds(isEnabled: Boolean) {
        binding.feedsAndSpeed.enableDisableChildren(isEnabled)
    }

    private fun enableDisableMaterialRemovalRate(isEnabled: Boolean) {
        binding.materialRemovalRate.enableDisableChildren(isEnabled)
    }

    /**
     * Recurses through every nested ViewGroup, so each descendant gets the same flag and any
     * enabled state it held before is overwritten.
     */
    private fun View.enableDisableChildren(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        if (this is ViewGroup) {
            this.children.forEach { child ->
                child.enableDisableChildren(isEnabled)
            }
        }
    }

    /**
     * The min/max pair shows either RPM or cutting speed, depending on which input is set. The
     * remaining three outputs are written on every emission, whichever branch runs.
     */
    private fun setOutputs(state: CalculatorState) {
        when {
            // Cutting speed wins when both inputs are present, so the shared min/max fields show
            // RPM in that case. If neither is set, both fields are emptied.
            state.cuttingSpeedIn != null -> {
                setCuttingSpeedInput(
                    rpmMax = state.rpmMax,
                    rpmMin = state.rpmMin,
                )
            }

            state.rpmIn != null -> setCuttingRPMInput(
                cuttingSpeedMax = state.cuttingSpeedMax,
                cuttingSpeedMin = state.cuttingSpeedMin,
            )

            else -> {
                binding.minRpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)
                binding.maxRpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)
            }
        }
        // Values are passed through even when null, so a field is emptied once the model can no
        // longer compute it.
        binding.depthOfGrooveOut.setValue(
            state.depthOfGroove,
            OutPutType.DEPTH_OF_GROOVE
        )
        binding.materialRemovalRateOutput.setValue(
            state.materialRemovalRateOut,
            OutPutType.MATERIAL_REMOVAL_RATE
        )
        binding.cuttingTimeOutput.setValue(
            state.cuttingTimeOut,
            OutPutType.CUTTING_TIME
        )
    }

    /**
     * Fills the shared fields with the RPM range derived from cutting speed, relabels them as
     * min/max RPM, and then empties the RPM input so only one of the two driving inputs holds
     * text.
     */
    private fun setCuttingSpeedInput(
        rpmMax: Double?,
        rpmMin: Double?,
    ) {
        val units = turningViewModel.units
        // OUTPUT ROTATION WITH REV/MIN UNIT FROM INPUT Cutting Speed
        binding.maxRpmOrCuttingSpeedOutput.setValue(rpmMax, OutPutType.RPM)
        binding.minRpmOrCuttingSpeedOutput.setValue(rpmMin, OutPutType.RPM)
        // Labels are set on every emission because the other branch may have switched them to
        // cutting speed.
        binding.minRpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_min_rpm_description),
            getString(R.string.calculator_output_label_min_rpm_abbreviation)
        )
        binding.maxRpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_max_rpm_description),
            getString(R.string.calculator_output_label_max_rpm_abbreviation)
        )
        binding.maxRpmOrCuttingSpeedOutput.setUnit(units.revPerMin)
        binding.minRpmOrCuttingSpeedOutput.setUnit(units.revPerMin)

        // Runs after the outputs are written. For example, if RPM 800 was typed before a cutting
        // speed, the RPM field is wiped here, while the cutting-speed branch keeps taking
        // precedence in setOutputs.
        binding.rpmInput.clearInput()
    }

    /**
     * Mirror of setCuttingSpeedInput. It shows the cutting-speed range derived from RPM, relabels
     * and re-units the shared fields to m/min, and empties the cutting-speed input.
     */
    private fun setCuttingRPMInput(
        cuttingSpeedMax: Double?,
        cuttingSpeedMin: Double?,
    ) {
        val units = turningViewModel.units
        binding.maxRpmOrCuttingSpeedOutput.setValue(cuttingSpeedMax, OutPutType.CUTTING_SPEED)
        binding.minRpmOrCuttingSpeedOutput.setValue(cuttingSpeedMin, OutPutType.CUTTING_SPEED)
        binding.minRpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_min_cutting_speed_description),
            getString(R.string.calculator_output_label_min_cutting_speed_abbreviation)
        )
        binding.maxRpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_max_cutting_speed_description),
            getString(R.string.calculator_output_label_max_cutting_speed_abbreviation)
        )
        binding.maxRpmOrCuttingSpeedOutput.setUnit(units.mPerMin)
        binding.minRpmOrCuttingSpeedOutput.setUnit(units.mPerMin)

        binding.cuttingSpeedInput.clearInput()
    }

    /**
     * Clears all six inputs and empties the shared min/max values. The min/max labels and units
     * keep whatever the last branch set.
     */
    override fun resetInput() {
        binding.startDiameterinput.clearInput()
        binding.endDiameterinput.clearInput()
        binding.cuttingSpeedInput.clearInput()
        binding.rpmInput.clearInput()
        binding.feedPerRevolution.clearInput()
        binding.widthOfGroove.clearInput()
        binding.minRpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)
        binding.maxRpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)

        // Clears the model's state after the fields are emptied, then lowers every card in the
        // container back to its resting elevation.
        turningViewModel.clear()
        binding.cardViewContainer.resetChildCardViewElevation(cardViewElevation)
    }
}

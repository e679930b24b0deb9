/*
 * Runs a turning calculator screen. Seven input fields send their text to the injected
 * TurningModel through TextChangeListener, each tagged with an InputType. The screen then observes
 * the model's longitudinalData and redraws its outputs and enabled sections from each
 * CalculatorState. Cutting speed and RPM are a pair of inputs that share one output view, and feed
 * per revolution and feed speed share another. Whichever input of a pair holds a value decides
 * that output's value, label and unit, and the other input of the pair is cleared. Injection
 * happens in onAttach, so the model is ready before onViewCreated reads it.
 */
package com.cyritia.app.ui.calculators.turning

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentTurningLongitudinalBinding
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
import javax.inject.Inject

class GeneralTurningFragment : BaseCalculatorFragment(R.layout.fragment_turning_longitudinal) {
    /**
     * Set by the inject call in onAttach; any access before that throws, because it is lateinit.
     */
    @Inject
    internal lateinit var turningViewModel: TurningModel
    private lateinit var binding: FragmentTurningLongitudinalBinding
    override val screenEvent: ScreenEvent
        get() = ScreenEvent.CalculatorTurningGeneral

    private lateinit var cardViewElevation: CardViewElevation
    override val formulaItems: List<FormulaItems> by lazy {
        generalTurningFormulaItems
    }

    /**
     * Lazy caches the model's isMetric on first access, so the value stays fixed for this fragment
     * instance. The PDF export reads this cached value.
     */
    override val isMetric by lazy {
        turningViewModel.isMetric
    }

    override val calculatorName: String
        get() = "General Turning"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here, before the view exists, makes turningViewModel available to
        // onViewCreated and the lazy properties.
        context.getComponentAs<CalculatorFragmentComponent>().calculatorComponentBuilder.build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTurningLongitudinalBinding.bind(view)
        // Written on every view creation so the shared formatter follows this calculator's unit
        // system before any output is shown.
        OutPutFormatter.useMetric = turningViewModel.isMetric
        // Density-scaled elevation; the focus listeners and resetInput both use it.
        cardViewElevation = getCardViewElevation(resources.displayMetrics.density)

        binding.toolbar.toolbarTitle.text =
            getString(R.string.calculator_turning_view_title)

        val units = turningViewModel.units
        // Each input follows the same pattern: focusing it elevates its card inside
        // cardViewContainer, each text change goes to the model under its own InputType, and a
        // unit from the model's units is shown.
        with(binding.cylDiameterinput) {
            onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(TextChangeListener(InputType.DC, turningViewModel))
            binding.cylDiameterinput.setUnit(units.mm)
        }
        with(binding.cuttingSpeedInput) {
            onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(TextChangeListener(InputType.CUTTING_SPEED, turningViewModel))
            binding.cuttingSpeedInput.setUnit(units.mPerMin)
        }
        with(binding.rpmInput) {
            onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(TextChangeListener(InputType.RPM, turningViewModel))
            binding.rpmInput.setUnit(units.revPerMin)
        }
        with(binding.feedPerRevInput) {
            onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(
                TextChangeListener(
                    InputType.FEED_PER_REVOLUTION,
                    turningViewModel
                )
            )
            binding.feedPerRevInput.setUnit(units.mmPerRev)
        }
        with(binding.feedSpeedInput) {
            onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(TextChangeListener(InputType.FEED_SPEED, turningViewModel))
            binding.feedSpeedInput.setUnit(units.mmPerMin)
        }
        with(binding.depthOfCutInput) {
            onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(TextChangeListener(InputType.DEPTH_OF_CUT, turningViewModel))
            binding.depthOfCutInput.setUnit(units.mm)
        }
        // This input's unit is set below, together with the output units.
        with(binding.lengthOfCylinderInput) {
            onFocusChangeListener = OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
            setTextChangeListener(
                TextChangeListener(
                    InputType.LENGTH_OF_CYLINDER,
                    turningViewModel
                )
            )

        }
        // Initial units before the first state arrives; setOutPuts later changes these two
        // outputs' unit and label to match whichever input of each pair is filled.
        binding.rpmOrCuttingSpeedOutput.setUnit(units.revPerMin)
        binding.feedOutput.setUnit(units.mmPerRev)
        binding.lengthOfCylinderInput.setUnit(units.mm)
        binding.materialRemovalRateOutput.setUnit(units.cm3PerMin)
        // The PDF is built from the model's state at click time, not from the values on screen.
        binding.pdf.setOnClickListener {
            CalculatorsPDFTypeEnum.GeneralTurning.getData(
                turningViewModel.longitudinalData.value,
                isMetric,
                requireContext()
            ).shareCalculatorPDF(requireActivity())
        }
        // Both sections start disabled. handleViews enables them once the observed state has the
        // inputs they depend on.
        enableDisableSpeed(false)
        enableDisableDepthLength(false)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // first fills the outputs and then updates which sections are enabled.
        turningViewModel.longitudinalData.observe(viewLifecycleOwner) {
            setOutPuts(it)
            handleViews(it)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Cutting speed is checked before RPM, so if both are non-null the output shows RPM. For
     * example, cuttingSpeedIn = 200 shows rpmOut with the RPM label and clears the RPM field. With
     * neither set, the output is emptied as type RPM.
     */
    private fun setOutPuts(state: CalculatorState) {
        when {
            state.cuttingSpeedIn != null -> {
                setCuttingSpeedInput(state.rpmOut)
            }

            state.rpmIn != null -> {
                setCuttingRPMInput(state.cuttingSpeedOut)
            }

            else -> binding.rpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)
        }
        when {
            // The same precedence applies to the feed pair: feed per revolution wins over feed
            // speed. If neither is set, the output is emptied as type FEED_SPEED.
            state.feedPerRevolutionIn != null -> {
                setFeedPerRevInput(state.feedSpeedOut)
            }

            state.feedSpeedIn != null -> {
                setFeedSpeedInput(state.feedPerRevolutionOut)
            }

            else -> binding.feedOutput.setValue(null, OutPutType.FEED_SPEED)
        }
        // Material removal rate and cutting time are passed to their outputs on every state,
        // including null values.
        binding.materialRemovalRateOutput.setValue(
            state.materialRemovalRateOut,
            OutPutType.MATERIAL_REMOVAL_RATE
        )
        binding.cuttingTimeOutput.setValue(state.cuttingTimeOut, OutPutType.CUTTING_TIME)
    }

    /**
     * Speed inputs depend only on the diameter. Depth and length also need a speed and a feed.
     * Example: a diameter and rpmIn set with no feed enables speedLayout but leaves
     * depthOfCutAndCylinderLayout disabled.
     */
    private fun handleViews(state: CalculatorState) {
        val isCylinderDiameterAvailable = state.cylDiamater != null
        val isSpeedAvailable = state.cuttingSpeedIn != null || state.rpmIn != null
        val isFeedAvailable = state.feedSpeedIn != null || state.feedPerRevolutionIn != null
        enableDisableSpeed(isCylinderDiameterAvailable)
        enableDisableDepthLength(isCylinderDiameterAvailable && isSpeedAvailable && isFeedAvailable)
    }

    private fun enableDisableSpeed(isEnabled: Boolean) {
        binding.speedLayout.enableDisableChildren(isEnabled)
    }

    private fun enableDisableDepthLength(isEnabled: Boolean) {
        binding.depthOfCutAndCylinderLayout.enableDisableChildren(isEnabled)
    }

    /**
     * Recurses through every descendant, so inputs nested in inner layouts are toggled too, as
     * well as the container itself.
     */
    private fun View.enableDisableChildren(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        if (this is ViewGroup) {
            for (i in 0 until this.childCount) {
                this.getChildAt(i).enableDisableChildren(isEnabled)
            }
        }
    }


    /**
     * Used when cutting speed was entered: shows the computed value as RPM with RPM labels and
     * unit, then clears the RPM input so only one input of the pair keeps a value.
     */
    private fun setCuttingSpeedInput(rpmMax: Double?) {
        val units = turningViewModel.units
        binding.rpmOrCuttingSpeedOutput.setValue(rpmMax, OutPutType.RPM)
        binding.rpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_rpm_description),
            getString(R.string.calculator_output_label_rpm_abbreviation)
        )
        binding.rpmOrCuttingSpeedOutput.setUnit(units.revPerMin)
        binding.rpmInput.clearInput()
    }

    /**
     * The mirror of setCuttingSpeedInput for an entered RPM: the shared output switches to cutting
     * speed in m/min, and the cutting speed input is cleared.
     */
    private fun setCuttingRPMInput(cuttingSpeedMax: Double?) {
        val units = turningViewModel.units
        binding.rpmOrCuttingSpeedOutput.setValue(cuttingSpeedMax, OutPutType.CUTTING_SPEED)
        binding.rpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_cutting_speed_description),
            getString(R.string.calculator_output_label_cutting_speed_abbreviation)
        )
        binding.rpmOrCuttingSpeedOutput.setUnit(units.mPerMin)
        binding.cuttingSpeedInput.clearInput()
    }

    /**
     * Used when feed speed was entered: shows feed per revolution in mm/rev and clears the
     * feed-per-revolution input.
     */
    private fun setFeedSpeedInput(feedPerRev: Double?) {
        val units = turningViewModel.units
        binding.feedOutput.setValue(feedPerRev, OutPutType.FEED_PER_REVOLUTION)
        binding.feedOutput.setLabel(
            getString(R.string.calculator_output_label_feed_per_rev_description),
            getString(R.string.calculator_output_label_feed_per_rev_abbreviation)
        )
        binding.feedOutput.setUnit(units.mmPerRev)
        binding.feedPerRevInput.clearInput()
    }


    /**
     * Used when feed per revolution was entered: shows feed speed in mm/min and clears the feed
     * speed input.
     */
    private fun setFeedPerRevInput(feedSpeed: Double?) {
        val units = turningViewModel.units
        binding.feedOutput.setValue(feedSpeed, OutPutType.FEED_SPEED)
        binding.feedOutput.setLabel(
            getString(R.string.calculator_output_label_feed_speed_description),
            getString(R.string.calculator_output_label_feed_speed_abbreviation)
        )
        binding.feedOutput.setUnit(units.mmPerMin)
        binding.feedSpeedInput.clearInput()

    }

    /**
     * Clears all seven inputs, returns the two shared outputs to their default RPM and FEED_SPEED
     * types, and then clears the model. The other outputs are not written here directly.
     */
    override fun resetInput() {
        binding.cylDiameterinput.clearInput()
        binding.cuttingSpeedInput.clearInput()
        binding.rpmInput.clearInput()
        binding.feedPerRevInput.clearInput()
        binding.feedSpeedInput.clearInput()
        binding.depthOfCutInput.clearInput()
        binding.lengthOfCylinderInput.clearInput()
        binding.feedOutput.setValue(null, OutPutType.FEED_SPEED)
        binding.rpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)
        turningViewModel.clear()

        // Runs last, so any card raised by a focused input returns to its base elevation.
        binding.cardViewContainer.resetChildCardViewElevation(cardViewElevation)
    }
}

/*
 * Shoulder-milling calculator screen: each of ten numeric inputs gets a focus listener that raises
 * the card container and a TextChangeListener tagged with an InputType and the injected view
 * model. Computed results come back through the view model's millingShoulderData LiveData, whose
 * observer fills the output cards, decides which of each speed pair and feed pair is input and
 * which is output, and enables sections once enough inputs exist. Injection in onAttach must
 * finish before onViewCreated, because the view model, units and isMetric are all read from it
 * there. resetInput clears the inputs, the view model and the card elevations together.
 */
package com.cyritia.app.ui.calculators.milling

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentMillingShoulderLayoutBinding
import com.cyritia.app.ui.calculators.BaseCalculatorFragment
import com.cyritia.app.ui.calculators.OnFocusChangeListenerElevateCardView
import com.cyritia.app.ui.calculators.OutPutFormatter
import com.cyritia.app.ui.calculators.TextChangeListener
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

class MillingShoulderFragment : BaseCalculatorFragment(R.layout.fragment_milling_shoulder_layout) {

    override val screenEvent: ScreenEvent = ScreenEvent.CalculatorMillingShoulder
    override val calculatorName = "Shoulder Milling"

    /**
     * Set by the Dagger inject call in onAttach; reading it earlier throws, being lateinit.
     */
    @Inject
    internal lateinit var millingViewModel: ShoulderModel
    /**
     * Built in onViewCreated from the screen density and shared by every focus listener and by
     * resetInput.
     */
    private lateinit var cardViewElevation: CardViewElevation
    private lateinit var binding: FragmentMillingShoulderLayoutBinding

    /**
     * Lazy, so the formula list is resolved only when first read.
     */
    override val formulaItems: List<FormulaItems> by lazy { millingShoulderFormulaItems }
    /**
     * Lazy, so the view model's flag is read once on first access and cached; that access needs
     * injection to have run.
     */
    override val isMetric: Boolean by lazy { millingViewModel.isMetric }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component is looked up through the context; a new milling subcomponent is built on
        // every attach to inject this fragment.
        val component = context.getComponentAs<MillingFragmentComponent>()
        component.millingComponentBuilder.build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMillingShoulderLayoutBinding.bind(view)
        // OutPutFormatter.useMetric is set on an object, not this fragment, so it must be set
        // before any output card gets a value on this screen.
        OutPutFormatter.useMetric = millingViewModel.isMetric
        binding.scrollView.setElevationListener(binding.toolbar.root)
        cardViewElevation = getCardViewElevation(resources.displayMetrics.density)
        // The toolbar text comes from a resource, not from calculatorName.
        binding.toolbar.toolbarTitle.text = getString(R.string.calculator_shoulder_milling_view_title)

        // Units are read once here and passed to setUnit; the switching helpers read them again
        // when they relabel a card.
        val units = millingViewModel.units

        // Same pattern for every input below: the focus listener elevates cardViewContainer by
        // cardViewElevation, and the text listener passes edits to the view model under its
        // InputType.
        binding.cuttingDiameterInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.cuttingDiameterInput.setTextChangeListener(
            TextChangeListener(
                type = InputType.CUTTING_DIAMETER,
                calculatorViewModel = millingViewModel
            )
        )
        binding.cuttingDiameterInput.setUnit(units.mm)
        binding.zefpInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.zefpInput.setTextChangeListener(
            TextChangeListener(
                type = InputType.ZEFP,
                calculatorViewModel = millingViewModel
            )
        )
        binding.cuttingSpeedInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.cuttingSpeedInput.setTextChangeListener(
            TextChangeListener(
                type = InputType.CUTTING_SPEED,
                calculatorViewModel = millingViewModel
            )
        )
        binding.cuttingSpeedInput.setUnit(units.mPerMin)
        binding.rpmInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.rpmInput.setTextChangeListener(
            TextChangeListener(
                type = InputType.RPM,
                calculatorViewModel = millingViewModel
            )
        )
        binding.rpmInput.setUnit(units.revPerMin)

        binding.feedPerToothInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.feedPerToothInput.setTextChangeListener(
            TextChangeListener(
                type = InputType.FEED_PER_TOOTH,
                calculatorViewModel = millingViewModel
            )
        )
        binding.feedPerToothInput.setUnit(units.mmPerTooth)
        binding.feedSpeedInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.feedSpeedInput.setTextChangeListener(
            TextChangeListener(
                type = InputType.FEED_SPEED,
                calculatorViewModel = millingViewModel
            )
        )
        binding.feedSpeedInput.setUnit(units.mmPerMin)
        binding.depthOfCutInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.depthOfCutInput.setTextChangeListener(
            TextChangeListener(
                type = InputType.DEPTH_OF_CUT,
                calculatorViewModel = millingViewModel
            )
        )
        binding.depthOfCutInput.setUnit(units.mm)
        binding.radialEngagementInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.radialEngagementInput.setTextChangeListener(
            TextChangeListener(
                type = InputType.RADIAL_ENGAGEMENT,
                calculatorViewModel = millingViewModel
            )
        )
        binding.radialEngagementInput.setUnit(units.mm)
        binding.lengthInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.lengthInput.setTextChangeListener(
            TextChangeListener(
                type = InputType.LENGTH,
                calculatorViewModel = millingViewModel
            )
        )
        binding.lengthInput.setUnit(units.mm)
        binding.cornerRadiusInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.cornerRadiusInput.setTextChangeListener(
            TextChangeListener(
                type = InputType.CORNER_RADIUS,
                calculatorViewModel = millingViewModel
            )
        )
        binding.cornerRadiusInput.setUnit(units.mm)

        // The two switchable cards start in their RPM and feed-speed modes; the set...Input
        // helpers change their unit and label when the other input of a pair is used.
        binding.feedSpeedOutput.setUnit(units.mmPerMin)
        binding.rpmOrCuttingSpeedOutput.setUnit(units.revPerMin)
        binding.eqChipThiknesOutput.setUnit(units.mm)
        binding.avgChipThiknesOutput.setUnit(units.mm)
        binding.mrrOutput.setUnit(units.cm3PerMin)
        binding.avgMrrOutput.setUnit(units.cm3PerMin)

        // Shares the LiveData's current value, which is whatever the view model last posted,
        // converted to PDF data with the cached isMetric flag.
        binding.pdf.setOnClickListener {
            CalculatorsPDFTypeEnum.ShoulderMilling.getData(
                    millingViewModel.millingShoulderData.value,
                    isMetric,
                    requireContext()
                ).shareCalculatorPDF(requireActivity())
        }
        // Both result sections start disabled; the observer enables them once the required inputs
        // are present.
        enableDisableSpeed(false)
        enableDisableMrr(false)
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed and never reach a
        // binding from an earlier view.
        millingViewModel.millingShoulderData.observe(
            viewLifecycleOwner,
            Observer { data ->
                if (data.cuttingSpeedIn != null) {
                    setCuttingSpeedInput(data.rpmOut)
                } else if (data.rpmIn != null) {
                    setCuttingRPMInput(data.cuttingSpeedOut)
                } else {
                    // Neither value of the pair entered: the card is blanked in its RPM mode,
                    // though its label and unit stay as last set.
                    binding.rpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)
                }
                // Same precedence for feed: feed per tooth wins over feed speed when both are
                // non-null.
                if (data.feedPerToothIn != null) {
                    setFeedPerToothInput(data.feedSpeedOut)
                } else if (data.feedSpeedIn != null) {
                    setFeedSpeedInput(data.feedPerToothOut)
                } else {
                    binding.feedSpeedOutput.setValue(null, OutPutType.FEED_SPEED)
                }
                // The chip-thickness, removal-rate and cutting-time cards always show the view
                // model's values, null included, whatever the inputs.
                binding.eqChipThiknesOutput.setValue(
                    data.equivalentChipThicknessOut,
                    outPutType = OutPutType.EQ_CHIP_THIKNESS
                )
                binding.avgChipThiknesOutput.setValue(
                    data.averageChipThicknessOut,
                    outPutType = OutPutType.AVG_CHIP_THIKNESS
                )
                binding.mrrOutput.setValue(
                    data.materialRemovalRateOut,
                    outPutType = OutPutType.MATERIAL_REMOVAL_RATE
                )
                binding.avgMrrOutput.setValue(
                    data.avgMaterialRemovalRateOut,
                    outPutType = OutPutType.AVG_MATERIAL_REMOVAL_RATE
                )
                binding.cuttingTimeOutput.setValue(
                    data.cuttingTimeOut,
                    outPutType = OutPutType.CUTTING_TIME
                )

                // The feeds-and-speeds section needs only cutting diameter and the zefp value.
                enableDisableSpeed(
                    data.cuttingDiameterIn != null
                            && data.zefpIn != null
                )

                // Needs one of each speed pair and feed pair plus diameter and zefp; e.g. diameter
                // 10, zefp 4, RPM 5000 and feed per tooth 0.05 enable it, while depth of cut,
                // radial engagement and length play no part here.
                enableDisableMrr(
                    (data.cuttingSpeedIn != null || data.rpmIn != null)
                            && (data.feedSpeedIn != null || data.feedPerToothIn != null)
                            && data.cuttingDiameterIn != null
                            && data.zefpIn != null
                )
            }
        )
    }

    /**
     * Only the Up/Home item is handled here, by triggering the activity's back handling; every
     * other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun enableDisableSpeed(isEnabled: Boolean) {
        enableDisableChildren(binding.feedsAndSpeedLayout, isEnabled)
    }

    private fun enableDisableMrr(isEnabled: Boolean) {
        enableDisableChildren(binding.materialRemovalRateLayout, isEnabled)
    }

    /**
     * Recurses depth-first because setting isEnabled on a ViewGroup does not change its children;
     * each descendant is set to the same state.
     */
    private fun enableDisableChildren(view: View, isEnabled: Boolean) {
        view.isEnabled = isEnabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                enableDisableChildren(child, isEnabled)
            }
        }
    }

    /**
     * Runs when cutting speed is the entered input: the shared card shows RPM with RPM label and
     * unit, and the RPM input is cleared so only one of the pair holds a value.
     */
    private fun setCuttingSpeedInput(rpmMax: Double?) {
        val units = millingViewModel.units
        binding.rpmOrCuttingSpeedOutput.setValue(rpmMax, OutPutType.RPM)
        binding.rpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_rpm_description),
            getString(R.string.calculator_output_label_rpm_abbreviation)
        )
        binding.rpmOrCuttingSpeedOutput.setUnit(units.revPerMin)
        binding.rpmInput.clearInput()
    }

    /**
     * Mirror of setCuttingSpeedInput: with RPM entered the shared card shows cutting speed in
     * metres per minute, and the cutting-speed input is cleared.
     */
    private fun setCuttingRPMInput(cuttingSpeedMax: Double?) {
        val units = millingViewModel.units
        binding.rpmOrCuttingSpeedOutput.setValue(cuttingSpeedMax, OutPutType.CUTTING_SPEED)
        binding.rpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_cutting_speed_description),
            getString(R.string.calculator_output_label_cutting_speed_abbreviation)
        )
        binding.rpmOrCuttingSpeedOutput.setUnit(units.mPerMin)
        binding.cuttingSpeedInput.clearInput()
    }

    /**
     * With feed speed entered, feedSpeedOutput is reused to show feed per tooth, relabelled with
     * its per-tooth unit, and the feed-per-tooth input is cleared.
     */
    private fun setFeedSpeedInput(feedPerToothOut: Double?) {
        val units = millingViewModel.units
        binding.feedSpeedOutput.setValue(feedPerToothOut, OutPutType.FEED_PER_TOOTH)
        binding.feedSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_feed_per_tooth_description),
            getString(R.string.calculator_output_label_feed_per_tooth_abbreviation)
        )
        binding.feedSpeedOutput.setUnit(units.mmPerTooth)
        binding.feedPerToothInput.clearInput()
    }

    /**
     * With feed per tooth entered, the card returns to feed-speed label and unit, and the
     * feed-speed input is cleared.
     */
    private fun setFeedPerToothInput(feedSpeedOut: Double?) {
        val units = millingViewModel.units
        binding.feedSpeedOutput.setValue(feedSpeedOut, OutPutType.FEED_SPEED)
        binding.feedSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_feed_speed_description),
            getString(R.string.calculator_output_label_feed_speed_abbreviation)
        )
        binding.feedSpeedOutput.setUnit(units.mmPerMin)
        binding.feedSpeedInput.clearInput()
    }

    /**
     * Inputs are cleared first and the view model after; the chip, removal-rate and time cards are
     * not set here, so they change only if the view model posts new data.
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
        binding.cornerRadiusInput.clearInput()
        // Only the values of the two switchable cards are nulled; their label and unit keep the
        // mode the last observer update chose.
        binding.feedSpeedOutput.setValue(null, OutPutType.FEED_SPEED)
        binding.rpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)
        millingViewModel.clear()
        // Drops any elevation left by focus listeners back to the value in cardViewElevation.
        binding.cardViewContainer.resetChildCardViewElevation(cardViewElevation)
    }
}

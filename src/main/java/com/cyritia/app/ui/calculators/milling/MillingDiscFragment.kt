/*
 * Runs a disc milling calculator screen. It wires nine numeric inputs to an injected view model
 * through text-change listeners, and redraws every output whenever the view model's
 * millingDiscData LiveData emits. Injection happens in onAttach, so millingViewModel is ready
 * before onViewCreated reads its units, isMetric and LiveData. Each input pair (cutting speed or
 * rpm, feed per tooth or feed speed) shares one output field. That field's value, label and unit
 * switch to whichever member of the pair was not entered, and the other input is cleared. Two
 * layout sections are enabled recursively only once their required inputs are present.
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
import com.cyritia.app.databinding.FragmentMillingDiscBinding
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

class MillingDiscFragment: BaseCalculatorFragment(R.layout.fragment_milling_disc) {

    override val screenEvent: ScreenEvent = ScreenEvent.CalculatorMillingDisc
    override val calculatorName: String = "Disc Milling"

    /**
     * Assigned in onViewCreated; the helper methods and resetInput all use it, so calling them
     * before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMillingDiscBinding

    /**
     * Filled by the inject call in onAttach; the lazy properties below read it, so they must not
     * be touched before attach.
     */
    @Inject
    internal lateinit var millingViewModel: DiscModel

    override val formulaItems: List<FormulaItems> by lazy {
        millingDiscFormulaItems
    }

    /**
     * Evaluated once on first access and cached, so a later change to the view model's isMetric is
     * not seen here.
     */
    override val isMetric: Boolean by lazy {
        millingViewModel.isMetric
    }

    /**
     * Built in onViewCreated from screen density and shared by every focus listener and by
     * resetInput, so all cards use the same elevation values.
     */
    private lateinit var cardViewElevation: CardViewElevation

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onViewCreated, which is what lets the lazy properties and view setup read
        // millingViewModel.
        context.getComponentAs<MillingFragmentComponent>().millingComponentBuilder.build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentMillingDiscBinding.bind(view)

        // The flag lives on OutPutFormatter rather than on each view, so it is set here before any
        // output value is formatted.
        OutPutFormatter.useMetric = millingViewModel.isMetric

        with(binding) {
            scrollView.setElevationListener(toolbar.toolbar)
        }

        cardViewElevation = getCardViewElevation(resources.displayMetrics.density)

        binding.toolbar.toolbarTitle.text = getString(R.string.calculator_disc_milling_view_title)

        // Supplies the unit labels for the fields; zefpInput is the only input given no unit.
        val units = millingViewModel.units

        // Each TextChangeListener tags edits with an InputType so the view model knows which field
        // changed; all focus listeners share cardViewContainer and cardViewElevation.
        binding.cuttingDiameterInput.onFocusChangeListener = OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.cuttingDiameterInput.setTextChangeListener(TextChangeListener(InputType.CUTTING_DIAMETER, millingViewModel))
        binding.cuttingDiameterInput.setUnit(units.mm)
        binding.zefpInput.onFocusChangeListener = OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.zefpInput.setTextChangeListener(TextChangeListener(InputType.ZEFP, millingViewModel))
        binding.cuttingSpeedInput.onFocusChangeListener = OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.cuttingSpeedInput.setTextChangeListener(TextChangeListener(InputType.CUTTING_SPEED, millingViewModel))
        binding.cuttingSpeedInput.setUnit(units.mPerMin)
        binding.rpmInput.onFocusChangeListener = OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.rpmInput.setTextChangeListener(TextChangeListener(InputType.RPM, millingViewModel))
        binding.rpmInput.setUnit(units.revPerMin)
        binding.feedPerToothInput.onFocusChangeListener = OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.feedPerToothInput.setTextChangeListener(TextChangeListener(InputType.FEED_PER_TOOTH, millingViewModel))
        binding.feedPerToothInput.setUnit(units.mmPerTooth)
        binding.feedSpeedInput.onFocusChangeListener = OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.feedSpeedInput.setTextChangeListener(TextChangeListener(InputType.FEED_SPEED, millingViewModel))
        binding.feedSpeedInput.setUnit(units.mmPerMin)
        binding.cuttingWidthInput.onFocusChangeListener = OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.cuttingWidthInput.setTextChangeListener(TextChangeListener(InputType.CUTTING_WIDTH, millingViewModel))
        binding.cuttingWidthInput.setUnit(units.mm)
        binding.radialEngagementInput.onFocusChangeListener = OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.radialEngagementInput.setTextChangeListener(TextChangeListener(InputType.RADIAL_ENGAGEMENT, millingViewModel))
        binding.radialEngagementInput.setUnit(units.mm)
        binding.lengthInput.onFocusChangeListener = OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.lengthInput.setTextChangeListener(TextChangeListener(InputType.LENGTH, millingViewModel))
        binding.lengthInput.setUnit(units.mm)

        binding.feedSpeedOutput.setUnit(units.mmPerMin)
        // Starts in rpm units to match the RPM default that the observer also falls back to when
        // neither paired input is set.
        binding.rpmOrCuttingSpeedOutput.setUnit(units.revPerMin)
        binding.eqChipThiknesOutput.setUnit(units.mm)
        binding.avgChipThiknesOutput.setUnit(units.mm)
        binding.mrrOutput.setUnit(units.cm3PerMin)
        binding.avgMrrOutput.setUnit(units.cm3PerMin)

        // Reads the LiveData's current value at tap time, together with the cached isMetric, to
        // build and share the PDF.
        binding.pdf.setOnClickListener { CalculatorsPDFTypeEnum.DiscMilling.getData(
            millingViewModel.millingDiscData.value,
            isMetric,
            requireContext()).shareCalculatorPDF(requireActivity()) }

        // Both sections start disabled until the first emission decides their state.
        enableDisableSpeed(false)
        enableDisableMrr(false)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the binding
        // is not touched afterwards.
        millingViewModel.millingDiscData.observe(viewLifecycleOwner, Observer {
            // Cutting speed is checked first, so if both cutting speed and rpm are non-null, the
            // output shows rpm and the rpm input is cleared.
            val isCuttingIn = it.cuttingSpeedIn != null
            val isRPMIn = it.rpmIn != null

            // The entered value decides which of the paired values is shown as output
            if(isCuttingIn){
                setCuttingSpeedInput(it.rpmOut)
            }else if(isRPMIn){
                setCuttingRPMInput(it.cuttingSpeedOut)
            }else{
                binding.rpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)
            }

            // Same precedence for feed: a non-null feed per tooth wins over feed speed, and the
            // shared output then shows feed speed.
            val isFeedPerToothIn = it.feedPerToothIn != null
            val isFeedSpeedIn = it.feedSpeedIn != null
            if(isFeedPerToothIn){
                setFeedPerToothInput(it.feedSpeedOut)
            }else if(isFeedSpeedIn){
                setFeedSpeedInput(it.feedPerToothOut)
            }else{
                binding.feedSpeedOutput.setValue(null, OutPutType.FEED_SPEED)
            }

            binding.eqChipThiknesOutput.setValue(it.equivalentChipThicknessOut, OutPutType.EQ_CHIP_THIKNESS)
            binding.avgChipThiknesOutput.setValue(it.averageChipThicknessOut, OutPutType.AVG_CHIP_THIKNESS)
            binding.mrrOutput.setValue(it.materialRemovalRateOut, OutPutType.MATERIAL_REMOVAL_RATE)
            binding.avgMrrOutput.setValue(it.avgMaterialRemovalRateOut, OutPutType.AVG_MATERIAL_REMOVAL_RATE)
            binding.cuttingTimeOutput.setValue(it.cuttingTimeOut, OutPutType.CUTTING_TIME)
            // Example: diameter and zefp set, rpm set, no feed value gives speed enabled, rpm
            // section true, feed false, so the MRR section stays disabled.
            val isSpeedSectionEnabled = it.cuttingDiameterIn != null && it.zefpIn != null
            val isRPMSectionNEnabled = isRPMIn || isCuttingIn
            val isFeedSectionEnabled = isFeedSpeedIn || isFeedPerToothIn
            enableDisableSpeed(isSpeedSectionEnabled)
            // MRR needs all three conditions, so it can be enabled only when the speed section is
            // also enabled.
            enableDisableMrr(isRPMSectionNEnabled && isFeedSectionEnabled && isSpeedSectionEnabled)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            // The toolbar's up button is forwarded to the activity's back handling and reported as
            // consumed.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun enableDisableSpeed(isEnabled: Boolean){
        binding.feedsAndSpeedLayout.enableDisableChildren(isEnabled)
    }

    private fun enableDisableMrr(isEnabled: Boolean){
        binding.materialRemovalRateLayout.enableDisableChildren(isEnabled)
    }

    /**
     * Sets isEnabled on this view, then recurses depth-first into every child when it is a
     * ViewGroup, so nested fields and labels follow the section.
     */
    private fun View.enableDisableChildren(isEnabled: Boolean){
        this.isEnabled = isEnabled
        if(this is ViewGroup){
            for(i in 0 until childCount) {
                val view = getChildAt(i)
                view.enableDisableChildren(isEnabled)
            }
        }
    }

    /**
     * Called when cutting speed was entered: the shared output shows rpm with rpm label and unit,
     * and rpmInput is cleared so only one of the pair stays filled.
     */
    private fun setCuttingSpeedInput(rpmMax: Double?){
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
     * Called when rpm was entered: the shared output switches to cutting speed in m/min, and
     * cuttingSpeedInput is cleared.
     */
    private fun setCuttingRPMInput(cuttingSpeedMax: Double?){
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
     * Called when feed speed was entered: the shared feed output switches to feed per tooth with
     * mm per tooth units, and feedPerToothInput is cleared.
     */
    private fun setFeedSpeedInput(feedPerToothOut: Double?){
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
     * Called when feed per tooth was entered: the shared feed output shows feed speed in mm/min,
     * and feedSpeedInput is cleared.
     */
    private fun setFeedPerToothInput(feedSpeedOut: Double?){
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
     * Clears every input, resets both shared outputs to their default types, then clears the view
     * model and restores card elevations.
     */
    override fun resetInput() {
        with(binding){
            cuttingSpeedInput.clearInput()
            rpmInput.clearInput()
            feedSpeedInput.clearInput()
            cuttingDiameterInput.clearInput()
            zefpInput.clearInput()
            feedPerToothInput.clearInput()
            radialEngagementInput.clearInput()
            lengthInput.clearInput()
            cuttingWidthInput.clearInput()
            // The paired outputs are reset by hand; the other outputs are refreshed only through
            // the observer.
            feedSpeedOutput.setValue(null, OutPutType.FEED_SPEED)
            rpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)
        }
        // Runs after the views are cleared, so any emission it causes finds empty inputs.
        millingViewModel.clear()
        binding.cardViewContainer.resetChildCardViewElevation(cardViewElevation)
    }
}

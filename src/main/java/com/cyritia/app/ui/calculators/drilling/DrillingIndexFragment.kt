/*
 * Runs the indexable insert drill calculator screen. It feeds six numeric inputs into an injected
 * DrillingModel and renders that model's LiveData back into output views. Each input is tagged
 * with an InputType. Cutting speed and RPM form a pair, as do feed per revolution and feed speed:
 * whichever member holds a value drives the result, and the other member's value appears in a
 * shared output view. The feeds-and-speeds and material-removal sections stay disabled until their
 * required inputs exist. Injection in onAttach must finish before onViewCreated, because every
 * setup step reads the lateinit model.
 */
package com.cyritia.app.ui.calculators.drilling

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentDrillingIndexLayoutBinding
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

open class DrillingIndexFragment : BaseCalculatorFragment(R.layout.fragment_drilling_index_layout) {
    @Inject
    lateinit var drillingViewModel: DrillingModel

    /**
     * Lazy because drillingViewModel is lateinit and only injected in onAttach. Reading it during
     * construction would throw UninitializedPropertyAccessException.
     */
    override val isMetric: Boolean by lazy { drillingViewModel.isMetric() }


    override val screenEvent: ScreenEvent = ScreenEvent.CalculatorHolemakingInsertDrills
    override val calculatorName = "Indexable Insert Drills"
    override val formulaItems: List<FormulaItems> =
        drillingIndexFormulaItems

    /**
     * Built in onViewCreated from the screen density. It is shared by every input's focus listener
     * and by resetInput to restore card elevations.
     */
    private lateinit var cardViewElevation: CardViewElevation

    private lateinit var binding: FragmentDrillingIndexLayoutBinding
    /**
     * Open so a subclass can choose another PDF layout. The PDF click handler reads it at click
     * time.
     */
    protected open val pdfType = CalculatorsPDFTypeEnum.IndexableHolemaking

    /**
     * Must run before onViewCreated, since drillingViewModel is read there and in the lazy
     * isMetric.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getComponentAs<DrillingFragmentComponent>()
            .drillingComponentBuilder
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDrillingIndexLayoutBinding.bind(view)
        setHasOptionsMenu(true)

        // OutPutFormatter.useMetric is shared state read by the formatter. It is refreshed here so
        // outputs on this screen follow the model's unit system, whatever another screen set
        // before.
        OutPutFormatter.useMetric = drillingViewModel.isMetric()

        binding.scrollView.setElevationListener(binding.toolbar.root)

        cardViewElevation = getCardViewElevation(resources.displayMetrics.density)


        // Set toolbar title
        binding.toolbar.toolbarTitle.text =
            getString(R.string.calculator_indexable_drills_view_title)

        val units = drillingViewModel.units

        // Every input gets the same three steps. Focus elevates its card inside cardViewContainer,
        // text edits go to the model tagged with the field's InputType, and a unit label comes
        // from drillingViewModel.units.
        binding.cuttingDiameterInput.onFocusChangeListener =
            OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.cuttingDiameterInput.setTextChangeListener(
            TextChangeListener(
                InputType.CUTTING_DIAMETER,
                drillingViewModel
            )
        )
        binding.cuttingDiameterInput.setUnit(units.mm)

        binding.cuttingSpeedInput.onFocusChangeListener =
            OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.cuttingSpeedInput.setTextChangeListener(
            TextChangeListener(
                InputType.CUTTING_SPEED,
                drillingViewModel
            )
        )
        binding.cuttingSpeedInput.setUnit(units.mPerMin)

        binding.rpmInput.onFocusChangeListener =
            OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.rpmInput.setTextChangeListener(
            TextChangeListener(
                InputType.RPM,
                drillingViewModel
            )
        )
        binding.rpmInput.setUnit(units.revPerMin)

        binding.feedPerRevInput.onFocusChangeListener =
            OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.feedPerRevInput.setTextChangeListener(
            TextChangeListener(
                InputType.FEED_PER_REVOLUTION,
                drillingViewModel
            )
        )
        binding.feedPerRevInput.setUnit(units.mmPerRev)

        binding.feedSpeedInput.onFocusChangeListener =
            OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.feedSpeedInput.setTextChangeListener(
            TextChangeListener(
                InputType.FEED_SPEED,
                drillingViewModel
            )
        )
        binding.feedSpeedInput.setUnit(units.mmPerMin)

        binding.lengthInput.onFocusChangeListener =
            OnFocusChangeListenerElevateCardView(binding.cardViewContainer, cardViewElevation)
        binding.lengthInput.setTextChangeListener(
            TextChangeListener(
                InputType.LENGTH,
                drillingViewModel
            )
        )

        binding.lengthInput.setUnit(units.mm)

        // These are starting units only. rpmOrCuttingSpeedOutput and feedSpeedOutput are
        // relabelled and re-united on each emission, depending on which member of their input pair
        // was entered.
        binding.feedSpeedOutput.setUnit(units.mmPerMin)
        binding.rpmOrCuttingSpeedOutput.setUnit(units.revPerMin)
        binding.mrrOutput.setUnit(units.cm3PerMin)
        binding.cuttingTimeOutput.setUnit(units.min)

        // Takes the LiveData's current value at click time rather than waiting for an observer
        // callback, then builds and shares the PDF for that snapshot.
        binding.pdf.setOnClickListener {
            pdfType.getData(
                    drillingViewModel.getDrillingIndexData().value,
                    isMetric,
                    requireContext()
                ).shareCalculatorPDF(requireActivity())
        }

        // Both sections start disabled because no cutting diameter exists yet. The observer below
        // re-enables them as inputs arrive.
        enableDisableSpeed(false)
        enableDisableMrr(false)
        // Each model emission redraws both paired outputs, the material removal rate and the
        // cutting time, then recomputes which sections are enabled.
        drillingViewModel.getDrillingIndexData().observe(viewLifecycleOwner, { model ->
            /*
           * An entered input clears its counterpart input, whose value is then shown as calculated output.
           * */
            model.run {
                // Cutting speed is checked before RPM, so it wins when both are non-null. For
                // example, entering a cutting speed shows rpmOut, relabelled as RPM, and clears
                // the RPM input. Entering RPM instead shows cuttingSpeedOut. With neither entered,
                // the output is blanked with the RPM type.
                if (cuttingSpeedIn != null) setCuttingSpeedInput(rpmOut) else if (rpmIn != null) {
                    setCuttingRPMInput(
                        cuttingSpeedOut
                    )
                } else binding.rpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)
                // Feed per revolution is checked before feed speed. If it is set, the shared
                // output shows feedSpeedOut with the hole-making feed speed type. If only feed
                // speed is set, it shows feedPerRevolutionOut. If neither is set, the output is
                // blanked.
                if (feedPerRevolutionIn != null) {
                    setFeedPerToothInput(feedSpeedOut)
                } else if (feedSpeedIn != null) setFeedSpeedInput(feedPerRevolutionOut)
                else binding.feedSpeedOutput.setValue(null, OutPutType.FEED_SPEED)

                binding.mrrOutput.setValue(materialRemovalRateOut, OutPutType.MATERIAL_REMOVAL_RATE)
                binding.cuttingTimeOutput.setValue(cuttingTimeOut, OutPutType.CUTTING_TIME)

                // Example: with only a diameter, the speed section enables but the material
                // removal section stays off. Diameter plus RPM plus feed speed enables both. Feed
                // values without a diameter enable neither.
                val rpmOrCutSpeedProvided = cuttingSpeedIn != null || rpmIn != null
                val feedPerRevOrFeedSpeedProvided =
                    feedPerRevolutionIn != null || feedSpeedIn != null
                val cuttingDiameterProvided = cuttingDiameterIn != null

                enableDisableSpeed(cuttingDiameterProvided)
                enableDisableMrr(
                    cuttingDiameterProvided && rpmOrCutSpeedProvided
                            && feedPerRevOrFeedSpeedProvided
                )
            }

        })

    }

    /**
     * The toolbar home button acts as back and reports the item as handled. Every other item goes
     * to the superclass, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
            }

            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    private fun enableDisableSpeed(enable: Boolean) {
        enableDisableChildren(binding.feedsAndSpeedLayout, enable)
    }

    private fun enableDisableMrr(enable: Boolean) {
        enableDisableChildren(binding.materialRemovalRateLayout, enable)
    }

    /**
     * Recurses depth-first so the flag reaches every descendant. Disabling only the container
     * would leave its child views interactive.
     */
    private fun enableDisableChildren(parent: View, enable: Boolean) {
        parent.isEnabled = enable
        if (parent is ViewGroup) {
            for (i in 0 until parent.childCount) {
                enableDisableChildren(parent.getChildAt(i), enable)
            }
        }
    }

    /**
     * Called when cutting speed was entered. The shared output switches to calculated RPM with
     * matching label and unit, and the RPM input is emptied so only one member of the pair holds a
     * value.
     */
    private fun setCuttingSpeedInput(rpmMax: Double?) {

        val units = drillingViewModel.units

        binding.rpmOrCuttingSpeedOutput.setValue(rpmMax, OutPutType.RPM)
        binding.rpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_rpm_description),
            getString(R.string.calculator_output_label_rpm_abbreviation)
        )
        binding.rpmOrCuttingSpeedOutput.setUnit(units.revPerMin)

        // Clear rpm field since it is calculated
        binding.rpmInput.clearInput()
    }

    /**
     * Mirror of setCuttingSpeedInput for when RPM was entered. It shows calculated cutting speed
     * in m/min and empties the cutting speed input.
     */
    private fun setCuttingRPMInput(cuttingSpeedMax: Double?) {
        val units = drillingViewModel.units

        binding.rpmOrCuttingSpeedOutput.setValue(cuttingSpeedMax, OutPutType.CUTTING_SPEED)
        binding.rpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_cutting_speed_description),
            getString(R.string.calculator_output_label_cutting_speed_abbreviation)
        )
        binding.rpmOrCuttingSpeedOutput.setUnit(units.mPerMin)

        // Clear cutting speed field since it is calculated
        binding.cuttingSpeedInput.clearInput()

    }

    /**
     * Called when feed speed was entered. The shared feed output shows calculated feed per
     * revolution in mm/rev, and the feed-per-revolution input is emptied.
     */
    private fun setFeedSpeedInput(feedPerRev: Double?) {
        val units = drillingViewModel.units

        binding.feedSpeedOutput.setValue(feedPerRev, OutPutType.FEED_PER_REVOLUTION)
        binding.feedSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_feed_per_rev_description),
            getString(R.string.calculator_output_label_feed_per_rev_abbreviation)
        )
        binding.feedSpeedOutput.setUnit(units.mmPerRev)

        // Clear feedPerRev field since it is calculated
        binding.feedPerRevInput.clearInput()

    }

    /**
     * Called when feed per revolution was entered. The shared feed output shows the calculated
     * feed speed in mm/min, and the feed speed input is emptied.
     */
    private fun setFeedPerToothInput(feedSpeedOut: Double?) {

        val units = drillingViewModel.units
        binding.feedSpeedOutput.setValue(feedSpeedOut, OutPutType.FEED_SPEED_HOLE_MAKING)
        binding.feedSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_feed_speed_description),
            getString(R.string.calculator_output_label_feed_speed_abbreviation)
        )
        binding.feedSpeedOutput.setUnit(units.mmPerMin)

        // Clear feed speed field since it is calculated
        binding.feedSpeedInput.clearInput()

    }

    /**
     * Throws UninitializedPropertyAccessException if called before onViewCreated has assigned
     * binding.
     */
    fun getBinding(): FragmentDrillingIndexLayoutBinding = binding

    /**
     * Clears all six inputs and returns both shared outputs to their default RPM and feed speed
     * types. It then clears the model and restores each card's resting elevation after any
     * focus-driven raise.
     */
    override fun resetInput() {
        binding.cuttingSpeedInput.clearInput()
        binding.rpmInput.clearInput()
        binding.feedSpeedInput.clearInput()
        binding.cuttingDiameterInput.clearInput()
        binding.lengthInput.clearInput()
        binding.feedPerRevInput.clearInput()
        binding.feedSpeedOutput.setValue(null, OutPutType.FEED_SPEED)
        binding.rpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)
        drillingViewModel.clear()
        binding.cardViewContainer.resetChildCardViewElevation(cardViewElevation)
    }
}

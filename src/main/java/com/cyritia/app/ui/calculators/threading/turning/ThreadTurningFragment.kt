/*
 * Drives the thread-turning calculator screen: every input field forwards its text to the injected
 * view model, and the fragment observes that view model's CalculatorState to fill two shared
 * output rows. One row shows RPM or cutting speed, depending on which of the pair was typed, and
 * the other shows pitch or threads per inch; filling an output clears the opposite input, so only
 * one field of each pair holds a value. Injection in onAttach must come before onViewCreated,
 * which reads turningViewModel throughout, and binding is created in onCreateView before any
 * listener is wired. The speed section stays disabled until the state reports a cutting diameter.
 */
package com.cyritia.app.ui.calculators.threading.turning

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentThreadingTurningBinding
import com.cyritia.app.ui.calculators.BaseCalculatorFragment
import com.cyritia.app.ui.calculators.OnFocusChangeListenerElevateCardView
import com.cyritia.app.ui.calculators.OutPutFormatter
import com.cyritia.app.ui.calculators.TextChangeListener
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.CalculatorsPDF
import com.cyritia.app.ui.calculators.data.CalculatorsPDFTypeEnum
import com.cyritia.app.ui.calculators.data.CardViewElevation
import com.cyritia.app.ui.calculators.data.InputType
import com.cyritia.app.ui.calculators.data.OutPutType
import com.cyritia.app.ui.calculators.data.Units
import com.cyritia.app.ui.calculators.data.getData
import com.cyritia.app.ui.calculators.formula.FormulaItems
import com.cyritia.app.ui.calculators.threading.ThreadingFragmentComponent
import com.cyritia.app.ui.calculators.getCardViewElevation
import com.cyritia.app.ui.calculators.elevateParentCardView
import com.cyritia.app.ui.calculators.resetChildCardViewElevation
import com.cyritia.app.ui.calculators.shareCalculatorPDF
import com.cyritia.app.ui.calculators.trimLeadingZeros
import com.cyritia.app.ui.common.ElevationScrollChangeListener
import com.cyritia.app.ui.common.getActionBarElevation
import javax.inject.Inject

class ThreadTurningFragment :
    BaseCalculatorFragment(R.layout.fragment_threading_turning) {

    private lateinit var binding: FragmentThreadingTurningBinding

    override val screenEvent: ScreenEvent = ScreenEvent.CalculatorThreadingTurning
    override val calculatorName: String = "Thread Turning"
    override val formulaItems: List<FormulaItems> = threadTurningFormulaItems

    @Inject
    internal lateinit var turningViewModel: ThreadTurningViewModel
    /**
     * Caches the unit system on first read; the lambda dereferences the lateinit view model, so
     * isMetric must not be read before onAttach has injected it.
     */
    private val isMetricDelegate: Lazy<Boolean> = lazy { turningViewModel.isMetric() }
    private lateinit var cardViewElevation: CardViewElevation


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed so onOptionsItemSelected receives the toolbar's up button.
        setHasOptionsMenu(true)
        // attachToRoot is false because the fragment container attaches the returned root view
        // itself.
        binding = FragmentThreadingTurningBinding
            .inflate(
                inflater,
                container,
                false
            )

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills turningViewModel; onAttach runs before onCreateView and onViewCreated, which both
        // rely on it.
        context.getComponentAs<ThreadingFragmentComponent>()
            .threadingComponentBuilder
            .build()
            .inject(this)
    }

    @Suppress("detekt.LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets a shared formatter flag each time the view is created, so values formatted
        // afterwards follow the view model's unit system.
        OutPutFormatter.useMetric = turningViewModel.isMetric()

        initActionBar()

        // Computed once from screen density and shared by every focus listener below, so all cards
        // use the same raised and resting values.
        cardViewElevation = getCardViewElevation(resources.displayMetrics.density)

        // In metric mode the pitch input and its layout are hidden, leaving only the threads input
        // on the pitch side.
        if (turningViewModel.isMetric()) {
            binding.pitchOrLayout.visibility = View.GONE
            binding.pitchInput.visibility = View.GONE
        } else {
            binding.pitchOrLayout.visibility = View.VISIBLE
            binding.pitchInput.visibility = View.VISIBLE
        }

        binding.toolbar.toolbarTitle.text =
            getString(R.string.calculator_thread_turning_view_title)

        val units: Units = turningViewModel.units

        // Cutting Diameter
        binding.cuttingDiameterInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.cuttingDiameterInput.setTextChangeListener(
            TextChangeListener(
                InputType.CUTTING_DIAMETER,
                turningViewModel
            )
        )
        binding.cuttingDiameterInput.setUnit(units.mm)

        // Cutting Speed
        binding.cuttingSpeedInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.cuttingSpeedInput.setTextChangeListener(
            TextChangeListener(
                InputType.CUTTING_SPEED,
                turningViewModel
            )
        )
        binding.cuttingSpeedInput.setUnit(units.mPerMin)

        // RPM Input
        binding.rpmInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.rpmInput.setTextChangeListener(
            TextChangeListener(
                InputType.RPM,
                turningViewModel
            )
        )
        binding.rpmInput.setUnit(units.revPerMin)

        // Output speed
        binding.rpmOrCuttingSpeedOutput.setUnit(units.revPerMin)

        // Threads Per Inch
        binding.numberOfThreadsInput.setOnFocusChangeListener(
            object : View.OnFocusChangeListener {
                // On gaining focus, resets every card in the container and then raises this
                // field's card; on losing focus, it normalises the typed thread count.
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        view?.let {
                            binding.cardViewContainer.resetChildCardViewElevation(cardViewElevation)
                            it.elevateParentCardView(cardViewElevation)
                        }
                    } else if (view is TextInputEditText) {
                        // Round to the nearest half thread and trim leading zeros
                        try {
                            val numberOfThreads: Double? = binding.numberOfThreadsInput.getText()?.let {
                                val rawValue = it.toString().toDouble()
                                ((Math.round(rawValue * 2) / 2.0))
                            }
                            if (numberOfThreads != null) {
                                turningViewModel.doCalculations(
                                    numberOfThreads,
                                    InputType.THREADS_PER_INCH
                                )
                                // Writes the rounded value back so the field matches what was just
                                // sent to the view model.
                                binding.numberOfThreadsInput.setText(
                                    numberOfThreads.toString().trimLeadingZeros()
                                )
                            } else {
                                turningViewModel.doCalculations(
                                    null,
                                    InputType.THREADS_PER_INCH
                                )
                            }
                        } catch (ex: Exception) {
                            // Any parse failure empties the field and clears the threads input in
                            // the view model, so a bad value is never kept.
                            binding.numberOfThreadsInput.setText("")
                            turningViewModel.doCalculations(
                                null,
                                InputType.THREADS_PER_INCH
                            )
                        }
                    }
                }
            }
        )

        // Forwards live edits as they are typed; the focus-loss handler above then resubmits the
        // rounded value.
        binding.numberOfThreadsInput.setTextChangeListener(
            TextChangeListener(
                InputType.THREADS_PER_INCH,
                turningViewModel
            )
        )

        // Pitch
        binding.pitchInput.setUnit(units.mmAlways)
        binding.pitchInput.setOnFocusChangeListener(
            OnFocusChangeListenerElevateCardView(
                binding.cardViewContainer,
                cardViewElevation
            )
        )
        binding.pitchInput.setTextChangeListener(
            TextChangeListener(
                InputType.PITCH,
                turningViewModel
            )
        )

        // Pitch output
        binding.pitchConversionOutput.setUnit(units.mm)

        binding.pdf.setOnClickListener(object : View.OnClickListener {
            override fun onClick(value: View?) {
                // Builds the PDF from the latest LiveData value, which may be null if nothing was
                // calculated yet, together with the cached unit system.
                val data: CalculatorsPDF = CalculatorsPDFTypeEnum.TurningThreading.getData(
                    turningViewModel.turningData.value,
                    isMetric,
                    requireContext()
                )
                data.shareCalculatorPDF(requireActivity())
            }
        })

        // Starts disabled because no cutting diameter has been entered yet; the observer
        // re-enables it.
        enableDisableSpeed(false)
        turningViewModel.turningData.observe(
            viewLifecycleOwner,
            object : Observer<CalculatorState> {
                override fun onChanged(it: CalculatorState) {
                    // Cutting speed takes priority: if both speed and RPM inputs are set, RPM is
                    // shown as the output and the RPM input is cleared.
                    if (it.cuttingSpeedIn != null) {
                        setCuttingSpeedInput(it.rpmOut)
                    } else if (it.rpmIn != null) {
                        setCuttingRPMInput(it.cuttingSpeedOut)
                    } else {
                        binding.rpmOrCuttingSpeedOutput.setValue(null, outPutType = OutPutType.RPM)
                    }
                    // The same priority applies to the thread pair: a pitch input wins over a
                    // threads-per-inch input.
                    if (it.pitchIn != null) {
                        setThreadsPerInch(it.threadsPerInchOut)
                    } else if (it.threadsPerInchIn != null) {
                        setPitch(it.pitchOut)
                    } else {
                        binding.pitchConversionOutput.setValue(null, outPutType = OutPutType.PITCH)
                    }
                    // Speed and RPM are only editable while a cutting diameter is present.
                    enableDisableSpeed(it.cuttingDiameterIn != null)
                }
            }
        )
    }

    /**
     * Used when threads per inch was the input: shows the converted pitch in mm and clears the
     * pitch input so the pair holds one entry.
     */
    private fun setPitch(pitchOut: Double?) {
        val units: Units = turningViewModel.units
        binding.pitchConversionOutput.setValue(pitchOut, OutPutType.PITCH)
        binding.pitchConversionOutput.setUnit(units.mm)
        binding.pitchInput.clearInput()
    }

    /**
     * Mirror of setPitch for when pitch was the input; clearing the threads input keeps the pair
     * to one entry.
     */
    private fun setThreadsPerInch(threadsPerInchOut: Double?) {
        val units: Units = turningViewModel.units
        // The shared conversion output shows threads per inch when pitch was the input, so this
        // sets the value type; a thread count has no length unit, so the unit is units.amount.
        binding.pitchConversionOutput.setValue(
            threadsPerInchOut,
            OutPutType.THREADS_PER_INCH
        )
        binding.pitchConversionOutput.setUnit(units.amount)
        binding.numberOfThreadsInput.clearInput()
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation behaves like a back press.
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initActionBar() {
        // The hard cast throws if the host is not an AppCompatActivity, or if the fragment is
        // detached.
        val appCompatActivity = (activity as AppCompatActivity)
        appCompatActivity.setSupportActionBar(binding.toolbar.toolbar)
        appCompatActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The toolbar's elevation changes as the scroll view moves, via
        // ElevationScrollChangeListener.
        val actionBarElevation: Float =
            getActionBarElevation(resources.displayMetrics.density)
        binding
            .scrollView
            .setOnScrollChangeListener(
                ElevationScrollChangeListener(
                    actionBarElevation,
                    binding.toolbar.root,
                    -1
                )
            )
    }

    private fun enableDisableSpeed(value: Boolean) {
        enableDisableChildren(binding.feedsAndSpeedLayout, value)
    }

    /**
     * Recurses depth-first so every descendant, not just direct children, gets the same enabled
     * state.
     */
    private fun enableDisableChildren(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (idx in 0 until view.childCount) {
                val child = view.getChildAt(idx)
                enableDisableChildren(child, enabled)
            }
        }
    }

    /**
     * Called when cutting speed was typed: the shared row is relabelled and re-united as RPM and
     * shows the computed RPM.
     */
    private fun setCuttingSpeedInput(
        rpmMax: Double?
    ) {
        val units: Units = turningViewModel.units
        binding.rpmOrCuttingSpeedOutput.setValue(rpmMax, outPutType = OutPutType.RPM)
        binding.rpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_rpm_description),
            getString(R.string.calculator_output_label_rpm_abbreviation)
        )
        binding.rpmOrCuttingSpeedOutput.setUnit(units.revPerMin)
        // Clearing the RPM input stops both members of the speed pair from holding values at once.
        binding.rpmInput.clearInput()
    }

    /**
     * Called when RPM was typed: the shared row switches to cutting speed in m/min, and the
     * cutting speed input is cleared.
     */
    private fun setCuttingRPMInput(
        cuttingSpeedMax: Double?
    ) {
        val units: Units = turningViewModel.units
        binding.rpmOrCuttingSpeedOutput.setValue(cuttingSpeedMax, outPutType = OutPutType.CUTTING_SPEED)
        binding.rpmOrCuttingSpeedOutput.setLabel(
            getString(R.string.calculator_output_label_cutting_speed_description),
            getString(R.string.calculator_output_label_cutting_speed_abbreviation),
        )
        binding.rpmOrCuttingSpeedOutput.setUnit(units.mPerMin)
        binding.cuttingSpeedInput.clearInput()
    }

    /**
     * Clears all inputs and outputs, resets the view model and drops every card's raised
     * elevation; the outputs go back to RPM and pitch, the same types the observer shows when
     * nothing is entered.
     */
    override fun resetInput() {
        binding.cuttingSpeedInput.clearInput()
        binding.rpmInput.clearInput()
        binding.cuttingDiameterInput.clearInput()
        binding.rpmOrCuttingSpeedOutput.setValue(null, outPutType = OutPutType.RPM)
        binding.numberOfThreadsInput.clearInput()
        binding.pitchInput.clearInput()
        binding.pitchConversionOutput.setValue(null, outPutType = OutPutType.PITCH)
        turningViewModel.clear()
        binding.cardViewContainer.resetChildCardViewElevation(cardViewElevation)
    }

    /**
     * Backed by the lazy delegate, so every read after the first returns the same cached value,
     * even if the view model's setting later changes.
     */
    override val isMetric: Boolean get() = isMetricDelegate.value
}

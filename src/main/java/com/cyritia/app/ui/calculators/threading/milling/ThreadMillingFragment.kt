/*
 * Runs the thread milling calculator screen: five numeric inputs (cutting diameter, cutting speed,
 * RPM, threads per inch and pitch) forward their text to the injected ThreadMillingViewModel, and
 * the screen redraws from the view model's millingData LiveData. Injection in onAttach must come
 * before onViewCreated, which reads millingViewModel throughout. Two inputs share each of the two
 * output views. Whichever of cutting speed or RPM holds a value decides what
 * rpmOrCuttingSpeedOutput shows, and the other input of that pair is cleared; pitch and threads
 * per inch work the same way through pitchConversionOutput.
 */
package com.cyritia.app.ui.calculators.threading.milling

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentThreadingMillingBinding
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
import com.cyritia.app.ui.calculators.elevateParentCardView
import com.cyritia.app.ui.calculators.shareCalculatorPDF
import com.cyritia.app.ui.calculators.threading.ThreadingFragmentComponent
import com.cyritia.app.ui.common.ElevationScrollChangeListener
import com.cyritia.app.ui.common.getActionBarElevation
import com.cyritia.app.ui.calculators.trimLeadingZeros
import javax.inject.Inject
import timber.log.Timber

class ThreadMillingFragment : BaseCalculatorFragment(R.layout.fragment_threading_milling) {
    /**
     * Assigned in onViewCreated; any method that reads it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentThreadingMillingBinding
    override val screenEvent: ScreenEvent = ScreenEvent.CalculatorThreadingMilling
    override val calculatorName: String = "Thread Milling"
    override val formulaItems: List<FormulaItems> = threadMillingFormulaItems
    private lateinit var cardViewElevation: CardViewElevation
    /**
     * Lazy, so it is read from the view model on first access and then kept for the fragment's
     * lifetime; reading it before injection in onAttach would fail.
     */
    override val isMetric: Boolean by lazy { millingViewModel.isMetric() }

    @Inject
    internal lateinit var millingViewModel: ThreadMillingViewModel

    /**
     * The component is fetched from the context and injects millingViewModel here, so it is ready
     * before onViewCreated runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getComponentAs<ThreadingFragmentComponent>()
            .threadingComponentBuilder
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentThreadingMillingBinding.bind(view)
        setHasOptionsMenu(true)

        // Set on OutPutFormatter itself, not on an instance, before any output is written, so
        // later formatted values follow this view model's unit system.
        OutPutFormatter.useMetric = millingViewModel.isMetric()

        initActionBar()

        cardViewElevation = getCardViewElevation(resources.displayMetrics.density)

        // In metric mode the pitch input and its companion layout are hidden, so only the threads
        // per inch entry is offered for the thread.
        if (millingViewModel.isMetric()) {
            binding.pitchOrLayout.visibility = View.GONE
            binding.pitchInput.visibility = View.GONE
        } else {
            binding.pitchOrLayout.visibility = View.VISIBLE
            binding.pitchInput.visibility = View.VISIBLE
        }

        binding.toolbar.toolbarTitle.text =
            getString(R.string.calculator_thread_milling_view_title)

        val units = millingViewModel.units

        // Each input uses the same pattern: on focus, its card inside cardViewContainer is
        // elevated, and text changes go to the view model tagged with the input's InputType.
        binding.cuttingDiameterInput.apply {
            onFocusChangeListener =
                OnFocusChangeListenerElevateCardView(
                    binding.cardViewContainer,
                    cardViewElevation
                )
            setTextChangeListener(
                TextChangeListener(
                    InputType.CUTTING_DIAMETER, millingViewModel
                )
            )
            setUnit(units.mm)
        }

        binding.cuttingSpeedInput.apply {
            onFocusChangeListener =
                OnFocusChangeListenerElevateCardView(
                    binding.cardViewContainer,
                    cardViewElevation
                )
            setTextChangeListener(
                TextChangeListener(
                    InputType.CUTTING_SPEED, millingViewModel
                )
            )
            setUnit(units.mPerMin)
        }

        binding.rpmInput.apply {
            onFocusChangeListener =
                OnFocusChangeListenerElevateCardView(
                    binding.cardViewContainer,
                    cardViewElevation
                )
            setTextChangeListener(
                TextChangeListener(
                    InputType.RPM, millingViewModel
                )
            )
            setUnit(units.revPerMin)
        }

        // Starts with the RPM unit; setCuttingRPMInput switches it to cutting speed units when RPM
        // is the entered value.
        binding.rpmOrCuttingSpeedOutput.setUnit(units.revPerMin)

        // This input does not use OnFocusChangeListenerElevateCardView. On gaining focus it
        // repeats the same card elevation by hand, and on losing focus it normalises the entered
        // value.
        binding.numberOfThreadsInput.apply {
            onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        view?.let {
                            binding.cardViewContainer.resetChildCardViewElevation(
                                cardViewElevation
                            )
                            it.elevateParentCardView(
                                cardViewElevation
                            )
                        }
                    } else {
                        if (view is TextInputEditText) {
                            try {
                                val value = binding.numberOfThreadsInput.getText()
                                if (value != null) {
                                    // Round the thread count to the nearest half
                                    val rounded = Math.round(value.toDouble().times(2)).div(2.0)
                                    millingViewModel.doCalculations(
                                        rounded,
                                        InputType.THREADS_PER_INCH
                                    )
                                    Timber.d("Set on focus change")
                                    // Writes the rounded value back into the field, after
                                    // trimLeadingZeros, so the field shows the same number that
                                    // was just sent to the view model.
                                    binding.numberOfThreadsInput.setText(rounded.toString().trimLeadingZeros())
                                } else {
                                    // Empty text sends null, so the view model drops any earlier
                                    // threads per inch value.
                                    millingViewModel.doCalculations(null, InputType.THREADS_PER_INCH)
                                }
                            } catch (e: Exception) {
                                binding.numberOfThreadsInput.setText("")
                                millingViewModel.doCalculations(null, InputType.THREADS_PER_INCH)
                            }
                        }
                    }
                }

            setTextChangeListener(
                TextChangeListener(
                    InputType.THREADS_PER_INCH, millingViewModel
                )
            )
        }

        // Pitch takes units.mmAlways, while the pitch conversion output uses units.mm.
        binding.pitchInput.setUnit(units.mmAlways)

        binding.pitchInput.apply {

            onFocusChangeListener =
                OnFocusChangeListenerElevateCardView(
                    binding.cardViewContainer,
                    cardViewElevation
                )

            setTextChangeListener(
                TextChangeListener(
                    InputType.PITCH, millingViewModel
                )
            )
        }

        binding.pitchConversionOutput.setUnit(units.mm)

        // The PDF is built from the current millingData value at the moment of the click, using
        // the unit system fixed by isMetric.
        binding.pdf.setOnClickListener {
            CalculatorsPDFTypeEnum.MillingThreading.getData(
                millingViewModel.millingData.value,
                isMetric,
                requireContext()
            ).shareCalculatorPDF(requireActivity())
        }

        // The speed section stays disabled until the observer sees a cutting diameter.
        enableDisableSpeed(false)

        // When both inputs of a pair are set, cutting speed wins over RPM and pitch wins over
        // threads per inch, because of the if/else order. If neither is set, the output is
        // cleared.
        millingViewModel.millingData.observe(viewLifecycleOwner, { data ->
            if (data.cuttingSpeedIn != null) {
                setCuttingSpeedInput(data.rpmOut)
            } else if (data.rpmIn != null) {
                setCuttingRPMInput(data.cuttingSpeedOut)
            } else {
                binding.rpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)
            }

            if (data.pitchIn != null) {
                setThreadsPerInch(data.threadsPerInchOut)
            } else if (data.threadsPerInchIn != null) {
                setPitch(data.pitchOut)
            } else {
                binding.pitchConversionOutput.setValue(null, OutPutType.PITCH)
            }

            // The speed fields are enabled only while a cutting diameter is held; clearing the
            // diameter disables them again on the next emission.
            enableDisableSpeed(data.cuttingDiameterIn != null)
        })
    }

    /**
     * The up arrow is routed to the activity's back handling. The return inside the branch exits
     * the function with true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The host must be an AppCompatActivity, or the cast throws. The toolbar title is hidden
     * because a separate toolbarTitle view shows it.
     */
    private fun initActionBar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar.toolbar)
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val actionBarElevation = getActionBarElevation(resources.displayMetrics.density)

        // The toolbar root is handed to ElevationScrollChangeListener with the density-scaled
        // elevation, so scrolling the content changes the toolbar's elevation.
        binding.scrollView.setOnScrollChangeListener(
            ElevationScrollChangeListener(
                actionBarElevation,
                binding.toolbar.root,
                -1
            )
        )
    }

    private fun enableDisableSpeed(isEnabled: Boolean) {
        enableDisableChildren(binding.feedsAndSpeedLayout, isEnabled)
    }

    /**
     * Recurses depth first, so the view and every descendant in its tree get the same enabled
     * state, not just the top container.
     */
    private fun enableDisableChildren(view: View, isEnabled: Boolean) {
        view.isEnabled = isEnabled

        if (view is ViewGroup) {
            val parent = view
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                enableDisableChildren(child, isEnabled)
            }
        }
    }

    /**
     * Runs when cutting speed is the entered value. The shared output shows RPM with RPM labels
     * and unit, and the RPM input is cleared, so only one of the pair stays entered.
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
     * Mirror of setCuttingSpeedInput for when RPM is entered: the output shows cutting speed in
     * m/min and the cutting speed input is cleared.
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
     * Runs when threads per inch is entered: the shared output shows the derived pitch in mm, and
     * the pitch input is cleared.
     */
    private fun setPitch(pitchOut: Double?) {
        val units = millingViewModel.units

        binding.pitchConversionOutput.setValue(pitchOut, OutPutType.PITCH)
        binding.pitchConversionOutput.setUnit(units.mm)
        binding.pitchInput.clearInput()
    }

    /**
     * Runs when pitch is entered: the shared output shows threads per inch with units.amount, and
     * the threads input is cleared.
     */
    private fun setThreadsPerInch(threadsPerInchOut: Double?) {
        val units = millingViewModel.units

        binding.pitchConversionOutput.setValue(threadsPerInchOut, OutPutType.THREADS_PER_INCH)
        binding.pitchConversionOutput.setUnit(units.amount)
        binding.numberOfThreadsInput.clearInput()
    }

    /**
     * Clears every input and both shared outputs, then calls millingViewModel.clear() so the view
     * model's values are dropped too, and finally lowers all cards to their resting elevation.
     */
    override fun resetInput() {
        binding.cuttingSpeedInput.clearInput()
        binding.rpmInput.clearInput()
        binding.cuttingDiameterInput.clearInput()
        binding.rpmOrCuttingSpeedOutput.setValue(null, OutPutType.RPM)

        binding.numberOfThreadsInput.clearInput()
        binding.pitchInput.clearInput()
        binding.pitchConversionOutput.setValue(null, OutPutType.PITCH)

        millingViewModel.clear()
        binding.cardViewContainer.resetChildCardViewElevation(cardViewElevation)
    }
}

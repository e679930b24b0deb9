/*
 * Shows a turning tolerance calculator: start and end diameters plus up to three measured pass
 * diameters are typed into input fields, and each edit is sent to the injected view model tagged
 * with its input type. The view model publishes a CalculatorState through LiveData. Each emission
 * fills the four output fields and then enables or disables the three pass sections. Injection in
 * onAttach must finish before onViewCreated reads viewModel, since both viewModel and binding are
 * lateinit. Reset clears the fields, the model and the card elevations, and the PDF button exports
 * whatever state is current at tap time.
 */
package com.cyritia.app.ui.calculators.turning

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentTurningToleranceBinding
import com.cyritia.app.ui.calculators.BaseCalculatorFragment
import com.cyritia.app.ui.calculators.OnFocusChangeListenerElevateCardView
import com.cyritia.app.ui.calculators.OutPutFormatter
import com.cyritia.app.ui.calculators.TextChangeListener
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.CalculatorsPDFTypeEnum
import com.cyritia.app.ui.calculators.data.CardViewElevation
import com.cyritia.app.ui.calculators.data.InputType.D1
import com.cyritia.app.ui.calculators.data.InputType.D2
import com.cyritia.app.ui.calculators.data.InputType.MEASURED_DIAMETER_PASS1
import com.cyritia.app.ui.calculators.data.InputType.MEASURED_DIAMETER_PASS2
import com.cyritia.app.ui.calculators.data.InputType.MEASURED_DIAMETER_PASS3
import com.cyritia.app.ui.calculators.data.OutPutType.DEVIATION
import com.cyritia.app.ui.calculators.data.OutPutType.DIAMETER_PROGRAMMED_AT
import com.cyritia.app.ui.calculators.data.OutPutType.DIAMETER_PROGRAMMED_AT_2
import com.cyritia.app.ui.calculators.data.OutPutType.DIAMETER_PROGRAMMED_AT_3
import com.cyritia.app.ui.calculators.data.getData
import com.cyritia.app.ui.calculators.formula.FormulaItems
import com.cyritia.app.ui.calculators.getCardViewElevation
import com.cyritia.app.ui.calculators.resetChildCardViewElevation
import com.cyritia.app.ui.calculators.shareCalculatorPDF
import com.cyritia.app.ui.common.setElevationListener
import javax.inject.Inject

class ToleranceFragment : BaseCalculatorFragment(R.layout.fragment_turning_tolerance) {

    @Inject
    internal lateinit var viewModel: ToleranceModel

    private lateinit var binding: FragmentTurningToleranceBinding
    private lateinit var cardViewElevation: CardViewElevation

    override val screenEvent = ScreenEvent.CalculatorTurningTolerance
    override val calculatorName = "Tolerance"
    /**
     * Lazy so that viewModel is not read until first use, which must come after injection in
     * onAttach or the lateinit property throws.
     */
    override val isMetric by lazy { viewModel.isMetric }
    override val formulaItems: List<FormulaItems> = toleranceFormulaItems

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the @Inject fields, so this has to run before onViewCreated touches viewModel.
        context.getComponentAs<CalculatorFragmentComponent>().calculatorComponentBuilder.build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTurningToleranceBinding.bind(view).apply {
            // Sets a shared formatter flag before the observer below delivers any state, so the
            // outputs are formatted in the model's unit system.
            OutPutFormatter.useMetric = viewModel.isMetric
            scrollView.setElevationListener(toolbar.root)

            // One elevation object, scaled by screen density, is shared by every focus listener
            // and by resetInput, so raising and resetting use the same values.
            cardViewElevation = getCardViewElevation(resources.displayMetrics.density)
            val units = viewModel.units
            toolbar.toolbarTitle.text = getString(R.string.calculator_tolerance_view_title)

            // Each input raises the shared cardViewContainer while it has focus, using the same
            // elevation object.
            startDiameterinput.setOnFocusChangeListener(
                OnFocusChangeListenerElevateCardView(
                    cardViewContainer,
                    cardViewElevation
                )
            )
            // The input type (D1 here) tells the model which value this field's text updates; the
            // other inputs follow the same pattern with their own types.
            startDiameterinput.setTextChangeListener(textChangeListener = TextChangeListener(D1, viewModel))
            startDiameterinput.setUnit(units.mm)

            // Output fields only get a unit label; they have no listeners and are written only by
            // setOutputs.
            diameterProgrammedAtFirst.setUnit(units.mm)
            diameterProgrammedAtSecond.setUnit(units.mm)
            diameterProgrammedAtThird.setUnit(units.mm)
            deviation.setUnit(units.mm)

            endDiameterinput.setOnFocusChangeListener(
                OnFocusChangeListenerElevateCardView(
                    cardViewContainer,
                    cardViewElevation
                )
            )
            endDiameterinput.setTextChangeListener(textChangeListener = TextChangeListener(D2, viewModel))
            endDiameterinput.setUnit(units.mm)

            measuredDiameterFirstPass.setOnFocusChangeListener(
                OnFocusChangeListenerElevateCardView(
                    cardViewContainer,
                    cardViewElevation
                )
            )
            measuredDiameterFirstPass
                .setTextChangeListener(textChangeListener = TextChangeListener(MEASURED_DIAMETER_PASS1, viewModel))
            measuredDiameterFirstPass.setUnit(units.mm)

            measuredDiameterSecondPass.setOnFocusChangeListener(
                OnFocusChangeListenerElevateCardView(
                    cardViewContainer,
                    cardViewElevation
                )
            )
            measuredDiameterSecondPass.setTextChangeListener(
                textChangeListener = TextChangeListener(
                    MEASURED_DIAMETER_PASS2,
                    viewModel
                )
            )
            measuredDiameterSecondPass.setUnit(units.mm)

            measuredDiameterThirdPass.setOnFocusChangeListener(
                OnFocusChangeListenerElevateCardView(
                    cardViewContainer,
                    cardViewElevation
                )
            )
            measuredDiameterThirdPass
                .setTextChangeListener(textChangeListener = TextChangeListener(MEASURED_DIAMETER_PASS3, viewModel))
            measuredDiameterThirdPass.setUnit(units.mm)

            pdf.setOnClickListener {
                // Reads the LiveData value at tap time, which is null if the model has not posted
                // any state yet.
                val data = CalculatorsPDFTypeEnum.ToleranceTurning.getData(
                    viewModel.toleranceData.value,
                    isMetric, requireContext()
                )
                data.shareCalculatorPDF(requireActivity())
            }
            // Tied to the view lifecycle, so updates stop when the view is destroyed and resume
            // with the latest state when it is recreated.
            viewModel.toleranceData.observe(viewLifecycleOwner, Observer<CalculatorState> {
                setOutputs(it)
                handleViews(it)
            })
            // These run before the observer's first delivery, which waits until the view lifecycle
            // is started, so all pass sections start disabled until a state enables them.
            firstPass.enableDisableChildren(false)
            secondPass.enableDisableChildren(false)
            thirdPass.enableDisableChildren(false)
        }
    }

    /**
     * The toolbar home arrow acts as a back press and returns true to mark the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            activity?.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * All three sections are recalculated on every state, so a section is disabled again once a
     * value it depends on becomes null. For example, with both diameters set and
     * diameterProgrammedAt2 null, only the first pass is enabled. The third pass needs both
     * diameterProgrammedAt2 and diameterProgrammedAt3, as well as both diameters.
     */
    private fun handleViews(calculatorState: CalculatorState) {
        var enableFirstPass = false
        var enableSecondPass = false
        var enableThirdPass = false
        if (calculatorState.diameter1In != null && calculatorState.diameter2In != null) {
            enableFirstPass = true
            if (calculatorState.diameterProgrammedAt2 != null) {
                enableSecondPass = true
            }
            if (calculatorState.diameterProgrammedAt3 != null && calculatorState.diameterProgrammedAt2 != null) {
                enableThirdPass = true
            }
        }
        enableDisableFirstPass(enableFirstPass)
        enableDisableSecondPass(enableSecondPass)
        enableDisableThirdPass(enableThirdPass)
    }

    private fun enableDisableFirstPass(isEnabled: Boolean) {
        binding.firstPass.enableDisableChildren(isEnabled)
    }

    private fun enableDisableSecondPass(isEnabled: Boolean) {
        binding.secondPass.enableDisableChildren(isEnabled)
    }

    private fun enableDisableThirdPass(isEnabled: Boolean) {
        binding.thirdPass.enableDisableChildren(isEnabled)
    }

    /**
     * Setting isEnabled on a ViewGroup does not reach its children, so this walks the whole
     * subtree depth-first and sets the same flag on every descendant.
     */
    private fun View.enableDisableChildren(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        if (this is ViewGroup) {
            for (i in 0 until this.childCount) {
                val child = this.getChildAt(i)
                child.enableDisableChildren(isEnabled)
            }
        }
    }

    /**
     * Each output gets its matching output type along with the possibly null state value.
     */
    private fun setOutputs(calculatorState: CalculatorState) {
        binding.apply {
            diameterProgrammedAtFirst.setValue(calculatorState.diameterProgrammedAt1, DIAMETER_PROGRAMMED_AT)
            diameterProgrammedAtSecond.setValue(calculatorState.diameterProgrammedAt2, DIAMETER_PROGRAMMED_AT_2)
            diameterProgrammedAtThird.setValue(calculatorState.diameterProgrammedAt3, DIAMETER_PROGRAMMED_AT_3)
            deviation.setValue(calculatorState.deviation, DEVIATION)
        }
    }

    /**
     * Clears the on-screen inputs and the model's state, then lowers any card left elevated by a
     * focused field.
     */
    override fun resetInput() {
        binding.apply {
            startDiameterinput.clearInput()
            endDiameterinput.clearInput()
            measuredDiameterFirstPass.clearInput()
            measuredDiameterSecondPass.clearInput()
            measuredDiameterThirdPass.clearInput()
        }
        viewModel.clear()
        binding.cardViewContainer.resetChildCardViewElevation(cardViewElevation)
    }
}

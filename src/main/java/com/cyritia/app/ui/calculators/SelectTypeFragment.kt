/*
 * Shows the sub-calculator choices for one calculator family chosen on the previous screen, and
 * navigates to the calculator the user picks. The family comes in through the navigation
 * arguments, which onViewCreated reads. onViewCreated then logs a matching analytics screen event,
 * shows that family's section of the layout, sets the title and links each option's click to a
 * navigation action. Each click handler checks the current destination first, so a second tap
 * after navigation has started does nothing. The toolbar home item acts as a back press, which
 * works only because onViewCreated turns on the options menu.
 */
package com.cyritia.app.ui.calculators

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.SecoApplication
import com.cyritia.app.databinding.FragmentSelectCalculatorTypeBinding
import com.cyritia.app.ui.calculators.data.CalculatorType
import com.cyritia.app.ui.common.BaseFragment

class SelectTypeFragment : BaseFragment(R.layout.fragment_select_calculator_type) {

    /**
     * Parsed lazily from the fragment's arguments bundle through
     * SelectTypeFragmentArgs.fromBundle, so the first read throws if calculatorType is missing or
     * null.
     */
    private val args by navArgs<SelectTypeFragmentArgs>()
    private lateinit var binding: FragmentSelectCalculatorTypeBinding

    /**
     * No fixed screen event is given here, because the event depends on the calculator type and is
     * logged from onViewCreated instead.
     */
    override val screenEvent: ScreenEvent? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectCalculatorTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSelectCalculatorTypeBinding.bind(view)
        // Without this, onOptionsItemSelected would not receive the toolbar home item.
        setHasOptionsMenu(true)

        val calculatorType = args.calculatorType

        // Each branch follows the same pattern: log the type's screen event, make its section
        // visible, set the title, then attach navigation to each option. For example, TURNING
        // shows binding.turning and offers general turning, grooving and tolerance.
        when (calculatorType) {
            CalculatorType.MILLING -> {
                logScreenEvent(ScreenEvent.CalculatorMilling)
                binding.milling.rootLayout.visibility = View.VISIBLE
                binding.typeSelectTitle.text =
                    getString(R.string.calculator_select_view_milling_title)

                binding.milling.shoulderMilling.setOnClickListener {
                    // Navigate only while this fragment is still the current destination. After a
                    // first tap has navigated away, this action is not defined from the new
                    // destination and navigate would throw, so a quick double tap is ignored
                    // instead.
                    if (findNavController().currentDestination?.id == R.id.selectTypeFragment) {
                        val action = SelectTypeFragmentDirections
                            .actionSelectTypeFragmentToMillingShoulderFragment()
                        findNavController().navigate(action)
                    }
                }
                binding.milling.faceMilling.setOnClickListener {
                    if (findNavController().currentDestination?.id == R.id.selectTypeFragment) {
                        val action = SelectTypeFragmentDirections
                            .actionSelectTypeFragmentToMillingFaceFragment()
                        findNavController().navigate(action)
                    }
                }
                binding.milling.discMilling.setOnClickListener {
                    if (findNavController().currentDestination?.id == R.id.selectTypeFragment) {
                        val action = SelectTypeFragmentDirections
                            .actionSelectTypeFragmentToMillingDiscFragment()
                        findNavController().navigate(action)
                    }
                }
            }
            CalculatorType.THREADING -> {
                logScreenEvent(ScreenEvent.CalculatorThreading)
                binding.threading.rootLayout.visibility = View.VISIBLE
                binding.typeSelectTitle.text =
                    getString(R.string.calculator_select_view_threading_title)

                binding.threading.threadMilling.setOnClickListener {
                    if (findNavController().currentDestination?.id == R.id.selectTypeFragment) {
                        val action = SelectTypeFragmentDirections
                            .actionSelectTypeFragmentToThreadMillingFragment()
                        findNavController().navigate(action)
                    }
                }
                binding.threading.threadTurning.setOnClickListener {
                    if (findNavController().currentDestination?.id == R.id.selectTypeFragment) {
                        val action = SelectTypeFragmentDirections
                            .actionSelectTypeFragmentToThreadTurningFragment()
                        findNavController().navigate(action)
                    }
                }
            }
            CalculatorType.TURNING -> {
                logScreenEvent(ScreenEvent.CalculatorTurning)
                binding.turning.rootLayout.visibility = View.VISIBLE
                binding.typeSelectTitle.text =
                    getString(R.string.calculator_select_view_turning_title)

                binding.turning.generalTurning.setOnClickListener {
                    // Same double-tap guard as the milling options; general turning opens the
                    // longitudinal calculator.
                    if (findNavController().currentDestination?.id == R.id.selectTypeFragment) {
                        val action = SelectTypeFragmentDirections
                            .actionSelectTypeFragmentToLongitudinalFragment()
                        findNavController().navigate(action)
                    }
                }
                binding.turning.grooving.setOnClickListener {
                    if (findNavController().currentDestination?.id == R.id.selectTypeFragment) {
                        val action =
                            SelectTypeFragmentDirections.actionSelectTypeFragmentToTurningCalculatorFragment()
                        findNavController().navigate(action)
                    }
                }
                binding.turning.tolerance.setOnClickListener {
                    if (findNavController().currentDestination?.id == R.id.selectTypeFragment) {
                        val action =
                            SelectTypeFragmentDirections.actionSelectTypeFragmentToTurningToleranceCalculatorFragment()
                        findNavController().navigate(action)
                    }
                }

            }
            CalculatorType.HOLEMAKING -> {
                logScreenEvent(ScreenEvent.CalculatorHolemaking)
                binding.holemaking.rootLayout.visibility = View.VISIBLE
                binding.typeSelectTitle.text =
                    getString(R.string.calculator_select_view_holemaking_title)

                binding.holemaking.solid.setOnClickListener {
                    // Same guard as above; this family has two options, solid drilling and index
                    // drilling.
                    if (findNavController().currentDestination?.id == R.id.selectTypeFragment) {
                        val action = SelectTypeFragmentDirections
                            .actionSelectTypeFragmentToDrillingSolidFragment()
                        findNavController().navigate(action)
                    }
                }
                binding.holemaking.indexDrilling.setOnClickListener {
                    if (findNavController().currentDestination?.id == R.id.selectTypeFragment) {
                        val action = SelectTypeFragmentDirections
                            .actionSelectTypeFragmentToDrillingIndexFragment()
                        findNavController().navigate(action)
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the toolbar's up arrow. It is handled as a back press and returns true to
        // mark the item consumed, while other items go to the default handling.
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Finds the analytics object through the application's component and logs the given event as a
     * screen name. The activity must be attached, because a null application cannot be cast to
     * SecoApplication.
     */
    private fun logScreenEvent(eventType: ScreenEvent) {
        ((activity?.application) as SecoApplication)
            .component
            .analytics
            .logScreenName(eventType)
    }
}

/*
 * Shows the calculator picker: four buttons each open the next screen carrying a CalculatorType,
 * and an app-review prompt opens when the injected view model reports it. Dagger injection happens
 * in onAttach, so viewModel is ready before onViewCreated starts collecting its showReview flow.
 * Navigation goes through the directions class and is guarded so that repeated taps issue only one
 * action.
 */
package com.cyritia.app.ui.calculators

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.navigation.fragment.findNavController

import com.google.android.material.transition.MaterialContainerTransform
import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.extensions.collectFlow
import com.cyritia.app.databinding.FragmentCalculatorsSelectBinding
import com.cyritia.app.ui.calculators.data.CalculatorType
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.showAppReview

import javax.inject.Inject

class CalculatorsSelectFragment : BaseFragment(R.layout.fragment_calculators_select) {

    private lateinit var binding: FragmentCalculatorsSelectBinding

    @Inject
    internal lateinit var viewModel: CalculatorsViewModel

    override val screenEvent = ScreenEvent.CalculatorRoot

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is resolved as a CalculatorsSelectFragmentComponent, and a newly built
        // subcomponent injects viewModel before any later callback reads it.
        context.getComponentAs<CalculatorsSelectFragmentComponent>()
            .calculatorsSelectComponentBuilder
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Morphs the incoming shared element into this screen, with drawing confined to the nav
        // host container.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)

        binding = FragmentCalculatorsSelectBinding.bind(view)

        binding.turning.setOnClickListener { navigateWithType(CalculatorType.TURNING) }
        binding.holeMaking.setOnClickListener { navigateWithType(CalculatorType.HOLEMAKING) }
        binding.milling.setOnClickListener { navigateWithType(CalculatorType.MILLING) }
        binding.threading.setOnClickListener { navigateWithType(CalculatorType.THREADING) }

        // Only a true value logs the review event, with the _calculators suffix, and opens the
        // review flow; false is ignored.
        collectFlow(viewModel.showReview) {
            if (it) {
                analytics.logEvent("${AnalyticsEvent.AppReview.eventName}_calculators")
                requireActivity().showAppReview()
            }
        }
    }

    private fun navigateWithType(type: CalculatorType) {
        // After the first tap the current destination changes, and NavController rejects an action
        // the new destination does not define. Checking the destination first drops those extra
        // taps instead.
        if (findNavController().currentDestination?.id == R.id.CalculatorsSelectFragment) {
            findNavController().navigate(
                CalculatorsSelectFragmentDirections
                    .actionCalculatorsSelectFragmentToSelectTypeFragment3(
                        calculatorType = type,
                    )
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up button acts like Back; returning true marks the item as handled, so
            // the superclass never receives it.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}

/*
 * Shows the tool optimizer's product-area screen, where six buttons each open failure selection
 * for their own ToolType. onCreate installs a container transform as the shared-element enter
 * transition. onViewCreated can postpone that transition, then binds the layout, wires the buttons
 * and sets the toolbar title. Every button goes through navigateToSelectFailure, which builds a
 * directions object carrying the chosen type and hands it to the fragment's NavController.
 */
package com.cyritia.app.ui.optimize.productarea

import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialContainerTransform
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.databinding.FragmentOptimizeProductAreaBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.optimize.ToolType
import java.util.Locale

class SelectProductAreaFragment : BaseFragment(R.layout.fragment_optimize_product_area) {

    private lateinit var binding: FragmentOptimizeProductAreaBinding
    /**
     * Starts false, and the shown code only ever sets it back to false.
     */
    private var sharedElementTransition = false
    override val screenEvent = ScreenEvent.OptimizerProductArea

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            // The transform is drawn on the nav host view, so the animation can extend beyond this
            // fragment's own bounds.
            drawingViewId = R.id.nav_host_fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the flag is set, the enter transition waits until the view's first pre-draw so
        // shared elements are laid out before animating. The flag is then cleared so a later view
        // recreation does not wait again.
        if (sharedElementTransition) {
            postponeEnterTransition()
            OneShotPreDrawListener.add(view) {
                startPostponedEnterTransition()
                sharedElementTransition = false
            }
        }
        binding = FragmentOptimizeProductAreaBinding.bind(view)
        with(binding) {
            milling.setOnClickListener { navigateToSelectFailure(ToolType.MILLING) }
            turning.setOnClickListener { navigateToSelectFailure(ToolType.TURNING) }
            holeMaking.setOnClickListener { navigateToSelectFailure(ToolType.HOLE_MAKING) }
            pcbn.setOnClickListener { navigateToSelectFailure(ToolType.PCBN) }
            pcd.setOnClickListener { navigateToSelectFailure(ToolType.PCD) }
            ceramics.setOnClickListener { navigateToSelectFailure(ToolType.CERAMICS) }

            // The title is uppercased with the device's default locale, so casing rules follow the
            // user's language.
            toolbar.title = getString(R.string.tool_optimizer_title)
                .uppercase(Locale.getDefault())
        }
    }

    /**
     * findNavController requires this fragment to be hosted in a navigation graph, and the action
     * must exist from the current destination, or navigate throws.
     */
    private fun navigateToSelectFailure(toolType: ToolType) {
        val action = SelectProductAreaFragmentDirections
            .actionSelectProductAreaFragmentToSelectFailureFragment(toolType)
        findNavController().navigate(action)
    }
}

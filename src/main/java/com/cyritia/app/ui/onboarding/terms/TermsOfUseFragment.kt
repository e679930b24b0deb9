/*
 * Shows the terms of use in one of two modes, chosen by the readOnly navigation argument. In
 * read-only mode it shows a toolbar whose up item goes back, hides the navigation controls and
 * pads the content itself. Otherwise it hides the toolbar and wires Decline and Done. These record
 * the choice in OnboardingModel's hasAgreedToTerms and then move to the welcome or onboarding
 * sign-in screen. The model is injected in onAttach, before any listener can use it.
 */
package com.cyritia.app.ui.onboarding.terms

import android.content.Context
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentTermsOfUseBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.setElevationListener
import com.cyritia.app.ui.onboarding.OnboardingFragmentComponent
import com.cyritia.app.ui.onboarding.OnboardingModel
import javax.inject.Inject

class TermsOfUseFragment : BaseFragment(R.layout.fragment_terms_of_use) {
    override val screenEvent: ScreenEvent = ScreenEvent.TermsOfUse
    private lateinit var binding: FragmentTermsOfUseBinding
    private val args by navArgs<TermsOfUseFragmentArgs>()

    @Inject
    internal lateinit var viewModel: OnboardingModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = context.getComponentAs<OnboardingFragmentComponent>()
        appComponent.onboardingComponentBuilder.build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTermsOfUseBinding.bind(view)
        // Needed so that the toolbar's home item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        if (args.readOnly) {
            binding.apply {
                scrollView.setElevationListener(toolbar)
                navigation.isVisible = false
                // dp values converted to pixels
                val left = 20
                val top = 76
                // Rounds to the nearest pixel by adding 0.5 before truncating. At density 2.0,
                // 20dp gives 40.5 and so 40px, and 76dp gives 152.5 and so 152px.
                val paddingLeft = (left * resources.displayMetrics.density + 0.5f).toInt()
                val paddingTop = (top * resources.displayMetrics.density + 0.5f).toInt()
                // The right and bottom sides reuse the 20dp value, and only the top gets 76dp.
                content.setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingLeft,
                    paddingLeft
                )
            }
        } else {
            binding.toolbar.isVisible = false
            initClickListener(view)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's up button and is handled as a back press. Any other
        // item goes to the default handling.
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun initClickListener(view: View) {
        binding.buttonDecline.setOnClickListener {
            // The flag is written before the destination check, so it changes even when the tap is
            // ignored because navigation has already moved on.
            viewModel.hasAgreedToTerms = false
            if (findNavController().currentDestination?.id == R.id.termsOfUseFragment) {
                view.findNavController()
                    .navigate(TermsOfUseFragmentDirections.actionTermsOfUseFragmentToWelcomeFragment())
                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }
        }

        binding.buttonDone.setOnClickListener {
            viewModel.hasAgreedToTerms = true
            if (findNavController().currentDestination?.id == R.id.termsOfUseFragment) {
                view.findNavController()
                    .navigate(TermsOfUseFragmentDirections.actionTermsOfUseFragmentToOnboardingSignInFragment())
                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }
        }
    }
}

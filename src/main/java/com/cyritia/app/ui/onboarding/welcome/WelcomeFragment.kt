/*
 * Hosts the onboarding pager and its page indicator, then moves on to the terms of use screen when
 * the done button is pressed. The binding is created in onCreateView and used in onViewCreated.
 * The click handler navigates only while this fragment is the current destination.
 */
package com.cyritia.app.ui.onboarding.welcome

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.databinding.FragmentWelcomeBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.onboarding.OnboardingChild

class WelcomeFragment : BaseFragment(R.layout.fragment_welcome), OnboardingChild {
    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated on; an earlier read
     * throws.
     */
    private lateinit var binding: FragmentWelcomeBinding

    override val screenEvent = ScreenEvent.Welcome

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = OnboardingViewPagerAdapter()
        // Links the indicator to the pager so it follows the pager's current page.
        binding.viewPagerIndicator.viewPager = binding.viewPager
        binding.buttonDone.setOnClickListener {
            // A second tap during the transition finds another destination current, and navigating
            // with this action from there would throw. This check blocks that.
            if(findNavController().currentDestination?.id == R.id.welcomeFragment) {
                val action = WelcomeFragmentDirections.actionWelcomeFragmentToTermsOfUseFragment()
                view.findNavController().navigate(action)
                // Haptic feedback fires only when navigation actually happened.
                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }
        }
    }
}

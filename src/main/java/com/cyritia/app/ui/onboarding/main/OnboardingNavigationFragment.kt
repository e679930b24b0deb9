/*
 * Hosts the onboarding navigation layout and reports the Onboarding screen event through the base
 * fragment. The lifecycle order matters: onAttach injects through a builder taken from the
 * component found on the context, onCreateView inflates the view binding, and onViewCreated finds
 * the activity's nav host view and its NavController.
 */
package com.cyritia.app.ui.onboarding.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.MainActivity
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.OnboardingNavFragmentBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.onboarding.OnboardingFragmentComponent

class OnboardingNavigationFragment : BaseFragment(R.layout.onboarding_nav_fragment) {

    override val screenEvent: ScreenEvent?
        get() = ScreenEvent.Onboarding

    private lateinit var binding: OnboardingNavFragmentBinding

    /**
     * Both are set only in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navHostFragment: View
    private lateinit var navController: NavController

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.getComponentAs<OnboardingFragmentComponent>())
            .onboardingComponentBuilder
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingNavFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host activity is not MainActivity.
        val mainActivity = activity as MainActivity
        navHostFragment = mainActivity.findViewById(R.id.nav_host_fragment)
        navController = mainActivity.findNavController(R.id.nav_host_fragment)
    }
}

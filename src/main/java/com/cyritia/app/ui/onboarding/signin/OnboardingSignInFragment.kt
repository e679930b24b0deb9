/*
 * Shows the onboarding sign-in step in one of two layouts, signed in or signed out, and sends its
 * buttons to the markets screen, the sign-in screen or a sign-out. The injected
 * OnboardingSignInModel holds the state. Its signedIn value is observed for live changes, and
 * onResume reads isSignedIn again so the layout is also set each time the screen comes back to the
 * foreground. onAttach must inject the model before onViewCreated or onResume read it.
 */
package com.cyritia.app.ui.onboarding.signin

import android.content.Context
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentOnboardingSignInBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.onboarding.OnboardingFragmentComponent
import com.cyritia.app.ui.onboarding.OnboardingSignInModel
import javax.inject.Inject

class OnboardingSignInFragment : BaseFragment(R.layout.fragment_onboarding_sign_in) {
    override val screenEvent: ScreenEvent = ScreenEvent.OnboardingLogin
    private lateinit var binding: FragmentOnboardingSignInBinding

    @Inject
    internal lateinit var viewModel: OnboardingSignInModel

    /**
     * Injection happens here, before any view callback, because viewModel is lateinit and both
     * onViewCreated and onResume read it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = context.getComponentAs<OnboardingFragmentComponent>()
        appComponent.onboardingComponentBuilder.build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOnboardingSignInBinding.bind(view)
        // Observed with the view lifecycle, so the callback stops when the view is destroyed. A
        // null value matches neither branch and leaves the layout unchanged.
        viewModel.signedIn.observe(viewLifecycleOwner) {
            when {
                it == true -> {
                    showSignedInElements()
                }
                it == false -> {
                    showSignedOutElements()
                }
            }
        }
        binding.apply {
            buttonDone.setOnClickListener {
                // Navigates only while this fragment is still the current destination. Without
                // this check, a second quick tap would look up this action from the new
                // destination, and Navigation rejects that with an exception.
                if (findNavController().currentDestination?.id == R.id.onboardingSignInFragment) {
                    view.findNavController()
                        .navigate(OnboardingSignInFragmentDirections.actionOnboardingSignInFragmentToMarketsFragment())
                    it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }
            }

            // Skip leads to the same markets destination as Done, but it appears only in the
            // signed-out layout.
            buttonSkip.setOnClickListener {
                if (findNavController().currentDestination?.id == R.id.onboardingSignInFragment) {
                    view.findNavController()
                        .navigate(OnboardingSignInFragmentDirections.actionOnboardingSignInFragmentToMarketsFragment())
                    it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }
            }

            buttonLogin.setOnClickListener {
                if (findNavController().currentDestination?.id == R.id.onboardingSignInFragment) {
                    view.findNavController()
                        .navigate(OnboardingSignInFragmentDirections.actionOnboardingSignInFragmentToSignInFragment())
                    it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }
            }

            // Stays on this screen. The layout changes only through the signedIn observer or the
            // next onResume.
            buttonLogout.setOnClickListener {
                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                viewModel.signOut()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the state on every resume, for example after coming back from the sign-in
        // screen. The analytics flag is set only in the signed-in branch.
        if (viewModel.isSignedIn) {
            analytics.setIsSignedIn(viewModel.isSignedIn)
            showSignedInElements()
        } else {
            showSignedOutElements()
        }
    }

    /**
     * The two show methods switch the same six views in opposite ways, so a view added to one
     * layout must be handled in the other too. Only the signed-in layout fills in the username
     * text.
     */
    private fun showSignedInElements() {
        binding.apply {
            titleView.text = getString(R.string.onboarding_login_view_logged_in_title)
            username.text = viewModel.username
            textView.isVisible = false
            buttonLogin.isVisible = false
            buttonSkip.isVisible = false
            username.isVisible = true
            buttonLogout.isVisible = true
            buttonDone.isVisible = true
        }
    }

    private fun showSignedOutElements() {
        binding.apply {
            titleView.text = getString(R.string.button_login)
            textView.isVisible = true
            buttonLogin.isVisible = true
            buttonSkip.isVisible = true
            username.isVisible = false
            buttonLogout.isVisible = false
            buttonDone.isVisible = false
        }
    }
}

/*
 * Optimizer screen for signed-out users, with a login button that opens sign-in. It watches the
 * navigation result keyed login and, when it is true, moves on to the tool optimize screen.
 */
package com.cyritia.app.ui.utilities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialContainerTransform
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.databinding.FragmentOptimizerSignedOutBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.getNavigationResultLiveData

class SignedOutFragment : BaseFragment(R.layout.fragment_optimizer_signed_out) {

    override val screenEvent = ScreenEvent.OptimizerLogin

    private lateinit var binding: FragmentOptimizerSignedOutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container transform is drawn in the nav host view, so the animation is not clipped
        // to this fragment.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOptimizerSignedOutBinding.bind(view)

        // When this returns null, nothing is observed; a false result leaves the user on this
        // screen.
        val resultLiveData = this.getNavigationResultLiveData<Boolean>("login")
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        resultLiveData?.observe(viewLifecycleOwner, Observer { loggedIn ->
            if (loggedIn) {
                val action =
                    SignedOutFragmentDirections.actionSignedOutFragmentToToolOptimizeFragment()
                findNavController().navigate(action)
            }
        })

        binding.buttonLogin.setOnClickListener { navigateToLogin() }
    }

    private fun navigateToLogin() {
        val action =
            SignedOutFragmentDirections.actionSignedOutFragmentToSignInFragment()
        findNavController().navigate(action)
    }
}

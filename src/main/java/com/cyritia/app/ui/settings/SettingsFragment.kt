/*
 * Shows the settings screen: a list of settings, the user name, and a log-in or log-out button,
 * all driven by the state LiveData of the injected SettingsModel. onAttach injects the model
 * before onViewCreated uses it. onViewCreated wires the adapter, asks the model to check the login
 * state, and redraws on every state update. Taps on rows come back through onClick, which maps
 * each SettingType to a navigation action. Holding the title down opens a development screen.
 */
package com.cyritia.app.ui.settings

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.data.SettingType
import com.cyritia.app.data.SettingView
import com.cyritia.app.databinding.FragmentSettingsBinding
import com.cyritia.app.ui.common.BaseFragment

import javax.inject.Inject

class SettingsFragment : BaseFragment(R.layout.fragment_settings), SettingsClickListener {

    override val screenEvent = ScreenEvent.Settings

    @Inject
    internal lateinit var viewModel: SettingsModel

    private lateinit var binding: FragmentSettingsBinding
    /**
     * Shared by the title's touch listener to post and cancel the delayed navigation to the
     * development screen.
     */
    var mHandler: Handler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSettingsBinding.bind(view)

        val settingsAdapter = SettingsAdapter()

        // Hides this fragment's root whenever navigation moves to any other destination, and shows
        // it again on return.
        findNavController().addOnDestinationChangedListener { _, destination, _ ->
            binding.root.visibility =
                if (destination.id == R.id.settingsFragment) View.VISIBLE
                else View.GONE
        }

        binding.settingsList.adapter = settingsAdapter
        settingsAdapter.setClickListener(this)

        // Called before state is observed; LiveData still delivers its latest value to the
        // observer once it is registered.
        viewModel.checkIfIsLoggedIn()

        // Only one of the two button layouts is visible at a time, and analytics is updated only
        // in the logged-in branch.
        fun initLoggedInStateItems(isLoggedIn: Boolean) {
            if (isLoggedIn) {
                analytics.setIsSignedIn(true)
                binding.logOutButtonLayout.visibility = View.VISIBLE
                binding.logInButtonLayout.visibility = View.GONE
            } else {
                binding.logInButtonLayout.visibility = View.VISIBLE
                binding.logOutButtonLayout.visibility = View.GONE
            }
        }

        // Each state update replaces the list, the user name and the button visibility together.
        viewModel.state.observe(
            viewLifecycleOwner,
            Observer {
                settingsAdapter.setItems(it.settingsList)
                binding.userName.text = it.username
                initLoggedInStateItems(it.isLoggedIn)
            }
        )

        binding.logInButton.setOnClickListener {
            // Navigates only while settings is the current destination, so a second tap after
            // navigating does not look for this action from a destination that lacks it.
            if (findNavController().currentDestination?.id == R.id.settingsFragment) {
                val action = SettingsFragmentDirections.actionSettingsFragmentToSignInFragment()
                findNavController().navigate(action)
                analytics.logScreenName(ScreenEvent.SettingsLogin)
            }
        }

        binding.logOutButton.setOnClickListener {
            // Nothing here updates the view directly; any change after signing out has to arrive
            // through state.
            viewModel.signOut()
        }

        // Posted on touch down and removed on touch up, so it runs only if the finger stays down
        // for the full delay.
        val timeRunnable: Runnable = Runnable {
            val action =
                SettingsFragmentDirections.actionSettingsFragmentToDevelopmentFragment()
            findNavController().navigate(action)
        }

        // Holding the title for three seconds opens the development screen
        binding.titleView.setOnTouchListener { v, event ->

            when (event.action) {
                MotionEvent.ACTION_UP -> mHandler.removeCallbacks(timeRunnable)
                // Each press posts the runnable again, and the matching release removes it; for
                // example, lifting after 2 seconds cancels it, while 3 seconds or more navigates.
                MotionEvent.ACTION_DOWN -> mHandler.postDelayed(timeRunnable, 3000)

            }
            // Returning true consumes the gesture, so the view keeps receiving its events through
            // ACTION_UP.
            return@setOnTouchListener true

        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)


        // Injection runs here so that viewModel is set before onViewCreated reads it; the
        // context's component is used as a SettingsFragmentComponent to build the subcomponent.
        context.getComponentAs<SettingsFragmentComponent>()
            .settingsComponentBuilder
            .build()
            .inject(this)
    }


    override fun onClick(item: SettingView) {
        // Same guard as the log-in button: a tap is ignored once navigation has left settings.
        if (findNavController().currentDestination?.id == R.id.settingsFragment) {
            val action =
                when (item.type) {
                    SettingType.OFFLINE ->
                        SettingsFragmentDirections.actionSettingsFragmentToOfflineFragment2(true)

                    SettingType.MARKET -> {
                        SettingsFragmentDirections.actionSettingsFragmentToMarketsFragment2(true)
                    }
                    SettingType.TERMS -> {
                        SettingsFragmentDirections.actionSettingsFragmentToTermsOfUseFragment2(true)
                    }
                    SettingType.CONTACT -> {
                        // CONTACT and DOWNLOAD log their URL, then open the same suggest
                        // destination with that path, or with an empty string when externalPath is
                        // null.
                        analytics.logEvent(
                            AnalyticsEvent.PressedLinkContact,
                            mapOf("url" to item.externalPath)
                        )
                        SettingsFragmentDirections
                            .actionSettingsFragmentToSuggestFragment(
                                item.externalPath ?: ""
                            )
                    }
                    SettingType.DOWNLOAD -> {
                        analytics.logEvent(
                            AnalyticsEvent.PressedLinkDownload,
                            mapOf("url" to item.externalPath)
                        )
                        SettingsFragmentDirections
                            .actionSettingsFragmentToSuggestFragment(
                                item.externalPath ?: ""
                            )
                    }
                }

            findNavController().navigate(action)
        }
    }
}

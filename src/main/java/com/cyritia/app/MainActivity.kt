/*
 * Hosts the app's top-level screens. On first creation it injects its dependencies, logs the app
 * open and dark mode, starts the view model's version, push, offline-database and network checks,
 * and then shows either the main navigation container or onboarding. A state that demands an
 * update shows a dialog that opens the store listing and then closes the task.
 */
package com.cyritia.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.common.Navigator
import com.cyritia.app.common.extensions.createAlertDialogBuilder
import com.cyritia.app.ui.MainModel
import com.cyritia.app.ui.common.isNightMode
import com.cyritia.app.ui.main.MainNavigationFragment
import com.cyritia.app.ui.onboarding.main.OnboardingNavigationFragment
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), Navigator,
    LifecycleOwner {

  @Inject
  internal lateinit var analytics: SecoAnalytics

  @Inject
  internal lateinit var viewModel: MainModel

  override fun onCreate(savedInstanceState: Bundle?) {
    // Fills the lateinit fields before any later step reads them; reading one earlier throws
    // UninitializedPropertyAccessException.
    appComponent.mainComponentBuilder.build().inject(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)
    initObservers()

    analytics.logAppOpen()
    analytics.setDarkMode(isNightMode)

    with(viewModel) {
      checkVersion()
      registerForPushNotifications()
      updateOfflineDbIfRequired()
      checkNetwork()
    }

    title = null

    // This runs only on first creation, because after a recreation the fragment manager restores
    // the previous container itself.
    if (savedInstanceState == null) {
      if (viewModel.hasSeenOnboarding) {
        navigateToMainView()
      } else {
        navigateToOnboarding()
      }
    }
  }

  override fun navigateToMainView() {
    val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
    // Returns early so a repeated call does not rebuild the same screen and lose its state; onboarding
    // restarted from the development settings runs inside it and ends on the Find tab.
    if (currentFragment is MainNavigationFragment) {
      // Passing false keeps the Find destination and drops only the screens above it.
      findNavController(R.id.nav_host_fragment).popBackStack(R.id.findFragment, false)
      return
    }

    val mainView = MainNavigationFragment()
    // Setting it as the primary navigation fragment lets its child navigation handle back presses
    // first.
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, mainView)
        .setPrimaryNavigationFragment(mainView)
        .commit()
  }

  override fun navigateToOnboarding() {
    val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
    // This is the same guard as in the main view, so that a repeated call keeps the running
    // onboarding.
    if (currentFragment is OnboardingNavigationFragment) {
      return
    }

    val onboardingView = OnboardingNavigationFragment()
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, onboardingView)
        .setPrimaryNavigationFragment(onboardingView)
        .commit()
  }

  private fun initObservers() {
    // The observer is bound to this activity's lifecycle, and each emission that asks for an
    // update shows another dialog.
    viewModel.state.observe(this, Observer { state ->
      if (state.versionStatus?.mustUpdate == true) {
        // The button and a dismissal both lead to the same exit, so the dialog offers no way to
        // continue.
        createAlertDialogBuilder(
            R.string.version_status_title, R.string.version_status_message,
            onPositiveButtonClick = { showUpdateAppAndCloseApp() },
            onDismiss = { showUpdateAppAndCloseApp() }
        ).show()
      }
    })
  }

  private fun showUpdateAppAndCloseApp() {
    // It runs in lifecycleScope, so the delay and the finish are cancelled if the activity is
    // destroyed first.
    lifecycleScope.launch {
      val appPackageName = "com.cyritia.assistant"
      startActivity(
          Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
          )
      )
      // This gives the store screen 2000 ms to open before the whole task is removed.
      delay(2000)
      finishAndRemoveTask()
    }
  }
}

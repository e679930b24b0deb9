/*
 * Runs the onboarding screen where the user turns offline data on or off and follows its download.
 * onAttach injects the model, which onViewCreated relies on. onViewCreated then sets up the done
 * button, the switch listener and the state observer, and sets the switch from the model. The
 * switch listener writes the choice into the model, except when turning it on without a
 * connection. The observer redraws the switch, the panels and the status and progress text from
 * each new model state.
 */
package com.cyritia.app.ui.onboarding.offline

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.navigation.fragment.navArgs
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.Navigator
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.extensions.createAlertDialogBuilder
import com.cyritia.app.databinding.FragmentOfflineBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.onboarding.OnboardingChild
import com.cyritia.app.ui.onboarding.OnboardingFragmentComponent
import com.cyritia.app.ui.onboarding.OnboardingOfflineDataModel
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import javax.inject.Inject

class OfflineFragment : BaseFragment(R.layout.fragment_offline), OnboardingChild {

    override val screenEvent: ScreenEvent = ScreenEvent.Offline

    @Inject
    internal lateinit var viewModel: OnboardingOfflineDataModel

    private lateinit var binding: FragmentOfflineBinding
    private lateinit var connectivityManager: ConnectivityManager
    private val args: OfflineFragmentArgs by navArgs()
    /**
     * Built once per fragment as a short localized date, using the device's locale and time zone
     * at that moment.
     */
    private val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
        .withLocale(Locale.getDefault())
        .withZone(ZoneId.systemDefault())

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run before onViewCreated, since viewModel is lateinit and is read there.
        context.getComponentAs<OnboardingFragmentComponent>()
            .onboardingComponentBuilder
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentOfflineBinding.bind(view)
        connectivityManager = requireContext().getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        // When standAlone is true, there is no button to finish onboarding.
        if (args.standAlone) {
            binding.buttonDone.visibility = View.GONE
        } else {
            binding.buttonDone.setOnClickListener {
                // The flag is set before navigating, so the main view already sees it as true.
                viewModel.hasSeenOnboarding = true

                (activity as Navigator).navigateToMainView()

                // The view may be null by now, and the safe call then skips the haptic.
                this@OfflineFragment.view?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }
        }

        initClickListeners()
        initObservers()

        // The switch listener is already attached, so this assignment runs it whenever the value
        // differs from the switch's current state.
        binding.switchOfflineMode.isChecked = viewModel.offlineData
        toggleOfflineUi(viewModel.offlineData)
    }

    private fun initClickListeners() {
        binding.switchOfflineMode.setOnCheckedChangeListener { _, isChecked ->
            val networkInfo = connectivityManager.activeNetworkInfo

            // Turning offline mode on needs a connection to download the data
            if (isChecked && !viewModel.offlineData && (networkInfo == null || !networkInfo.isConnectedOrConnecting)) {
                // Resetting the switch runs this listener again with false, which takes the else
                // branch and writes false to the model.
                binding.switchOfflineMode.isChecked = !isChecked

                requireContext().createAlertDialogBuilder(
                    R.string.onboarding_offline_view_no_internet_dialog_title,
                    R.string.onboarding_offline_view_no_internet_dialog_text,
                    R.string.button_done
                ).show()
            } else {
                view?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                viewModel.offlineData = isChecked

                toggleOfflineUi(isChecked)
            }
        }
    }

    /**
     * Turning it off clears the progress and both texts, so old values do not show the next time
     * it is turned on.
     */
    private fun toggleOfflineUi(offlineData: Boolean) {
        if (offlineData) {
            binding.statusLayout.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.statusLayout.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.progressBar.progress = 0
            binding.statusText.text = ""
            binding.progressText.text = ""
        }
    }

    private fun initObservers() {
        // Setting isChecked here also runs the switch listener whenever the state's value differs
        // from the switch.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.switchOfflineMode.isChecked = state.offlineData

            toggleOfflineUi(state.offlineData)

            // Only one branch runs: an error comes first, then finished database info, then
            // progress. A state with none of them keeps the previous text.
            if (state.downloadError != null) {
                requireContext().createAlertDialogBuilder(
                    R.string.onboarding_offline_view_failed_to_download_dialog_title,
                    R.string.onboarding_offline_view_failed_to_download_dialog_text,
                    R.string.button_ok
                ).show()
            } else if (state.offlineDbInfo != null) {
                binding.statusText.text = getString(
                    R.string.onboarding_offline_view_status_last_checked,
                    formatter.format(state.offlineDbInfo.lastChecked)
                )
                binding.progressText.text = getString(
                    R.string.onboarding_offline_view_progress_downloaded,
                    state.offlineDbInfo.mb
                )
                // toggleOfflineUi just showed the bar, so once download info exists it is hidden
                // again.
                binding.progressBar.visibility = View.GONE
            } else if (state.downloadProgress != null) {
                binding.statusText.text = getString(R.string.onboarding_offline_view_status_syncing)
                binding.progressText.text = getString(
                    R.string.onboarding_offline_view_progress_downloading,
                    state.downloadProgress.mbDownloaded,
                    state.downloadProgress.mbTotal
                )
                binding.progressBar.visibility = View.VISIBLE
                // For example, 30 here sets the bar's progress to 30 out of the bar's maximum.
                binding.progressBar.progress = state.downloadProgress.percentDownloaded
            }
        }
    }
}

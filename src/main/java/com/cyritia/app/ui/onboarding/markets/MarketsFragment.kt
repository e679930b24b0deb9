/*
 * Runs the onboarding screen where the user picks a market and a unit system, backed by an
 * injected OnboardingMarketModel. The model is injected in onAttach, and onViewCreated then binds
 * the views, wires the click listeners and starts observing model state, in that order. The market
 * button opens a bottom sheet built from the model's cultures, or shows an alert when there is no
 * network. A tapped item is written back through setSelectedCulture, and the state observer shows
 * the selected culture's name on the button. The Done button navigates to the offline screen
 * unless the standAlone argument hides it.
 */
package com.cyritia.app.ui.onboarding.markets

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.RadioButton
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.extensions.createAlertDialogBuilder
import com.cyritia.app.databinding.FragmentMarketsBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.ItemListBottomSheetDialogFragment
import com.cyritia.app.ui.common.ItemListBottomSheetDialogFragmentClickListener
import com.cyritia.app.ui.common.ItemListDialogItem
import com.cyritia.app.ui.onboarding.OnboardingChild
import com.cyritia.app.ui.onboarding.OnboardingFragmentComponent
import com.cyritia.app.ui.onboarding.OnboardingMarketModel
import java.util.Locale
import javax.inject.Inject

class MarketsFragment : BaseFragment(R.layout.fragment_markets),
    OnboardingChild, ItemListBottomSheetDialogFragmentClickListener {

    /**
     * Assigned in onViewCreated, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMarketsBinding

    private lateinit var connectivityManager: ConnectivityManager

    /**
     * Filled by the component in onAttach, so it is ready before onViewCreated reads it.
     */
    @Inject
    internal lateinit var viewModel: OnboardingMarketModel

    /**
     * Holds the sheet while it is open and is cleared in onItemListBottomSheetDialogDismissed.
     */
    private var bottomSheet: BottomSheetDialogFragment? = null

    override val screenEvent = ScreenEvent.Market

    private val args: MarketsFragmentArgs by navArgs()

    /**
     * Injection has to run before onViewCreated, which reads viewModel through the listeners and
     * observers.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context.getComponentAs<OnboardingFragmentComponent>())
            .onboardingComponentBuilder
            .build()
            .inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        binding =
            FragmentMarketsBinding.bind(view)

        connectivityManager =
            requireContext().getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager

        // Both calls read binding and connectivityManager, so they must run after those two are
        // assigned.
        initOnClickListeners(view)
        initObservers()

        // activeNetworkInfo is null when there is no network, and the != true check treats that
        // null as offline.
        val noConnectionPresent =
            connectivityManager.activeNetworkInfo?.isConnectedOrConnecting != true

        // This runs after initObservers, so a later state update that carries a culture replaces
        // this text.
        if (noConnectionPresent)
            binding.selectMarketsButton.text =
                getString(R.string.onboarding_market_view_select_market_default_text)
    }

    /**
     * Initiates view onClickListeners
     */
    private fun initOnClickListeners(view: View) {
        binding.selectMarketsButton.setOnClickListener {
            if (connectivityManager.activeNetworkInfo?.isConnectedOrConnecting != true) {
                requireContext()
                    .createAlertDialogBuilder(
                        title = R.string.onboarding_market_view_no_internet_dialog_title,
                        text = R.string.onboarding_market_view_no_internet_dialog_text,
                        positiveButtonLabel = R.string.button_done
                    )
                    .show()
            } else {
                // Cultures are loaded only when the list is empty, so reopening the sheet reuses
                // the same list.
                if (viewModel.cultures.isEmpty())
                    viewModel.loadCultures()
                showSelectMarketBottomSheetDialog()
                it.performHapticFeedback(
                    HapticFeedbackConstants.CONTEXT_CLICK
                )
            }
        }

        // The checked button is compared with the metric button. Any other id counts as imperial,
        // including the -1 that a cleared group reports.
        binding.unitRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.setUseMetricSystem(view.findViewById<RadioButton>(checkedId) ==
                binding.metricRadioButton)
            view.performHapticFeedback(
                HapticFeedbackConstants.CONTEXT_CLICK
            )
        }

        // A standalone screen has no next step, so the button is hidden and gets no listener.
        if (args.standAlone) {
            binding.buttonDone.visibility = View.GONE
        } else {
            binding.buttonDone.setOnClickListener {
                // This navigates only while this fragment is the current destination. A second tap
                // after navigation has started finds a different destination and does nothing, so
                // the action is not run from a screen that lacks it.
                if (findNavController().currentDestination?.id ==
                    R.id.marketsFragment
                ) {

                    val action = MarketsFragmentDirections
                        .actionMarketsFragmentToOfflineFragment()

                    view.findNavController().navigate(action)

                    it.performHapticFeedback(
                        HapticFeedbackConstants.CONTEXT_CLICK
                    )
                }
            }
        }
    }

    private fun initObservers() {
        viewModel.state.observe(viewLifecycleOwner) {
            binding.metricRadioButton.isChecked = it.useMetricSystem
            binding.imperialRadioButton.isChecked = it.useMetricSystem.not()
            // When nothing is selected, a culture is matched from the device locale's country. For
            // example, country "gb" becomes "GB", and a match is shown on the button and stored as
            // the selection.
            if (it.selectedCulture != null)
                binding.selectMarketsButton.text = it.selectedCulture!!.name
            else {
                viewModel.getCultureFromMarketCode(
                    Locale.getDefault().country.toUpperCase(
                        Locale.ROOT
                    )
                )?.let { culture ->
                    binding.selectMarketsButton.text = culture.name
                    viewModel.setSelectedCulture(culture)
                }
            }
        }
    }

    /**
     * Shows market selection [BottomSheetDialogFragment]
     */
    private fun showSelectMarketBottomSheetDialog() {
        // Items keep the order of viewModel.cultures, so a clicked position maps straight back to
        // that list.
        bottomSheet =
            ItemListBottomSheetDialogFragment.newInstance(
                title = getString(R.string.onboarding_market_view_select_market_dialog_title),
                list = viewModel.cultures.mapIndexed { _, item ->
                    ItemListDialogItem(
                        name = item.name,
                        isSelected = (item.code == viewModel.selectedCulture?.code)
                    )
                }
            ).also {
                // The listener routes item clicks and dismissal back to this fragment.
                it.setListener(this)
            }
        bottomSheet?.show(
            requireActivity()
                .supportFragmentManager,
            "dialog"
        )
    }

    override fun onItemListBottomSheetDialogItemClicked(
        fragment: ItemListBottomSheetDialogFragment,
        item: ItemListDialogItem,
        position: Int
    ) {
        // The position indexes viewModel.cultures, which assumes the list has not changed since
        // the sheet was built.
        viewModel.setSelectedCulture(viewModel.cultures[position])

        // view is nullable here, so no haptic feedback is given if the fragment's view has already
        // been destroyed.
        view?.performHapticFeedback(
            HapticFeedbackConstants.CONTEXT_CLICK
        )

        // The sheet is closed only after the selection has been recorded.
        fragment.dismiss()
    }

    override fun onItemListBottomSheetDialogDismissed(fragment: ItemListBottomSheetDialogFragment) {
        // Dropping the reference stops this fragment from keeping a closed sheet.
        bottomSheet = null
    }
}

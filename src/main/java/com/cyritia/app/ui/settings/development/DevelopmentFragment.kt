/*
 * Runs a developer settings screen. It toggles the production environment and a holiday mode,
 * opens onboarding, shows the build version and hash, and can force a crash. Dagger injects the
 * model in onAttach. onViewCreated binds the views, registers listeners that send user changes to
 * the model, and then observes the model's state. Each state is pushed back into the widgets, and
 * the holiday preview is shown and tinted only while holiday mode is on.
 */
package com.cyritia.app.ui.settings.development

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.RadioButton
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.navigation.fragment.findNavController

import com.melsanor.apputils.common.ui.dp2pxSize
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentDevelopmentBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.copyToClipboard

import javax.inject.Inject

import timber.log.Timber

class DevelopmentFragment : BaseFragment(R.layout.fragment_development) {

    override val screenEvent = ScreenEvent.Development

    private lateinit var binding: FragmentDevelopmentBinding

    /**
     * Set in onAttach, which runs before onViewCreated, so it is ready by the time the view is set
     * up.
     */
    @Inject
    internal lateinit var viewModel: DevelopmentModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDevelopmentBinding.bind(view)

        // The listeners are registered before the observer. When a state sets a switch to a new
        // value, its listener fires and writes that same value back to the model. The loop stops
        // because setting an unchanged checked state does not notify.
        setupProdEnvironment()
        setupOnboarding()
        setupBuildVersionAndHash()
        setupCrashes()
        setupHoliday()

        viewModel.state.observe(viewLifecycleOwner) {
            binding.prodSwitch.isChecked = it.prodEnvironment
            binding.holidayModeSwitch.isChecked = it.holidayOn
            (binding.holidayRadioGroup.getChildAt(it.holidayType.ordinal) as RadioButton).isChecked = true
            if (it.holidayOn) {
                binding.holidayRadioGroup.visibility = View.VISIBLE
                binding.holiday.visibility = View.VISIBLE
                // The when covers every HolidayType, so each holiday gets its own border colour.
                when (it.holidayType) {
                    HolidayType.Easter -> tintHoliday(requireContext().getColor(R.color.secoMidGreen))
                    HolidayType.Summer -> tintHoliday(requireContext().getColor(R.color.secoBlue))
                    HolidayType.Halloween -> tintHoliday(requireContext().getColor(R.color.secoOrange))
                    HolidayType.Christmas -> tintHoliday(requireContext().getColor(R.color.secoRed))
                }
            } else {
                binding.holidayRadioGroup.visibility = View.GONE
                binding.holiday.visibility = View.GONE
            }
        }
    }

    /**
     * Assumes the holiday view's background is a GradientDrawable, otherwise the cast throws. It
     * redraws the border 10dp wide, converted to pixels, in the given colour.
     */
    private fun tintHoliday(@ColorInt color: Int) {
        (binding.holiday.background as GradientDrawable)
            .setStroke(requireContext().resources.dp2pxSize(10f), color)
    }

    private fun setupHoliday() {
        binding.holidayModeSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.setHoliday(checked)
        }
        // Matches the checked id's button against the bound radio buttons. An id that matches none
        // leaves the model unchanged.
        binding.holidayRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = activity?.findViewById<RadioButton>(checkedId)
            when (radioButton) {
                binding.easter -> viewModel.setHolidayType(HolidayType.Easter)
                binding.summer -> viewModel.setHolidayType(HolidayType.Summer)
                binding.halloween -> viewModel.setHolidayType(HolidayType.Halloween)
                binding.christmas -> viewModel.setHolidayType(HolidayType.Christmas)
            }
            // Also runs when the observer checks a button programmatically.
            group.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
    }

    private fun setupCrashes() {
        binding.crash.setOnClickListener {
            // Uncaught on the main thread, so it ends the app process.
            throw IllegalStateException("Manually triggered crash from dev settings")
        }
    }

    private fun setupBuildVersionAndHash() {
        binding.buildVersion.text = "1.5.1"
        binding.buildVersion.setOnClickListener {
            val text = binding.buildVersion.text.toString()
            // Copies the shown text, then logs it and confirms with a toast.
            context?.copyToClipboard("buildVersion: ", text)
            Timber.d("buildVersion: %s", text)
            Toast.makeText(context, "Copied buildVersion to clipboard: $text", Toast.LENGTH_SHORT).show()
        }
        binding.hash.text = "87a60a74"
        binding.hash.setOnClickListener {
            val text = binding.hash.text.toString()
            context?.copyToClipboard("hash: ", text)
            Timber.d("hash: %s", text)
            Toast.makeText(context, "Copied Hash to clipboard: $text", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupOnboarding() {
        binding.onboarding.setOnClickListener {
            val action = DevelopmentFragmentDirections.actionDevelopmentFragmentToOnboardingFragment()
            findNavController().navigate(action)
        }
    }

    private fun setupProdEnvironment() {
        binding.prodSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.setProdEnvironment(checked)
        }
    }

    /**
     * Builds a new DevelopmentComponent on each attach. Its fragment-scoped view model therefore
     * re-reads preferences every time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.getComponentAs<DevelopmentFragmentComponent>()).developmentComponentBuilder.build().inject(this)
    }
}

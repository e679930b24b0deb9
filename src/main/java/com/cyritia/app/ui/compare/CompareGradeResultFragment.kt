/*
 * Shows the outcome of a grade comparison: a header for the searched supplier grade with its
 * material chips, followed by one card for each suggested alternative grade. onAttach injects the
 * view model. onViewCreated binds the layout, starts observing the model's state and requests
 * results only when the model holds none. Each state emission fills the header and appends cards.
 * Tapping a card opens search for that grade, and its info button opens an explanation dialog. The
 * optional bottom sheet is closed by the home button before any back navigation happens.
 */
package com.cyritia.app.ui.compare

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.extensions.createAlertDialogBuilder
import com.cyritia.app.databinding.CompareResultCardBinding
import com.cyritia.app.databinding.CompareResultCardMaterialBinding
import com.cyritia.app.databinding.FragmentCompareGradeResultBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.InfoBottomSheetDialogFragment
import com.cyritia.app.ui.common.InfoBottomSheetDialogFragmentClickListener
import com.cyritia.app.ui.common.getCategoryColorRes
import com.cyritia.app.ui.common.showAppReview
import javax.inject.Inject

class CompareGradeResultFragment : BaseFragment(R.layout.fragment_compare_grade_result),
    InfoBottomSheetDialogFragmentClickListener {

    /**
     * Navigation arguments that supply the supplier id and grade name used as the comparison
     * query.
     */
    private val args: CompareGradeResultFragmentArgs by navArgs()

    @Inject
    internal lateinit var viewModel: CompareGradeResultModel

    private lateinit var binding: FragmentCompareGradeResultBinding

    /**
     * Tracks an open info bottom sheet so the home button can close it instead of leaving the
     * screen. It is reset to null both on home and in the dismissal callback.
     */
    private var bottomSheet: BottomSheetDialogFragment? = null

    override val screenEvent: ScreenEvent = ScreenEvent.CompareResult

    /**
     * Sent along with screenEvent to tag this result screen as a grade comparison.
     */
    override val screenParameters: Map<String, String> = mapOf(
        "type" to "grade"
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, after super.onAttach, so the view model is ready before any view
        // callback uses it.
        context.getComponentAs<CompareFragmentComponent>()
            .compareFragmentComponentBuilder
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCompareGradeResultBinding.bind(view)

        // Without this, onOptionsItemSelected would not receive the toolbar home item.
        setHasOptionsMenu(true)
        // Observation is set up before the fetch below, so the state that fetch produces reaches
        // handleGrade.
        initObservers()

        // Results are fetched only when the model reports no data. A view re-created against a
        // model that already has results reuses them instead of querying again.
        if (viewModel.empty) {
            viewModel.getGradeResults(
                supplierId = args.supplierId,
                gradeName = args.grade
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // With a sheet open, home only dismisses it and stays on this screen. With none
                // open, it falls back to the activity's back handling. Both paths consume the
                // event by returning true.
                bottomSheet?.also {
                    it.dismiss()
                    bottomSheet = null
                } ?: activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner so updates stop once this fragment's view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, {
            handleGrade(state = it)

            if (it.showReview) {
                // The review event name is the shared AppReview name with "_compare" appended,
                // marking the prompt as coming from this screen.
                analytics.logEvent("${AnalyticsEvent.AppReview.eventName}_compare")
                requireActivity().showAppReview()
            }
        })
    }

    private fun handleGrade(state: GradeResultState) {
        binding.searchLayout.visibility = View.VISIBLE
        binding.searchSupplierText.text = state.supplier?.name
        binding.searchGradeText.text = state.searchGrade?.grade
        binding.searchGradeTypeText.text = state.searchGrade?.gradeType

        // materials is walked character by character. Each character becomes a chip coloured by
        // getCategoryColorRes for that single letter, so "PM" yields a "P" chip and an "M" chip. A
        // null grade or material string adds no chips.
        state.searchGrade?.materials?.forEach { char ->
            val binding = CompareResultCardMaterialBinding.inflate(layoutInflater)
            binding.text.text = char.toString()
            binding.text.setBackgroundResource(getCategoryColorRes(char.toString()))

            this.binding.searchMaterialsContainer.addView(binding.root)
        }

        // Each suggestion inflates its own card. Cards are appended to the container in list
        // order.
        for (gradeSuggestion in state.gradeSuggestions) {
            val binding = CompareResultCardBinding.inflate(layoutInflater)
            binding.gradeSearchProperties.visibility = View.VISIBLE
            binding.gradeText.text = gradeSuggestion.grade
            binding.gradeTypeText.text = gradeSuggestion.gradeType
            binding.suggestionTypeText.text = when (gradeSuggestion.suggestionType) {
                GradeSuggestionType.BEST_CHOICE -> {
                    getString(R.string.compare_result_view_suggestion_type_best_choice_title)
                }
                GradeSuggestionType.HIGHER_WEAR_RESISTANCE -> {
                    getString(R.string.compare_result_view_suggestion_type_higher_wear_resistance_title)
                }
                GradeSuggestionType.HIGHER_TOUGHNESS -> {
                    getString(R.string.compare_result_view_suggestion_type_higher_toughness_title)
                }
                GradeSuggestionType.HIGHER_SPEED_CAPABILITY -> {
                    getString(R.string.compare_result_view_suggestion_type_higher_speed_capability_title)
                }
                GradeSuggestionType.UNIVERSAL -> {
                    getString(R.string.compare_result_view_suggestion_type_universal_title)
                }
                // A suggestion without a type gets an empty label rather than a title.
                null -> {
                    ""
                }
            }

            // Only BEST_CHOICE gets the green footer. Every other type, including null, gets gray.
            binding.footer.background = if (gradeSuggestion.suggestionType == GradeSuggestionType.BEST_CHOICE) {
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_compare_result_green)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_compare_result_gray)
            }

            // Same chip construction as the header, but added to this card's own materials
            // container.
            for (char in gradeSuggestion.materials) {
                val materialBinding = CompareResultCardMaterialBinding.inflate(layoutInflater)
                materialBinding.text.text = char.toString()
                materialBinding.text.setBackgroundResource(getCategoryColorRes(char.toString()))

                binding.gradeMaterialsContainer.addView(materialBinding.root)
            }

            this.binding.container.addView(binding.root)

            binding.infoButton.setOnClickListener {
                showInfoDialog(gradeSuggestion)
            }

            // The destination check stops navigate from running when a second quick tap arrives
            // after the first has already left this destination, where this action would not be
            // found.
            binding.searchLayout.setOnClickListener {
                if (findNavController().currentDestination?.id == R.id.compareGradeResultFragment) {
                    analytics.logEvent(
                        event = AnalyticsEvent.ProposedProductComparison,
                        parameters = mapOf("alternative" to gradeSuggestion.grade)
                    )
                    val action = CompareGradeResultFragmentDirections
                        .actionCompareGradeResultFragmentToSearchFragment(gradeSuggestion.grade)
                    findNavController().navigate(action)
                }
            }
        }
    }

    private fun showInfoDialog(suggestion: GradeView) {
        // The elvis return means a suggestion with no type opens no dialog.
        when (suggestion.suggestionType ?: return) {
            GradeSuggestionType.BEST_CHOICE -> {
                requireContext()
                    .createAlertDialogBuilder(
                        title = R.string.compare_result_view_suggestion_type_best_choice_title,
                        text = R.string.compare_result_view_suggestion_type_best_choice_grade_text
                    )
                    .show()
            }
            GradeSuggestionType.HIGHER_WEAR_RESISTANCE -> {
                requireContext()
                    .createAlertDialogBuilder(
                        title = R.string.compare_result_view_suggestion_type_higher_wear_resistance_title,
                        text = if (suggestion.gradeType == "CBN") {
                            R.string.compare_result_view_suggestion_type_higher_wear_resistance_cbn_text
                        } else {
                            R.string.compare_result_view_suggestion_type_higher_wear_resistance_text
                        }
                    )
                    .show()
            }
            GradeSuggestionType.HIGHER_TOUGHNESS -> {
                requireContext()
                    .createAlertDialogBuilder(
                        title = R.string.compare_result_view_suggestion_type_higher_toughness_title,
                        text = if (suggestion.gradeType == "CBN") {
                            R.string.compare_result_view_suggestion_type_higher_toughness_cbn_text
                        } else {
                            R.string.compare_result_view_suggestion_type_higher_toughness_text
                        }
                    )
                    .show()
            }
            GradeSuggestionType.HIGHER_SPEED_CAPABILITY -> {
                requireContext()
                    .createAlertDialogBuilder(
                        title = R.string.compare_result_view_suggestion_type_higher_speed_capability_title,
                        text = R.string.compare_result_view_suggestion_type_higher_speed_capability_text
                    )
                    .show()
            }
            GradeSuggestionType.UNIVERSAL -> {
                requireContext()
                    .createAlertDialogBuilder(
                        title = R.string.compare_result_view_suggestion_type_universal_title,
                        text = R.string.compare_result_view_suggestion_type_universal_text
                    )
                    .show()
            }
        }
    }

    /**
     * Clearing the reference here means the next home press goes back instead of trying to dismiss
     * a sheet that is already gone.
     */
    override fun onInfoBottomSheetDialogDismissed(fragment: InfoBottomSheetDialogFragment) {
        bottomSheet = null
    }
}

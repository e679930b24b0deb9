/*
 * Shows the outcome of a geometry comparison: the search parameters come from navigation
 * arguments, an injected model loads results, and each state it emits is rendered as a summary of
 * the searched geometry plus one card per suggested geometry. The model is injected in onAttach,
 * and onViewCreated reads it afterwards, so that order must hold. The toolbar's home button closes
 * an open bottom sheet before it falls back to back navigation. Tapping a suggestion card opens
 * search for that geometry, and its info button explains the suggestion type in a dialog.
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
import com.cyritia.app.databinding.FragmentCompareGeometryResultBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.InfoBottomSheetDialogFragment
import com.cyritia.app.ui.common.InfoBottomSheetDialogFragmentClickListener
import com.cyritia.app.ui.common.getCategoryColorRes
import com.cyritia.app.ui.common.setElevationListener
import com.cyritia.app.ui.common.showAppReview
import javax.inject.Inject

class CompareGeometryResultFragment :
    BaseFragment(R.layout.fragment_compare_geometry_result),
    InfoBottomSheetDialogFragmentClickListener {

    /**
     * Holds the open info sheet, if any; it is cleared when home dismisses it or when the sheet
     * reports its own dismissal, so home then acts as back.
     */
    private var bottomSheet: BottomSheetDialogFragment? = null

    /**
     * Assigned by the component in onAttach; reading it earlier throws because the property is
     * lateinit.
     */
    @Inject
    internal lateinit var viewModel: CompareGeometryResultModel

    private val args by navArgs<CompareGeometryResultFragmentArgs>()

    /**
     * Bound in onViewCreated to the inflated layout; every render method relies on it being set.
     */
    private lateinit var binding: FragmentCompareGeometryResultBinding

    override val screenEvent = ScreenEvent.CompareResult

    override val screenParameters = mapOf("type" to "geometry")

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Builds the compare subcomponent from the component reachable through the context and
        // injects this fragment's fields.
        context.getComponentAs<CompareFragmentComponent>()
            .compareFragmentComponentBuilder
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCompareGeometryResultBinding.bind(view)
        binding.scrollView.setElevationListener(binding.toolbar)

        // Observation is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // even though the fragment may live on.
        initObservers()

        // Loading is requested only while the model reports empty, so a model that already holds
        // results is not asked to load again.
        if (viewModel.empty) {
            viewModel.getGeometryResults(
                args.supplierId,
                args.geometry,
                args.material,
                args.geometryType,
                args.geometryApplication
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home is always consumed here: with a sheet open it only dismisses that sheet,
                // otherwise it forwards to the activity's back handling.
                if (bottomSheet != null) {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                } else {
                    activity?.onBackPressed()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initObservers() {
        // Every emission is rendered, and each emission whose showReview flag is set logs the
        // review event with a "_compare" suffix and opens the review prompt.
        viewModel.state.observe(viewLifecycleOwner) {
            handleGeometry(it)
            if (it.showReview) {
                analytics.logEvent(AnalyticsEvent.AppReview.eventName + "_compare")
                requireActivity().showAppReview()
            }
        }
    }

    /**
     * Views are appended to the containers; nothing here removes views added by an earlier call.
     */
    private fun handleGeometry(state: GeometryResultState) {
        binding.searchLayout.visibility = View.VISIBLE
        binding.searchSupplierText.text = state.supplier?.name
        binding.geometrySearchGeometryText.text = state.searchGeometry?.geometry
        // Labels are joined with the default ", ", so the applications "Roughing" and "Finishing"
        // appear as their two localized labels separated by a comma; with no searched geometry the
        // text is null.
        binding.geometrySearchApplicationText.text = state.searchGeometry?.getApplicationsTranslation(requireContext())?.joinToString()

        // Each material becomes a chip whose text is its string form and whose background colour
        // is looked up from that same string.
        state.searchGeometry?.materials?.forEach {
            val compareResultCardMaterialBinding = CompareResultCardMaterialBinding.inflate(layoutInflater)
            compareResultCardMaterialBinding.text.text = "$it"
            compareResultCardMaterialBinding.text.setBackgroundResource(getCategoryColorRes(it.toString()))
            binding.searchMaterialsContainer.addView(compareResultCardMaterialBinding.root)
        }

        state.geometrySuggestions.forEach { geometry ->
            val cardBinding = CompareResultCardBinding.inflate(layoutInflater)
            cardBinding.geometrySearchProperties.visibility = View.VISIBLE
            cardBinding.geometryText.text = geometry.geometry
            // Suggestion cards put one application per line instead of the comma-separated form
            // used in the summary.
            cardBinding.geometryApplicationText.text = geometry.getApplicationsTranslation(requireContext())
                .joinToString("\n")
            // A suggestion without a type gets an empty label rather than a title.
            cardBinding.suggestionTypeText.text = when (geometry.suggestionType) {
                GeometrySuggestionType.BEST_CHOICE -> getString(R.string.compare_result_view_suggestion_type_best_choice_title)
                GeometrySuggestionType.HIGHER_FEED -> getString(R.string.compare_result_view_suggestion_type_higher_feed_title)
                GeometrySuggestionType.LOWER_FEED -> getString(R.string.compare_result_view_suggestion_type_lower_feed_title)
                null -> ""
            }
            // Only BEST_CHOICE gets the green footer; the other types and a missing type all get
            // gray.
            cardBinding.footer.background = if (geometry.suggestionType == GeometrySuggestionType.BEST_CHOICE) ContextCompat.getDrawable(requireContext(), R.drawable.bg_compare_result_green) else ContextCompat.getDrawable(requireContext(), R.drawable.bg_compare_result_gray)
            geometry.materials.forEach {
                val compareResultCardMaterialBinding = CompareResultCardMaterialBinding.inflate(layoutInflater)
                compareResultCardMaterialBinding.text.text = "$it"
                compareResultCardMaterialBinding.text.setBackgroundResource(getCategoryColorRes(it.toString()))
                cardBinding.geometryMaterialsContainer.addView(compareResultCardMaterialBinding.root)
            }
            binding.container.addView(cardBinding.root)

            cardBinding.infoButton.setOnClickListener {
                showInfoDialog(geometry)
            }

            cardBinding.searchLayout.setOnClickListener {
                // Navigating only while this fragment is the current destination keeps a second
                // tap during a pending transition from calling navigate from another destination,
                // where this action does not exist.
                if (findNavController().currentDestination?.id == R.id.compareGeometryResultFragment) {
                    analytics.logEvent(
                        AnalyticsEvent.ProposedProductComparison,
                        mapOf("alternative" to geometry.geometry)
                    )
                    val directions =
                        CompareGeometryResultFragmentDirections.actionCompareGeometryResultFragmentToSearchFragment(
                            geometry.geometry
                        )
                    findNavController().navigate(directions)
                }
            }
        }
    }

    private fun showInfoDialog(suggestion: GeometryView) {
        // A suggestion without a type shows no dialog, which matches the empty label on its card.
        val suggestionType = suggestion.suggestionType ?: return
        val infoDialog = when (suggestionType) {
            GeometrySuggestionType.BEST_CHOICE -> requireContext().createAlertDialogBuilder(
                R.string.compare_result_view_suggestion_type_best_choice_title,
                R.string.compare_result_view_suggestion_type_best_choice_geometry_text
            )
            GeometrySuggestionType.HIGHER_FEED -> requireContext().createAlertDialogBuilder(
                R.string.compare_result_view_suggestion_type_higher_feed_title,
                R.string.compare_result_view_suggestion_type_higher_feed_text
            )
            GeometrySuggestionType.LOWER_FEED -> requireContext().createAlertDialogBuilder(
                R.string.compare_result_view_suggestion_type_lower_feed_title,
                R.string.compare_result_view_suggestion_type_lower_feed_text
            )
        }
        infoDialog.show()
    }

    /**
     * Forgetting the sheet here lets the next home press navigate back instead of trying to
     * dismiss a closed sheet.
     */
    override fun onInfoBottomSheetDialogDismissed(fragment: InfoBottomSheetDialogFragment) {
        bottomSheet = null
    }

    // Known application names are shown as localized labels, others as they are.
    private fun GeometryView.getApplicationsTranslation(context: Context): List<String> {
        // Matching is exact and case-sensitive, so "Roughing" becomes its localized label while
        // "roughing" or an unknown name passes through unchanged.
        return this.applications.map { application ->
            when (application) {
                "Medium" -> context.getString(R.string.compare_label_medium)
                "Finishing" -> context.getString(R.string.compare_label_finishing)
                "Fine Finishing" -> context.getString(R.string.compare_label_fine_finishing)
                "Roughing" -> context.getString(R.string.compare_label_roughing)
                "Medium Roughing" -> context.getString(R.string.compare_label_medium_roughing)
                "Heavy Roughing" -> context.getString(R.string.compare_label_heavy_roughing)
                else -> application
            }
        }
    }
}

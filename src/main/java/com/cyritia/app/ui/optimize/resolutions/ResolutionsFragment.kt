/*
 * Shows how to resolve one tool failure passed in through navigation arguments: its mode gives the
 * toolbar title, icon and heading, and a button opens a bottom-sheet list of the failure's grades.
 * A tap in that list goes to the injected view model through selectGrade, and the fragment
 * observes the model's selectedGrade LiveData. On each emitted grade it rebuilds the list of
 * numbered resolution rows and alternative rows for that grade. Tapping an alternative logs an
 * event and opens search with it as the query. The when-expressions at the end pick labels and
 * analytics per ToolType.
 */
package com.cyritia.app.ui.optimize.resolutions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentResolutionsBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.ItemListBottomSheetDialogFragment
import com.cyritia.app.ui.common.ItemListBottomSheetDialogFragmentClickListener
import com.cyritia.app.ui.common.ItemListDialogItem
import com.cyritia.app.ui.common.setElevationListener
import com.cyritia.app.ui.optimize.ToolType
import com.cyritia.app.ui.optimize.getCategoryIconRes
import com.cyritia.app.ui.optimize.getStringRes
import javax.inject.Inject

/**
 * Implements the bottom-sheet click listener so the sheet it opens can report the tapped grade
 * back here.
 */
class ResolutionsFragment : BaseFragment(R.layout.fragment_resolutions), ItemListBottomSheetDialogFragmentClickListener {

    /**
     * Set in onAttach, so it is ready before onViewCreated starts observing it.
     */
    @Inject
    internal lateinit var viewModel: ResolutionsModel

    private val args by navArgs<ResolutionsFragmentArgs>()

    /**
     * Null here because this screen is logged explicitly in onViewCreated, with tool and challenge
     * parameters.
     */
    override val screenEvent: Nothing? = null
    private lateinit var binding: FragmentResolutionsBinding

    /**
     * Mirrors the last grade emitted by the view model and is used to mark the selected entry when
     * the sheet is opened again; it stays null until the first emission.
     */
    private var selectedGrade: String? = null
    /**
     * Kept so that setSelectedGrade can dismiss the sheet once a grade has been picked.
     */
    private var itemListDialogFragment: ItemListBottomSheetDialogFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getComponentAs<ResolutionsFragmentComponent>()
            .resolutionsComponentBuilder
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be bound before initBottomSheet and the observer run, since both use the binding.
        binding = FragmentResolutionsBinding.bind(view)
        initBottomSheet()

        binding.scrollView.setElevationListener(binding.toolbar.toolbar)

        // Bound to the view lifecycle, so a recreated view receives the model's current value
        // again and rebuilds the list.
        viewModel.selectedGrade.observe(viewLifecycleOwner, Observer { selectedGrade: String ->
            setSelectedGrade(selectedGrade)
        })

        val challengeTitle = args.failure.mode.getStringRes()
        val challengeTitleText = requireContext().getString(challengeTitle)
        // The icon depends on the tool type as well as the failure mode.
        val challengeResId = args.failure.mode.getCategoryIconRes(args.toolType).photoRes
        val challengeIcon = requireContext().getDrawable(challengeResId)

        binding.toolbar.toolbarTitle.text = challengeTitleText
        binding.chooseGradeButton.text = getGradeTitle(args.toolType)
        binding.failureTitle.text = challengeTitleText
        binding.failureImage.setImageDrawable(challengeIcon)
        binding.failureDescription.text = args.failure.description
        binding.selectGradeDescription.text = getGradeDescription(args.toolType)

        analytics.logScreenName(
            screenName = ScreenEvent.OptimizerResult,
            parameters = mapOf(
                "tool_type" to getString(args.toolType.getStringRes()),
                "challenge_type" to getString(args.failure.mode.getStringRes())
            )
        )
    }

    private fun initBottomSheet() {
        binding.chooseGradeButton.setOnClickListener {
            // The items are rebuilt on every click so that isSelected follows the current
            // selection; with grades A and B and B selected, only B is marked.
            val dialogParameters = args.failure.grades.map { grade ->
                ItemListDialogItem(
                    name = grade.name,
                    isSelected = selectedGrade == grade.name
                )
            }
            // A new sheet is created for each click, and the field then points to the latest one.
            itemListDialogFragment = ItemListBottomSheetDialogFragment.newInstance(dialogParameters, getGradeTitle(args.toolType))
            itemListDialogFragment?.show(requireActivity().supportFragmentManager, "dialog")
            itemListDialogFragment?.setListener(this)
        }
    }

    private fun setSelectedGrade(gradeKey: String) {
        // Clears the rows from any earlier grade so that choosing again does not stack duplicates.
        binding.resolutionsList.removeAllViews()
        binding.resolutionsDescription.visibility = View.VISIBLE
        binding.chooseGradeButton.text = gradeKey
        binding.chooseGradeButton.setTextColor(requireContext().getColor(R.color.accentColor))
        selectedGrade = gradeKey
        itemListDialogFragment?.dismiss()

        // gradeKey must match the name of one of this failure's grades, or first throws
        // NoSuchElementException.
        val currentGrade = args.failure.grades.first { it.name == gradeKey }
        // Empty strings are dropped before indexing, so the numbering has no gaps: ["a", "", "b"]
        // shows 1 a and 2 b.
        currentGrade.resolutions
            .filter { it.isNotEmpty() }
            .forEachIndexed { index, resolution ->
                val view = createResolutionView(resolution, index)
                binding.resolutionsList.addView(view)
            }

        // Alternatives are added after the resolutions and carry no number.
        currentGrade.alternatives
            .filter { it.isNotEmpty() }
            .forEach { alternative ->
                val view = createAlternativesView(alternative)
                binding.resolutionsList.addView(view)
            }
        // Posted so that the scroll runs after the new rows are laid out, which brings them into
        // view at the bottom.
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun createResolutionView(resolution: String, index: Int): View {
        val inflater: LayoutInflater = LayoutInflater.from(requireContext())
        // failureLayout only supplies layout params, because attachToRoot is false; the caller
        // adds the view to resolutionsList.
        val view = inflater.inflate(R.layout.item_resolution, binding.failureLayout, false)

        view.findViewById<TextView>(R.id.resolution).text = resolution
        // The shown number is 1-based, so index 0 is displayed as 1.
        view.findViewById<TextView>(R.id.resolution_number).text = (index + 1).toString()
        return view
    }

    private fun createAlternativesView(alternative: String): View {
        val inflater: LayoutInflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.item_alternative_chip_breaker, binding.failureLayout, false)
        view.findViewById<TextView>(R.id.resolution).text = getAlternativeButtonLabel(args.toolType, alternative)
        view.setOnClickListener {
            analytics.logEvent(
                event = AnalyticsEvent.ProposedProductOptimizer,
                parameters = mapOf(
                    "alternative" to alternative
                )
            )
            // The unformatted alternative text is the search query, not the button label.
            val action = ResolutionsFragmentDirections.actionResolutionsFailureFragmentToSearchFragment(query = alternative)
            findNavController().navigate(action)

        }
        return view
    }

    override fun onItemListBottomSheetDialogItemClicked(fragment: ItemListBottomSheetDialogFragment, item: ItemListDialogItem, position: Int) {
        // The UI is not updated here; the list changes when the model emits through the
        // selectedGrade observer.
        viewModel.selectGrade(item.name)
        analytics.logEvent(
            event = getAnalyticsEvent(args.toolType),
            parameters = getAnalyticsParameter(args.toolType, item.name)
        )
    }

    /**
     * Nothing to do on dismissal; itemListDialogFragment keeps its reference until the next click
     * replaces it.
     */
    override fun onItemListBottomSheetDialogDismissed(fragment: ItemListBottomSheetDialogFragment) {}


    /**
     * Turning and hole making have their own descriptions, and the remaining tool types share the
     * generic one.
     */
    private fun getGradeDescription(toolType: ToolType) = when (toolType) {
        ToolType.TURNING -> getString(R.string.tool_optimizer_grade_description_turning)
        ToolType.MILLING,
        ToolType.PCD,
        ToolType.CERAMICS,
        ToolType.PCBN -> getString(R.string.tool_optimizer_grade_description)
        ToolType.HOLE_MAKING -> getString(R.string.tool_optimizer_grade_description_hole_making)
    }

    private fun getGradeTitle(toolType: ToolType) = when (toolType) {
        ToolType.TURNING -> getString(R.string.tool_optimizer_select_chipbreaker)
        ToolType.HOLE_MAKING -> getString(R.string.tool_optimizer_select_chipbreaker_grade)
        ToolType.MILLING,
        ToolType.PCD,
        ToolType.CERAMICS,
        ToolType.PCBN -> getString(R.string.tool_optimizer_select_grade)
    }

    /**
     * The alternative text is formatted into a per-tool template; only turning and hole making
     * have their own, and the rest use the grade label.
     */
    private fun getAlternativeButtonLabel(toolType: ToolType, alternative: String) = when (toolType) {
        ToolType.TURNING -> getString(R.string.tool_optimizer_alternative_view_turning_label, alternative)
        ToolType.MILLING -> getString(R.string.tool_optimizer_alternative_view_grade_label, alternative)
        ToolType.HOLE_MAKING -> getString(R.string.tool_optimizer_alternative_view_hole_making_label, alternative)
        ToolType.PCD -> getString(R.string.tool_optimizer_alternative_view_grade_label, alternative)
        ToolType.CERAMICS -> getString(R.string.tool_optimizer_alternative_view_grade_label, alternative)
        ToolType.PCBN -> getString(R.string.tool_optimizer_alternative_view_grade_label, alternative)
    }

    /**
     * Paired with getAnalyticsParameter: HOLE_MAKING with grade X logs
     * SelectedSolutionChipBreakerAndGrade with chipbreaker_grade set to X.
     */
    private fun getAnalyticsEvent(toolType: ToolType) = when (toolType) {
        ToolType.TURNING -> AnalyticsEvent.SelectedSolutionChipBreaker
        ToolType.MILLING -> AnalyticsEvent.SelectedSolutionGrade
        ToolType.HOLE_MAKING -> AnalyticsEvent.SelectedSolutionChipBreakerAndGrade
        ToolType.PCD -> AnalyticsEvent.SelectedSolutionGrade
        ToolType.CERAMICS -> AnalyticsEvent.SelectedSolutionGrade
        ToolType.PCBN -> AnalyticsEvent.SelectedSolutionGrade
    }

    /**
     * The key names the kind of choice for each tool type and matches the event chosen in
     * getAnalyticsEvent.
     */
    private fun getAnalyticsParameter(toolType: ToolType, name: String) = when (toolType) {
        ToolType.TURNING -> mapOf("chipbreaker" to name)
        ToolType.MILLING -> mapOf("grade" to name)
        ToolType.HOLE_MAKING -> mapOf("chipbreaker_grade" to name)
        ToolType.PCD -> mapOf("grade" to name)
        ToolType.CERAMICS -> mapOf("grade" to name)
        ToolType.PCBN -> mapOf("grade" to name)
    }
}

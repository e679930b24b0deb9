/*
 * Shows a two-column grid of failure categories for the tool type received as a navigation
 * argument, and opens the resolutions screen for the failure the user taps. onAttach injects the
 * model, so it is set before onViewCreated uses it. onViewCreated binds the layout, builds the
 * grid and adapter, sets the toolbar title, asks the model to build items for the tool type, and
 * then observes the model's item list, replacing the adapter's items on every emission. Taps come
 * back through the adapter's click listener and navigate with the failure and the same tool type.
 */
package com.cyritia.app.ui.optimize.failure

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentOptimizeSelectFailureBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.ItemOffsetDecoration
import com.cyritia.app.ui.common.setElevationListener
import com.cyritia.app.ui.optimize.Failure
import com.cyritia.app.ui.optimize.ToolType

import javax.inject.Inject

class SelectFailureFragment : BaseFragment(R.layout.fragment_optimize_select_failure),
    FailureCategoriesAdapter.ClickListener {

    /**
     * Set only by the inject call in onAttach; reading it earlier throws because it is lateinit.
     */
    @Inject
    internal lateinit var viewModel: SelectFailureModel
    /**
     * Resolved lazily from the fragment's arguments on first access;
     * SelectFailureFragmentArgs.fromBundle throws if toolType is absent or null.
     */
    private val args: SelectFailureFragmentArgs by navArgs()

    private lateinit var failureCategoriesAdapter: FailureCategoriesAdapter
    private lateinit var binding: FragmentOptimizeSelectFailureBinding

    override val screenEvent: ScreenEvent = ScreenEvent.OptimizerFailure

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Gets the component from the context, builds the subcomponent and injects this fragment.
        // This runs in onAttach, before any view callback.
        context.getComponentAs<SelectFailureFragmentComponent>()
            .selectFailureComponentBuilder
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentOptimizeSelectFailureBinding.bind(view)

        binding.failureList.setElevationListener(binding.toolbar.toolbar)

        // Must run before the observer is registered, because the observer writes into the
        // lateinit failureCategoriesAdapter created here.
        initRecyclerView()
        binding.toolbar.toolbarTitle.text = getToolbarTitle(args.toolType)
        // Runs on every view creation, including a return from the back stack, so the list is
        // rebuilt each time the view is recreated.
        viewModel.createListItems(args.toolType, requireContext())

        viewModel
            .failureListItems
            .observe(
                viewLifecycleOwner,
                Observer { items ->
                    with(failureCategoriesAdapter) {
                        // The whole list is swapped and fully rebound with no diffing, so each
                        // emission redraws every cell.
                        this.items = items
                        notifyDataSetChanged()
                    }
                },
            )
    }

    private fun initRecyclerView() {
        val gridLayoutManager =
            GridLayoutManager(requireContext(), 2).apply {
                // View type 1 fills both columns and every other type fills one. For example, a
                // type-1 item followed by three other items lays out as one full row, then a row
                // of two, then a row holding one item. The lookup reads the adapter only during
                // layout, after the adapter has been assigned further down.
                spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // Items of view type 1 take the full row width
                        override fun getSpanSize(position: Int): Int =
                            when (failureCategoriesAdapter.getItemViewType(position)) {
                                1 -> 2
                                else -> 1
                            }
                    }
            }
        // spanCount must match the grid's two columns or the offsets will not line up with the
        // cells.
        binding.failureList.addItemDecoration(
            ItemOffsetDecoration(
                spanCount = 2, itemOffset = resources.getDimension(R.dimen.item_card_spacing).toInt(),
                includeEdge = true
            )
        )
        binding.failureList.layoutManager = gridLayoutManager
        // Passes this fragment as the click listener, so onFailureClicked receives the taps.
        failureCategoriesAdapter = FailureCategoriesAdapter(this, args.toolType)
        binding.failureList.adapter = failureCategoriesAdapter
    }

    /**
     * Used as an expression over ToolType, so the when must cover every constant; adding one
     * requires a new branch here.
     */
    private fun getToolbarTitle(type: ToolType): String =
        when (type) {
            ToolType.TURNING -> getString(R.string.tool_optimizer_title_turning)
            ToolType.MILLING -> getString(R.string.tool_optimizer_title_milling)
            ToolType.HOLE_MAKING -> getString(R.string.tool_optimizer_title_hole_making)
            ToolType.PCBN -> getString(R.string.tool_optimizer_title_pcbn)
            ToolType.PCD -> getString(R.string.tool_optimizer_title_pcb)
            ToolType.CERAMICS -> getString(R.string.tool_optimizer_title_ceramics)
        }

    /**
     * Passes on the tool type this screen was opened with, so the resolutions screen works on the
     * same tool family.
     */
    override fun onFailureClicked(failure: Failure) {
        val direction =
            SelectFailureFragmentDirections.actionSelectFailureFragmentToResolutionsFragment(
                failure = failure,
                toolType = args.toolType,
            )
        findNavController().navigate(direction)
    }
}

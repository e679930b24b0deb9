/*
 * Shows the product tree filter screen, driven by the injected view model. The fragment passes its
 * navigation arguments and every tap to the view model, collects the view model's state flow and
 * redraws the header, the Done button and the two filter lists from it. On Done it writes the
 * selected filters and the product count into the saved state of the previous back stack entry, so
 * the screen that opened the filter can read them under the keys declared at the bottom.
 */
package com.cyritia.app.ui.producttree.filter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.extensions.collectFlow
import com.cyritia.app.databinding.FragmentProductTreeFilterBinding
import com.cyritia.app.ui.calculators.data.getString
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.SCROLL_DIRECTIONS_UP
import com.cyritia.app.ui.common.getActionBarElevation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

@Suppress("TooManyFunctions")
class ProductTreeFilterFragment : BaseFragment(R.layout.fragment_product_tree_filter) {

    @field:Inject
    internal lateinit var viewModel: ProductTreeFilterViewModel

    private val args: ProductTreeFilterFragmentArgs by navArgs()

    override val screenEvent: Nothing? = null

    private lateinit var binding: FragmentProductTreeFilterBinding
    private lateinit var productTreeApplicationsFilterAdapter: ProductTreeApplicationsFilterAdapter
    private lateinit var productTreeMaterialsFilterAdapter: ProductTreeMaterialsFilterAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection happens here so that viewModel is set before onViewCreated first uses it.
        context.getComponentAs<ProductTreeFilterFragmentComponent>()
            .getProductTreeFilterComponentBuilder()
            .build().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductTreeFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both adapters must exist before the state collection starts, because render calls
        // setItems on them.
        productTreeApplicationsFilterAdapter =
            ProductTreeApplicationsFilterAdapter(requireContext()) {
                viewModel.onApplicationsClicked(it)
            }

        productTreeMaterialsFilterAdapter =
            ProductTreeMaterialsFilterAdapter(requireContext(), {
                viewModel.onMaterialParentClicked(it)
            }, {
                viewModel.onMaterialClicked(it)
            })

        // The elevation is computed once from the screen density and reused on every scroll event.
        val displayMetrics = binding.scrollView.resources.displayMetrics
        val elevation = getActionBarElevation(displayMetrics.density)

        // Lift the header views while the content is scrolled away from the top
        binding.scrollView.setOnScrollChangeListener { v: View?, _: Int, _: Int, _: Int, _: Int ->

            v?.let {
                if (v.canScrollVertically(SCROLL_DIRECTIONS_UP)) {
                    binding.topLayout.elevation = elevation
                    binding.close.elevation = elevation
                    binding.clear.elevation = elevation
                    binding.title.elevation = elevation
                } else {
                    binding.topLayout.elevation = 0f
                    binding.close.elevation = 0f
                    binding.clear.elevation = 0f
                    binding.title.elevation = 0f
                }
            }
        }

        // The handle belongs to the screen that opened this one, not to this fragment; the !!
        // throws if there is no previous entry.
        val previousBackStackEntry = findNavController().previousBackStackEntry!!
        val savedStateHandle = previousBackStackEntry.savedStateHandle

        binding.productCount.setOnClickListener {
            onDoneClicked(savedStateHandle)
        }

        // Every state emission redraws the whole screen through render.
        collectFlow(viewModel.state) { render(it) }

        binding.close.setOnClickListener {
            onCloseClicked()
        }

        binding.tryAgainButton.setOnClickListener {
            viewModel.onTryAgainClicked()
        }

        binding.clear.setOnClickListener {
            viewModel.onClearClicked()
        }

        binding.applicationsFilterAdapter.setAdapter(productTreeApplicationsFilterAdapter)
        binding.materialsFilterAdapter.setAdapter(productTreeMaterialsFilterAdapter)

        // The view model is started last, after the listeners, adapters and collector are in
        // place.
        viewModel.onViewCreated(
            args.nodeId,
            args.filters.toList(),
            args.productCount,
            args.productTreeTypes.getString(),
        )
    }

    private fun onCloseClicked() {
        lifecycleScope.launch {
            findNavController().popBackStack()
        }
    }

    /**
     * The handle was captured in onViewCreated, so results written after popBackStack still reach
     * the calling screen. Both values are read with first(), after onDoneClicked has run.
     */
    private fun onDoneClicked(savedStateHandle: SavedStateHandle) {
        lifecycleScope.launch {
            viewModel.onDoneClicked()
            findNavController().popBackStack()
            // These literal keys match FILTER_RESULT_CODE and PRODUCT_COUNT_RESULT_CODE below.
            savedStateHandle["filter_result_code"] = viewModel.state.first().currentFiltersSelected
            savedStateHandle["product_count_result_code"] = viewModel.state.first().filters.productCount
        }
    }

    private fun render(state: State) {
        with(binding) {
            // Clear is enabled only while at least one filter is selected.
            clear.isEnabled = state.currentFiltersSelected.isNotEmpty()

            progressBar.isVisible = state.isLoading
            errorLayout.isVisible = state.isError

            // A null list of applications shows the empty view, just as an empty list does.
            applicationEmpty.isVisible =
                state.filters.applications.isNullOrEmpty()
            materialsEmpty.isVisible = state.filters.smgs.isNullOrEmpty()

            // While loading, the count text is blank. Otherwise the plural form follows the count,
            // e.g. "1 product" versus "5 products".
            productCount.text = if (state.isLoading) {
                ""
            } else {
                resources.getQuantityString(
                    R.plurals.product_tree_product_count,
                    state.filters.productCount,
                    state.filters.productCount
                )
            }
        }

        // Done is disabled when the count is zero or below, or while loading. For example, a count
        // of 3 while loading leaves it disabled.
        binding.productCount.isEnabled = !(state.filters.productCount <= 0 || state.isLoading)

        // The colour depends only on the count, so a positive count shows white text even while
        // loading.
        binding.productCount.setTextColor(
            if (state.filters.productCount > 0) {
                Color.WHITE
            } else {
                requireContext().getColor(R.color.secoBlack50)
            }
        )

        // An application is shown as selected when its id is one of these selected values.
        val filter = state.currentFiltersSelected.map {
            it.value
        }

        // Null applications give an empty list, which clears the adapter.
        val application = state.filters.applications?.map {
            ApplicationItem.Applications(
                application = FilterApplication(
                    filter = it,
                    isEnabled = filter.contains(it.id)
                )
            )
        } ?: emptyList()

        productTreeApplicationsFilterAdapter.setItems(application)

        // Materials appear in the iteration order of the state's materials map.
        val materials = state.materials.entries.map {
            MaterialItem.Materials(
                material = it.value
            )
        }

        productTreeMaterialsFilterAdapter.setItems(materials)
    }
}

/**
 * The calling screen reads the selected filters from its saved state under this key.
 */
const val FILTER_RESULT_CODE = "filter_result_code"

const val PRODUCT_COUNT_RESULT_CODE = "product_count_result_code"

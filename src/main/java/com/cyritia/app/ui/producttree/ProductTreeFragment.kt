/*
 * Shows a navigable product tree and hands every user action to the injected ProductTreeModel,
 * redrawing the screen from each state it emits. The render method picks one of three layouts: a
 * blank screen while loading or with no path, a list of child nodes (the root level in its own
 * recycler, deeper levels in the concatenated list), or, at an edge node, a filter and count
 * header followed by product items. Results from the filter screen come back through this back
 * stack entry's saved state handle and are cleared once passed to the model. The model state is
 * also written into the instance bundle and restored on recreation before the adapters are built.
 */
package com.cyritia.app.ui.producttree

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.apputils.common.ui.dp2px
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.extensions.collectFlow
import com.cyritia.app.common.utils.getErrorMessageRes
import com.cyritia.app.databinding.FragmentProductTreeBinding
import com.cyritia.app.network.data.RegisterProductTreeFilter
import com.cyritia.app.ui.calculators.data.ProductTreeTypes
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.SCROLL_DIRECTIONS_UP
import com.cyritia.repository.data.ProductTreeProduct
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Implements the product item click listener so the product item adapter can call back into the
 * fragment, which then opens the product detail screen.
 */
class ProductTreeFragment : BaseFragment(R.layout.fragment_product_tree),
  ProductTreeProductItemClickListener {

  private lateinit var binding: FragmentProductTreeBinding

  @Inject internal lateinit var viewModel: ProductTreeModel
  private val args: ProductTreeFragmentArgs by navArgs()

  private lateinit var productTreeAdapter: ProductTreeAdapter
  private lateinit var productTreeInfoAdapter: ProductTreeInfoListAdapter
  private lateinit var productTreeListAdapter: ProductTreeListAdapter
  private lateinit var productTreeProductItemAdapter: ProductTreeProductItemAdapter

  /**
   * Typed Nothing?, so null is the only value this override can hold.
   */
  override val screenEvent: Nothing? = null

  /**
   * Injection happens here, before onCreate and onViewCreated, because both use viewModel at once.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)

    context.getComponentAs<ProductTreeFragmentComponent>()
      .productTreeComponentBuilder
      .build()
      .inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The callback is created enabled, so the system back press never pops the stack directly. The
    // model decides, and a pop only happens when its exit flow emits.
    val callBack = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        viewModel.onBackPressed()
      }
    }
    // Passing this as the lifecycle owner removes the callback when the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, callBack)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentProductTreeBinding.inflate(inflater, container, false)
    return binding.root
  }

  @Suppress("LongMethod")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Restoring comes first so the model holds the saved state before the initialized check and
    // the listeners further down.
    if (savedInstanceState != null) {
      val state = savedInstanceState.getParcelable<State>(PRODUCT_TREE_SAVED_INSTANCE_STATE)
      state?.let { viewModel.insertSavedState(it) }
    }
    productTreeAdapter = ProductTreeAdapter(requireContext()) {
      viewModel.onProductTreeNodeClicked(it)
    }
    productTreeProductItemAdapter = ProductTreeProductItemAdapter()
    productTreeListAdapter = ProductTreeListAdapter(requireContext()) {
      viewModel.onProductTreeNodeClicked(it)
    }

    binding.tryAgainButton.setOnClickListener {
      viewModel.onTryAgainClicked()
    }

    // The info header opens the filter screen with the current node id, product count, tree type
    // and selected filters. It reads the latest state once through first() instead of keeping a
    // copy.
    productTreeInfoAdapter = ProductTreeInfoListAdapter(requireContext()) {
      lifecycleScope.launch {
        val currentState = viewModel.state.first()
        // The destination check stops a second quick tap from navigating again after the
        // controller has already left this screen, where the action would not be found.
        if (findNavController().currentDestination?.id == R.id.productTree) {
          findNavController().navigate(
            ProductTreeFragmentDirections.actionProductTreeFragmentToProductTreeFilter(
              currentState.currentId!!,
              currentState.productCount,
              currentState.productTreeTypes!!,
              currentState.currentFiltersSelected.toTypedArray()
            )
          )
        }
      }
    }

    productTreeProductItemAdapter.setClickListener(this)

    binding.productTreeAdapter.adapter = productTreeAdapter
    binding.concatAdapter.adapter = ConcatAdapter(
      productTreeInfoAdapter,
      productTreeListAdapter,
      productTreeProductItemAdapter
    )
    // This is a captured local that adds up dy across every scroll callback. It only starts again
    // from zero when the view is created again.
    var scrolledY = 0f
    binding.concatAdapter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        scrolledY += dy
        // A false result from canScrollVertically(1) means the list is at its bottom. The child
        // check keeps an empty list from asking for more.
        if (!recyclerView.canScrollVertically(1) &&
          binding.concatAdapter.getChildAt(0) != null
        ) {
          viewModel.loadMore()
        }

        // At the top of the list, or when it is empty, the count goes back to its resting place.
        if (!(recyclerView.canScrollVertically(SCROLL_DIRECTIONS_UP) && binding.concatAdapter.getChildAt(0) != null)) {
          binding.productCount.translationY = 0f
        } else {
          // Slide the product count along with the list, at most 56dp
          val scrollProportion =
            scrolledY / (
              binding.info.height + requireContext().resources.dp2px(
                56f
              )
              )
          // For example, with info 100px high and 56dp at 112px, scrolledY 106 gives a proportion
          // of 0.5 and a shift of 56px. Any larger scroll stops at 112px.
          binding.productCount.translationY = (scrollProportion * requireContext().resources.dp2px(
                      56f
                    )).coerceAtMost(requireContext().resources.dp2px(56f))
        }
      }
    })

    setHasOptionsMenu(true)
    // Only the first creation loads the start level and sets the title from the nav argument.
    // After a restore, render sets the title from the current path.
    if (!viewModel.initialized) {
      viewModel.getStartLevelProductTree(args.productTreeTypes)
      when (args.productTreeTypes) {
        ProductTreeTypes.TURNING ->
          binding.typeSelectTitle.text =
          getString(R.string.calculator_select_view_turning_title)
        ProductTreeTypes.HOLEMAKING -> binding.typeSelectTitle.text =
          getString(R.string.calculator_select_view_holemaking_title)
        ProductTreeTypes.MILLING -> binding.typeSelectTitle.text =
          getString(R.string.calculator_select_view_milling_title)
        ProductTreeTypes.THREADING -> binding.typeSelectTitle.text =
          getString(R.string.calculator_select_view_threading_title)
        ProductTreeTypes.TOOLING_SYSTEMS -> binding.typeSelectTitle.text =
          getString(R.string.product_tree_select_view_tooling_systems)
        ProductTreeTypes.UNKNOWN -> binding.typeSelectTitle.text = ""
        else -> {}
      }
    }

    binding.toolbar.setNavigationOnClickListener {
      viewModel.onBackPressed()
    }

    // The model is told before setupListeners starts collecting, so the first state it emits is
    // rendered through the listeners set up below.
    viewModel.onViewCreated()
    setupListeners()
  }

  /**
   * Stores the latest model state under the same key that onViewCreated reads back.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    lifecycleScope.launch {
      val state = viewModel.state.first()
      outState.putParcelable(PRODUCT_TREE_SAVED_INSTANCE_STATE, state)
    }
  }

  @Suppress("ComplexMethod")
  private fun setupListeners() {
    collectFlow(viewModel.state) {
      render(it)
    }

    // A null error hides the error layout. Both error kinds map their cause to a string resource
    // shown in the same text view.
    collectFlow(viewModel.error) {
      binding.errorLayout.visibility = if (it != null) {
        View.VISIBLE
      } else {
        View.GONE
      }
      if (it is ErrorType.ProductTree) {
        binding.errorMessage.text = requireContext().getString(it.error.getErrorMessageRes())
      } else if (it is ErrorType.Search) {
        binding.errorMessage.text = requireContext().getString(it.error.getErrorMessageRes())
      }
    }

    // The exit flow pops the stack only while this screen is the current destination, so a late
    // emission cannot pop some other screen.
    collectFlow(viewModel.exit) {
      if (findNavController().currentDestination?.id == R.id.productTree) {
        findNavController().popBackStack()
      }
    }

    // The filter screen writes its results into this entry's saved state handle. Both observers
    // clear the key after use so a result is not handled a second time, for example when LiveData
    // sends its last value again to a new view.
    val currentBackStackEntry = findNavController().currentBackStackEntry!!
    val savedStateHandle = currentBackStackEntry.savedStateHandle
    savedStateHandle.getLiveData<List<RegisterProductTreeFilter>>(FILTER_RESULT_CODE)
      .distinctUntilChanged()
      .observe(viewLifecycleOwner) { result ->
        result?.let {
          viewModel.onNewFilters(result)
          savedStateHandle.set(FILTER_RESULT_CODE, null)
        }
      }
    savedStateHandle.getLiveData<Int>(PRODUCT_COUNT_RESULT_CODE)
      .distinctUntilChanged()
      .observe(viewLifecycleOwner) { result ->
        result?.let {
          viewModel.onNewProductCount(result)
          savedStateHandle.set(PRODUCT_COUNT_RESULT_CODE, null)
        }
      }
  }

  private fun render(state: State) {
    // A full load shows only the top spinner. A page load shows only the bottom one.
    if (state.isLoading) {
      binding.progressBar.visibility = View.VISIBLE
      binding.progressBarBottom.visibility = View.GONE
    } else {
      binding.progressBar.visibility = View.GONE
      binding.progressBarBottom.visibility = if (state.isLoadingMore) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }

    // While loading, all lists are emptied and nothing else is drawn.
    if (state.isLoading) {
      clearLists()
      return
    }

    val data = state.productList
    // The last entry of the path is the level on screen. An empty path leaves a blank screen.
    val currentLevel = state.currentTreePath.lastOrNull()
    if (currentLevel != null) {
      binding.typeSelectTitle.text = currentLevel.title
      binding.productTreeAdapter.visibility = View.GONE
      // At an edge node, the product count under the header and the Count info item use the same
      // plural string.
      if (state.isEdgeNode) {
        binding.productCount.visibility = View.VISIBLE
        val productCountBottom = resources.getQuantityString(
          R.plurals.search_view_results_found, state.productCount,
          state.productCount
        )
        binding.info.setOnClickListener {
          onInfoClicked(currentLevel.description!!)
        }
        // The info view is hidden when there is no description, so the non-null assertion in its
        // click listener only runs on a visible view.
        binding.info.isVisible = currentLevel.description != null
        productTreeInfoAdapter.setItems(
          listOf(
            InfoItem.Filter(state.filtersExists, state.currentFiltersSelected.size),
            InfoItem.Count(
              resources.getQuantityString(
                R.plurals.search_view_results_found, state.productCount,
                state.productCount
              )
            )
          )
        )

        binding.productCount.text = productCountBottom
        // The 8dp elevation lifts the header above the scrolling products. clearLists sets the
        // toolbar and title back to 0.
        binding.toolbar.elevation = requireContext().resources.dp2px(8f)
        binding.typeSelectTitle.elevation = requireContext().resources.dp2px(8f)
        binding.info.elevation = requireContext().resources.dp2px(8f)
        productTreeProductItemAdapter.setItems(data.productTreeProduct)
      } else {
        clearLists()
        // Levels below the root use the list adapter inside the concat list. The root level uses
        // its own adapter. clearLists has hidden the product count on both.
        if (currentLevel.level > 0) {
          productTreeListAdapter.setItems(
            currentLevel.children.map { ProductTreeListItem(it) }
          )
        } else {
          binding.productTreeAdapter.visibility = View.VISIBLE
          productTreeAdapter.setItems(currentLevel.children.map { ProductTreeItem(it) })
        }
      }
    } else {
      clearLists()
    }
  }

  /**
   * This empties all four adapters and hides info and the product count, so each branch of render
   * starts from a blank screen.
   */
  private fun clearLists() {
    binding.info.isGone = true
    binding.productCount.isGone = true
    binding.toolbar.elevation = 0f
    binding.typeSelectTitle.elevation = 0f
    productTreeListAdapter.setItems(emptyList())
    productTreeAdapter.setItems(emptyList())
    productTreeProductItemAdapter.setItems(emptyList())
    productTreeInfoAdapter.setItems(emptyList())
  }

  /**
   * Logs the item number before opening the product screen. The two extra arguments are passed as
   * null.
   */
  override fun onProductListItemClicked(productTreeProduct: ProductTreeProduct) {
    if (findNavController().currentDestination?.id == R.id.productTree) {
      val itemNumber = productTreeProduct.itemNumber
      viewModel.logProductItemNumber(itemNumber)

      findNavController().navigate(
        ProductTreeFragmentDirections.actionProductTreeFragmentToProductFragment(
          itemNumber,
          null,
          null
        )
      )
    }
  }

  /**
   * Tells the model first, then opens the info screen with the level's description. The same
   * destination check guards against navigating twice.
   */
  fun onInfoClicked(description: String) {
    if (findNavController().currentDestination?.id == R.id.productTree) {
      viewModel.onInfoClicked()
      findNavController().navigate(
        ProductTreeFragmentDirections.actionProductTreeFragmentToProductTreeInfo(
          description
        )
      )
    }
  }

  companion object {
    /** Key for storing the product tree state in the saved instance state of the ProductTreeFragment **/
    private const val PRODUCT_TREE_SAVED_INSTANCE_STATE = "product_tree_saved_instance_state"
    /**
     * Keys under which results are read from this fragment's back stack entry.
     */
    private const val FILTER_RESULT_CODE = "filter_result_code"
    private const val PRODUCT_COUNT_RESULT_CODE = "product_count_result_code"
  }
}

/*
 * Runs the product search screen. It debounces typed queries, hands them to an injected view
 * model, and uses each emitted state to pick which panels are visible: spinner, status text,
 * instruction text, recently searched list or result list. Text changes go through QueryListener,
 * which posts doSearch after 500 ms once at least two characters are typed and clears results
 * otherwise. The state observer refills both adapters and then calls handleViews. Tapping a result
 * records the current query as recently searched and navigates to the product screen. Tapping a
 * recent entry puts it back into the search view.
 */
package com.cyritia.app.ui.product.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.MaterialContainerTransform
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentSearchBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.colorized
import com.cyritia.app.ui.common.setElevationListener
import com.cyritia.app.ui.product.common.ProductListItemClicklistener
import javax.inject.Inject

/**
 * Implements both click-listener interfaces so the two adapters created in initAdapters call back
 * into this fragment.
 */
class SearchFragment : BaseFragment(R.layout.fragment_search), ProductListItemClicklistener, com.cyritia.app.ui.product.search.RecentlySearchedClicklistener {

    @Inject
    internal lateinit var viewModel: com.cyritia.app.ui.product.search.SearchModel
    override val screenEvent: ScreenEvent = ScreenEvent.Search

    /**
     * Used only to debounce query changes; every text change drops all of its pending posts before
     * scheduling a new one.
     */
    private val handler = Handler()


    private lateinit var binding: FragmentSearchBinding

    private val args: com.cyritia.app.ui.product.search.SearchFragmentArgs by navArgs()

    private lateinit var inputMethodManager: InputMethodManager

    private lateinit var searchAdapter: com.cyritia.app.ui.product.common.ProductListItemAdapter
    private lateinit var recentlySearchedAdapter: com.cyritia.app.ui.product.search.RecentlySearchedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Set up Shared Element Transition
        val transform = MaterialContainerTransform().apply {
            // Drawing into the nav host view lets the container transform animate over the whole
            // navigation area.
            drawingViewId = R.id.nav_host_fragment
        }

        sharedElementEnterTransition = transform
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so viewModel is set before onViewCreated reads viewModel.state.
        context.getComponentAs<com.cyritia.app.ui.product.search.SearchFragmentComponent>().getSearchComponentBuilder().build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSearchBinding.bind(view)

        // Requires an attached activity, because a null activity would fail the cast to the
        // non-null InputMethodManager.
        inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The search view is expanded only on a fresh screen: no query argument and no existing
        // results. A screen opened with a query, or restored with results, stays collapsed.
        if (args.query == null && viewModel.state.value?.searchResult.isNullOrEmpty()) {
            binding.searchView.onActionViewExpanded()
        }
        binding.nestedScrollView.setElevationListener(binding.toolbar)

        // Order matters here. The query listener must be set before the argument query is applied
        // below, and the adapters must exist before the observer calls setItems on them.
        initClickListeners()
        initAdapters()
        initObservers()
        updateSearchViewUI()

        // setQuery with submit false still fires onQueryTextChange, so an argument such as "ab"
        // schedules a search after 500 ms. Clearing focus keeps the keyboard closed.
        args.query?.let {
            binding.searchView.apply {
                isFocusable = false
                isIconified = false
                clearFocus()
                setQuery(it, false)
            }
        }
        binding.centerText.setText(createCenterText(), TextView.BufferType.SPANNABLE)
    }

    /**
     * Passes the hint, three strings to colorize and the primary text color to colorized. The
     * resulting Spannable is set with BufferType.SPANNABLE.
     */
    private fun createCenterText(): Spannable {
        return getString(R.string.search_view_hint).colorized(
            listOf(
                getString(R.string.search_view_designation_number),
                getString(R.string.search_view_hint_item_number),
                getString(R.string.search_view_grade)
            ),
            requireContext().getColor(R.color.primaryTextColor)
        )

    }

    private fun initAdapters() {
        searchAdapter = com.cyritia.app.ui.product.common.ProductListItemAdapter()
        searchAdapter.setClickListener(this)

        binding.searchResult.adapter = searchAdapter


        recentlySearchedAdapter = com.cyritia.app.ui.product.search.RecentlySearchedAdapter()
        recentlySearchedAdapter.setClickListener(this)

        binding.recentlySearched.adapter = recentlySearchedAdapter
    }

    private fun initObservers() {
        // Bound to the view lifecycle, so no updates arrive after the view is destroyed. The
        // adapter also receives the current query text alongside the results.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            searchAdapter.setItems(
                state.searchResult,
                binding.searchView.query.toString()
            )

            recentlySearchedAdapter.setItems(state.recentlySearched)

            handleViews(state)
        }

        viewModel.canSearchOffline.observe(viewLifecycleOwner) {
            binding.offlineBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun initClickListeners() {
        binding.searchView.setOnQueryTextListener(QueryListener())
    }

    inner class QueryListener : SearchView.OnQueryTextListener {
        /**
         * Returning false leaves submit handling to SearchView; searches start only from text
         * changes.
         */
        override fun onQueryTextSubmit(query: String) = false

        override fun onQueryTextChange(newText: String): Boolean {
            // Cancels the previous pending search. For example, typing "ab" and then "abc" within
            // 500 ms removes the "ab" post, so only "abc" is searched.
            handler.removeCallbacksAndMessages(null)

            // With MINIMUM_SEARCH_CHARACTERS = 2, "a" or an empty field clears the results, and
            // "ab" schedules a search.
            if (newText.length >= MINIMUM_SEARCH_CHARACTERS) {
                handler.postDelayed({
                    doSearch(newText)
                }, 500)
            } else {
                clearSearchResult()
            }

            return false
        }
    }

    /**
     * Removal goes by adapter position; the item string from the callback is not used.
     */
    private fun removeRecentlySearched(position: Int) {
        viewModel.removeRecentlySearchedItem(position)
    }

    /**
     * Stores the text currently in the search view, skipping an empty query.
     */
    private fun addRecentlySearched() {
        val searchText = binding.searchView.query.toString()
        if (searchText.isNotEmpty()) {
            viewModel.addRecentlySearchedItem(searchText)
        }
    }

    /**
     * Checked in this order: loading with a non-empty query shows the spinner. Otherwise an error
     * shows an offline or HTTP message. Empty results with an empty query show recent searches if
     * any exist, else the instructions. Empty results with a query show the no-result text. Any
     * other case shows the result list.
     */
    private fun handleViews(state: com.cyritia.app.ui.product.search.State) {
        if (state.isLoading && binding.searchView.query.toString().isNotEmpty()) {
            showSpinner()
        } else {
            // always hide the spinner
            hideSpinner()

            when {
                state.error != null ->  // has error
                    if (state.error is com.cyritia.app.common.utils.Error.DeviceOffline) {
                        showErrorText(getString(R.string.search_view_no_network_search))
                    } else {
                        showErrorText(getString(R.string.http_error))
                    }
                state.searchResult.isEmpty() -> {
                    when {
                        binding.searchView.query.toString().isEmpty() -> { // nothing searched so far
                            when {
                                state.recentlySearched.isNotEmpty() -> // has recently searched items
                                    showRecentlySearched()
                                else -> showInstructionText()
                            }
                        }
                        else -> showNoResultText(binding.searchView.query.toString()) // searched, no search result
                    }
                }
                else -> showSearchResult(state.searchResult.size, state.searchResult.first().isOnlineData) // show search result
            }
        }
    }

    private fun clearSearchResult() {
        viewModel.clear()
    }

    private fun showNoResultText(searchText: String) {
        showStatusTextView(getString(R.string.search_view_no_result, searchText))
    }

    private fun showErrorText(errorText: String) {
        showStatusTextView(errorText)
    }

    /**
     * Text is parsed as HTML in legacy mode, so string resources can carry markup. Every other
     * panel except the spinner is hidden.
     */
    private fun showStatusTextView(text: String) {
        binding.statusText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        binding.statusText.visibility = View.VISIBLE

        binding.centerText.visibility = View.GONE
        binding.statusHeader.visibility = View.GONE
        binding.recentlySearched.visibility = View.GONE
        binding.searchResult.visibility = View.GONE
    }

    private fun showInstructionText() {
        binding.statusText.visibility = View.GONE
        binding.centerText.visibility = View.VISIBLE
        binding.statusHeader.visibility = View.GONE
        binding.recentlySearched.visibility = View.GONE
        binding.searchResult.visibility = View.GONE
    }

    private fun showRecentlySearched() {
        binding.statusText.visibility = View.GONE
        binding.centerText.visibility = View.GONE
        binding.searchResult.visibility = View.GONE

        binding.statusHeader.text = getString(R.string.search_view_previous_title)
        binding.statusHeader.visibility = View.VISIBLE

        binding.recentlySearched.visibility = View.VISIBLE
    }

    /**
     * Leaves statusHeader and both lists at whatever visibility they had before.
     */
    private fun showSpinner() {
        binding.loadingSpinner.visibility = View.VISIBLE
        binding.statusText.visibility = View.GONE
        binding.centerText.visibility = View.GONE
    }

    private fun hideSpinner() {
        binding.loadingSpinner.visibility = View.GONE
        binding.statusText.visibility = View.VISIBLE
        binding.centerText.visibility = View.VISIBLE
    }

    private fun showSearchResult(resultCount: Int, isOnlineData: Boolean) {
        binding.statusText.visibility = View.GONE
        binding.centerText.visibility = View.GONE
        binding.searchResult.visibility = View.VISIBLE
        binding.statusHeader.visibility = View.VISIBLE
        binding.recentlySearched.visibility = View.GONE

        // The plural form follows resultCount, which is also the format argument; for example, 3
        // selects the "other" quantity formatted with 3.
        binding.statusHeader.text = if (isOnlineData) {
            resources.getQuantityString(R.plurals.search_view_results_found, resultCount, resultCount)
        } else {
            resources.getQuantityString(R.plurals.search_view_result_offline_found, resultCount, resultCount)
        }
    }

    private fun updateSearchQuery(newQuery: String) {
        binding.searchView.setQuery(newQuery, true)
    }

    /**
     * Shows the spinner right away, before the view model emits a loading state.
     */
    fun doSearch(query: String) {
        showSpinner()
        viewModel.search(query)
    }

    private fun updateSearchViewUI() {
        // Looks up SearchView's internal platform views by resource name so the fragment can
        // restyle them.
        val searchText = binding.searchView.context.resources.getIdentifier("android:id/search_src_text", null, null).let {
            binding.searchView.findViewById<TextView>(it).apply {
                setTextAppearance(R.style.TextAppearance_Seco_Search)
            }
        }

        binding.searchView.context.resources.getIdentifier("android:id/search_plate", null, null).let {
            binding.searchView.findViewById<View>(it).apply {
                // Padding values are in pixels.
                setPadding(0, 5, 0, 5)
                setBackgroundColor(Color.TRANSPARENT)
            }
        }

        binding.searchView.context.resources.getIdentifier("android:id/search_close_btn", null, null).let {
            val closeButton = binding.searchView.findViewById<ImageView>(it)

            // Replaces the default close behaviour by clearing only the text field. The empty text
            // reaches onQueryTextChange, which clears the results.
            closeButton.setOnClickListener {
                searchText.text = ""
            }

            closeButton.setBackgroundResource(R.drawable.bg_round_button)
        }
    }

    override fun onProductListItemClicked(item: com.cyritia.app.data.ProductListView) {
        // Navigates only while this fragment is still the current destination, so a second tap
        // during navigation does nothing.
        if (findNavController().currentDestination?.id == R.id.searchFragment) {
            addRecentlySearched()

            inputMethodManager.hideSoftInputFromWindow(binding.searchView.windowToken, 0)

            // A null itemNumber is passed as an empty string; the other two arguments are always
            // null.
            val action = com.cyritia.app.ui.product.search.SearchFragmentDirections.actionSearchFragmentToProductFragment(item.itemNumber ?: "", null, null)
            findNavController().navigate(action)
        }
    }

    override fun onProductListItemLongClicked(view: View, item: com.cyritia.app.data.ProductListView) {}

    override fun onRecentlySearchedItemClicked(item: String) {
        // Submitting with true also changes the text, which starts the debounced search through
        // QueryListener.
        updateSearchQuery(item)
    }

    override fun onRecentlySearchedItemRemoved(item: String, position: Int) {
        removeRecentlySearched(position)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home/up button behaves like the back button.
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        /**
         * Queries shorter than this clear the results instead of searching.
         */
        const val MINIMUM_SEARCH_CHARACTERS = 2
    }
}

/*
 * Runs a search screen for material groups. Text of at least three characters is held back half a
 * second on a Handler before the injected view model searches. The view model's LiveData state
 * then decides which of the spinner, status text, centered hint or result list is shown. Injection
 * happens in onAttach, so viewModel exists before onViewCreated binds the views and registers
 * observers. The helpers below share the same views, so each one toggles several of them together
 * and later calls override earlier ones.
 */
package com.cyritia.app.ui.materialgroups.search

import android.content.Context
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
import androidx.lifecycle.Observer
import com.melsanor.apputils.recyclerview.DiffUtilAdapter
import com.google.android.material.transition.MaterialContainerTransform
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.utils.Error
import com.cyritia.app.databinding.FragmentMaterialSearchBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.colorized
import com.cyritia.app.ui.common.hideKeyboard
import com.cyritia.app.ui.common.setElevationListener
import javax.inject.Inject

class MaterialSearchFragment : BaseFragment(R.layout.fragment_material_search) {

    override val screenEvent: ScreenEvent = ScreenEvent.MaterialGroupsSearch
    /**
     * Holds the one pending delayed search; clearing all its callbacks on every keystroke means
     * only the latest query is ever scheduled.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The container transform draws the shared-element animation inside the nav host view.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated, because initObservers reads the injected viewModel.
        context.getComponentAs<MaterialSearchFragmentComponent>()
            .getMaterialSearchComponentBuilder()
            .build()
            .inject(this)
    }

    private lateinit var binding: FragmentMaterialSearchBinding

    @Inject
    internal lateinit var viewModel: MaterialSearchModel

    private lateinit var searchAdapter: MaterialSearchAdapter
    private lateinit var inputMethodManager: InputMethodManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMaterialSearchBinding.bind(view)
        inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Opens the search field right away rather than showing it collapsed.
        binding.searchView.onActionViewExpanded()
        binding.nestedScrollView.setElevationListener(binding.toolbar)

        initClickListeners()
        // searchAdapter must exist before initObservers, since handleViews writes results into it.
        initAdapters()
        initObservers()
        updateSearchViewUI()

        val centerText: Spannable = createCenterText()
        binding.centerText.setText(centerText, TextView.BufferType.SPANNABLE)
    }

    private fun createCenterText(): Spannable {
        val hint = getString(R.string.search_view_hint)
        val boldPart = listOf(
            getString(R.string.search_view_designation_number),
            getString(R.string.search_view_hint_item_number),
            getString(R.string.search_view_grade)
        )

        // Passes the hint, the three label strings and the primary text colour to colorized; the
        // returned Spannable becomes the centered hint.
        return hint.colorized(boldPart, requireContext().getColor(R.color.primaryTextColor))
    }

    private fun initAdapters() {
        searchAdapter = MaterialSearchAdapter(requireContext())

        binding.searchResult.apply {
            adapter = searchAdapter
        }
    }

    private fun initObservers() {
        viewModel.state.observe(viewLifecycleOwner, Observer(::handleViews))

        // The offline bar is shown while canSearchOffline is true and removed from layout
        // otherwise.
        viewModel.canSearchOffline.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.offlineBar.visibility = View.VISIBLE
            } else {
                binding.offlineBar.visibility = View.GONE
            }
        })
    }

    private fun initClickListeners() {
        binding.searchView.setOnQueryTextListener(QueryListener())
    }

    /**
     * While loading, nothing changes, so the spinner set by QueryListener stays. Every settled
     * state first calls hideSpinner, which also shows status and center text; the branches below
     * then hide what does not apply.
     */
    private fun handleViews(state: State) {
        if (state.isLoading) {
            // no op
        } else {
            hideSpinner()
            when {
                state.error != null -> {
                    // Only DeviceOffline gets its own message; any other error shows the generic
                    // HTTP error text.
                    if (state.error is Error.DeviceOffline) {
                        showErrorText(getString(R.string.search_view_no_network_search))
                    } else {
                        showErrorText(getString(R.string.http_error))
                    }
                }
                else -> {
                    with(binding) {
                        // INVISIBLE rather than GONE keeps the header's space, so the layout does
                        // not jump.
                        header.visibility = if (state.searchResult.isEmpty()) View.INVISIBLE else View.VISIBLE
                    }
                    searchAdapter.setItems(state.searchResult.map { MaterialSearchItem(it, state.query) })

                    when {
                        // The no-result message uses the search view's current text, not
                        // state.query.
                        state.searchResult.isEmpty() -> showNoResultText(binding.searchView.query.toString())
                        else -> showSearchResult()
                    }
                }
            }
        }
    }

    private fun clearSearchResult() {
        viewModel.clear()
    }

    private fun showNoResultText(text: String) {
        val errorText = getString(R.string.search_view_no_result, text)
        showStatusTextView(errorText)
    }

    private fun showErrorText(text: String) {
        showStatusTextView(text)
    }

    private fun showStatusTextView(text: String) {
        with(binding) {
            // Status strings are parsed as HTML, so markup in the string resources is rendered
            // rather than shown literally.
            statusText.text = Html.fromHtml(text, 0)
            statusText.visibility = View.VISIBLE
            centerText.visibility = View.GONE
            searchResult.visibility = View.GONE
        }
    }

    private fun showSpinner() {
        with(binding) {
            loadingSpinner.visibility = View.VISIBLE
            centerText.visibility = View.GONE
        }
    }

    private fun hideSpinner() {
        with(binding) {
            loadingSpinner.visibility = View.GONE
            statusText.visibility = View.VISIBLE
            centerText.visibility = View.VISIBLE
        }
    }

    private fun showSearchResult() {
        with(binding) {
            statusText.visibility = View.GONE
            centerText.visibility = View.GONE
            searchResult.visibility = View.VISIBLE
        }
    }

    /**
     * Called from QueryListener only after the debounce delay; the view model does the actual
     * search.
     */
    fun doSearch(query: String) = viewModel.search(query)

    private fun updateSearchViewUI() {
        // Style the platform SearchView's internal views, looked up by their framework ids
        val searchText = binding.searchView.findViewById<TextView>(
            binding.searchView.context.resources
                .getIdentifier("android:id/search_src_text", null, null)
        )
        searchText.setTextAppearance(R.style.TextAppearance_Seco_Search)

        val searchPlate = binding.searchView.findViewById<View>(
            binding.searchView.context.resources
                .getIdentifier("android:id/search_plate", null, null)
        )
        // Padding is in raw pixels, 5 top and bottom.
        searchPlate.setPadding(0, 5, 0, 5)

        val clearButton = binding.searchView.findViewById<ImageView>(
            binding.searchView.context.resources
                .getIdentifier("android:id/search_close_btn", null, null)
        )
        clearButton.apply {
            setOnClickListener {
                // Setting the text fires onQueryTextChange with an empty string, which is below
                // the minimum, so the results are cleared as well.
                searchText.text = ""
            }
            setBackgroundResource(R.drawable.bg_round_button)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard whenever the screen stops being in the foreground.
        hideKeyboard(requireActivity())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Treats the toolbar's up button as a back press and returns true to consume the
            // event.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    inner class QueryListener : SearchView.OnQueryTextListener {
        /**
         * Returns false, so submit keeps the default SearchView handling; searching is driven only
         * by text changes.
         */
        override fun onQueryTextSubmit(query: String): Boolean = false

        override fun onQueryTextChange(newText: String): Boolean {
            // Cancels any search still waiting from an earlier keystroke.
            handler.removeCallbacksAndMessages(null)
            // Example: "ab" clears the results. "abc" schedules a search 500 ms later. Typing
            // "abcd" within those 500 ms cancels the "abc" search and schedules "abcd" instead.
            if (newText.length >= MINIMUM_SEARCH_CHARACTERS) {
                showSpinner()
                hideCenterText()
                // Empties the list so old results do not stay visible under the spinner.
                searchAdapter.setItems(emptyList())
                handler.postDelayed({ doSearch(newText) }, 500)
            } else {
                binding.header.visibility = View.INVISIBLE
                clearSearchResult()
            }
            return false
        }

        private fun hideCenterText() {
            with(binding) {
                statusText.visibility = View.GONE
                centerText.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Queries shorter than this clear the results instead of searching.
         */
        const val MINIMUM_SEARCH_CHARACTERS = 3
    }
}

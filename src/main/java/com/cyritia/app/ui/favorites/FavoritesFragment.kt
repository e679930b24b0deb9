/*
 * Shows favourite lists from FavoritesModel. The state LiveData drives render, which sets every
 * view's visibility, the list title and note, both adapters and the options menu from a single
 * ViewState. User actions go to the view model. These include picking a list in the bottom sheet,
 * renaming through EditTextDialogFragment, editing notes on AddNoteFragment (which returns its
 * text as a fragment result), and deleting after a confirm dialog. One-off events and the app
 * review prompt arrive as flows that are collected while the view is started.
 */
package com.cyritia.app.ui.favorites

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.extensions.createAlertDialogBuilder
import com.cyritia.app.data.ProductListView
import com.cyritia.app.data.toProductSearchView
import com.cyritia.app.databinding.FragmentFavoritesBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.EditTextDialogFragment
import com.cyritia.app.ui.common.EditTextDialogFragmentClickListener
import com.cyritia.app.ui.common.config
import com.cyritia.app.ui.common.showAppReview
import com.cyritia.app.ui.product.common.ProductListItemAdapter
import com.cyritia.app.ui.product.common.ProductListItemClicklistener
import com.cyritia.repository.data.FavoriteList
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The Favorites tab: the signed-in user's lists from the server, the selected list's note and
 * products, and the actions on them; signed out it shows the sign-in prompt.
 */
class FavoritesFragment : BaseFragment(R.layout.fragment_favorites), ProductListItemClicklistener,
    FavoriteListsClickListener, EditTextDialogFragmentClickListener {

    override val screenEvent = ScreenEvent.Favorites

    @Inject
    internal lateinit var viewModel: FavoritesModel

    internal lateinit var binding: FragmentFavoritesBinding

    /**
     * When true, onViewCreated postpones the enter transition until the view is about to draw
     * again.
     */
    internal var sharedElementTransition = false

    /**
     * Both adapters live as long as the fragment and are attached to the new views in every
     * onViewCreated, so they keep their items until render replaces them.
     */
    private val productsAdapter = ProductListItemAdapter()
    private val favoriteListsAdapter = FavoriteListsAdapter()
    private lateinit var selectFavoriteListBottomSheetBehavior: BottomSheetBehavior<View>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach, before onCreate, so viewModel is ready for the result
        // listeners and the views that use it.
        context.getComponentAs<FavoritesFragmentComponent>().getFavoritesComponentBuilder().build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The listeners are registered in onCreate with the fragment as lifecycle owner. A note
        // sent back while this fragment is on the back stack is therefore delivered once it is
        // started again. A missing string is passed on as null.
        setFragmentResultListener(ITEM_NOTE_REQUEST) { _, bundle ->
            viewModel.setItemNote(bundle.getString(AddNoteFragment.EXTRA_KEY))
        }
        setFragmentResultListener(LIST_NOTE_REQUEST) { _, bundle ->
            viewModel.setSelectedListNote(bundle.getString(AddNoteFragment.EXTRA_KEY))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFavoritesBinding.bind(view)

        // Coming back from a note, the shared element waits until the list is drawn again.
        if (sharedElementTransition) {
            postponeEnterTransition()
            // OneShotPreDrawListener runs the runnable once, on the view's next pre-draw after the
            // list has been laid out, and then removes itself.
            OneShotPreDrawListener.add(view, StartPostponedEnterTransitionRunnable(view, this))
        }

        productsAdapter.setClickListener(this)
        productsAdapter.setHasOptionsMenuButton(true)
        binding.listItems.adapter = productsAdapter
        favoriteListsAdapter.setClickListener(this)
        binding.selectFavoriteListBottomSheetDialog.list.adapter = favoriteListsAdapter
        binding.selectFavoriteListBottomSheetDialog.bottomListItem.visibility = View.GONE
        selectFavoriteListBottomSheetBehavior = BottomSheetBehavior.from(binding.selectFavoriteListBottomSheetDialog.root)
        // Collapsing the sheet, for example by a swipe, also hides the overlay, which the overlay
        // click would otherwise have to clear.
        selectFavoriteListBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) binding.overlay.visibility = View.GONE
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        binding.toolbarTitleLayout.setOnClickListener { showSelectFavoriteListBottomSheetDialog() }
        binding.overlay.setOnClickListener { hideSelectFavoriteListBottomSheetDialog() }
        binding.itemNotes.root.setOnClickListener { editSelectedListNote() }
        binding.loggedOut.buttonLogin.setOnClickListener {
            // This destination check drops a second tap that arrives after navigation has already
            // started. From the new destination the action would not exist, and navigate would
            // throw. The same guard protects the other navigate calls below.
            if (findNavController().currentDestination?.id == R.id.favoritesFragment) {
                findNavController().navigate(FavoritesFragmentDirections.actionFavoritesFragmentToSignInFragment())
                analytics.logScreenName(ScreenEvent.FavoritesLogin)
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        // launchWhenStarted suspends these collectors while the view is below STARTED, and they
        // are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { FavoritesEventsCollector(this@FavoritesFragment).collectEvents() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.showReview.collect {
                if (it) {
                    analytics.logEvent(AnalyticsEvent.AppReview.eventName + "_favorites")
                    requireActivity().showAppReview()
                }
            }
        }
        // The lists are fetched every time the view is created, including when returning from
        // another destination.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.getFavoriteLists() }
    }

    /**
     * selectedList is read from every ViewState, but the lists only come from Success, so the
     * bottom sheet is emptied in any other state. Because LiveData delivers its latest value to a
     * new observer, an Error state shows its snackbar again after the view is recreated.
     */
    private fun render(state: ViewState) {
        val selected = state.selectedList
        val lists = (state as? ViewState.Success)?.favoriteLists.orEmpty()
        binding.overlay.isVisible = state is ViewState.Loading
        binding.loadingSpinner.isVisible = state is ViewState.Loading
        binding.loggedOut.root.isVisible = state is ViewState.Unauthorized
        binding.toolbarTitleLayout.isVisible = selected != null
        binding.toolbarTitle.text = selected?.name
        // The empty message needs a Success with zero lists, so neither a loading state nor an
        // error state shows it.
        binding.noListsTitle.isVisible = state is ViewState.Success && lists.isEmpty()
        binding.noListsText.isVisible = binding.noListsTitle.isVisible
        binding.itemNotes.root.isVisible = selected?.note != null
        binding.itemNotes.note.text = selected?.note
        binding.noItemsInThisList.isVisible = selected != null && selected.products.isEmpty()
        binding.listItems.isVisible = selected != null
        // The culture setting is read through FavoritesViewModel, so the injected model has to be
        // that class.
        val isNafta = (viewModel as FavoritesViewModel).secoPreferences.selectedCultureIsNafta
        productsAdapter.setItems(selected?.products.orEmpty().map { it.toProductSearchView(isNafta) }, "")
        favoriteListsAdapter.items = lists
        favoriteListsAdapter.selectedItems = listOfNotNull(selected)
        if (state is ViewState.Error) showSnackBar(binding.snackbar, getString(state.messageRes))
        // Invalidating the menu makes onPrepareOptionsMenu run again, so the menu items follow the
        // new selection.
        requireActivity().invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.favorites_menu, menu)
    }

    /**
     * Rename, edit note and delete need a selected list, and remove note also needs a note on it.
     * The safe calls ignore any item the menu does not contain.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val selected = viewModel.getSelectedFavoriteList()
        menu.findItem(R.id.rename_list)?.isVisible = selected != null
        menu.findItem(R.id.edit_list_note)?.isVisible = selected != null
        menu.findItem(R.id.remove_list_note)?.isVisible = selected?.note != null
        menu.findItem(R.id.delete_list)?.isVisible = selected != null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no selected list, every item goes to super, so none of the actions below ever runs
        // on a null list.
        val selected = viewModel.getSelectedFavoriteList() ?: return super.onOptionsItemSelected(item)
        when (item.itemId) {
            // The dialog is shown on the activity's fragment manager and reports back through this
            // fragment's EditTextDialogFragmentClickListener methods.
            R.id.rename_list -> EditTextDialogFragment.newInstance(
                title = getString(R.string.favorites_rename_list),
                hint = getString(R.string.product_view_create_new_favorite_list_dialog_hint),
                initialValue = selected.name
            ).also { it.setListener(this) }.show(requireActivity().supportFragmentManager, "rename list")
            R.id.edit_list_note -> editSelectedListNote()
            R.id.remove_list_note -> showDeleteConfirm(
                R.string.notes_confirm_remove_title,
                R.string.notes_confirm_remove_list_message,
                R.string.button_remove,
                RemoveSelectedListNoteAction(viewModel)
            )
            R.id.delete_list -> showDeleteConfirm(
                R.string.favorites_delete_list,
                R.string.favorites_confirm_delete_list_message,
                R.string.button_remove,
                RemoveSelectedFavoriteListAction(viewModel)
            )
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * AddNoteFragment receives the current note, the list name and LIST_NOTE_REQUEST, which is the
     * key the onCreate listener waits on for the edited text.
     */
    private fun editSelectedListNote() {
        val selected = viewModel.getSelectedFavoriteList() ?: return
        if (findNavController().currentDestination?.id == R.id.favoritesFragment) {
            findNavController().navigate(
                FavoritesFragmentDirections.actionFavoritesFragmentToAddNoteFragment(selected.note, selected.name, LIST_NOTE_REQUEST)
            )
        }
    }

    private fun showSelectFavoriteListBottomSheetDialog() {
        binding.overlay.visibility = View.VISIBLE
        // The spinner is hidden so that the overlay acts only as the backdrop of the sheet.
        binding.loadingSpinner.visibility = View.GONE
        selectFavoriteListBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideSelectFavoriteListBottomSheetDialog() {
        selectFavoriteListBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.overlay.visibility = View.GONE
    }

    internal fun showSnackBar(view: View, text: String) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).apply { config(requireContext()) }.show()
    }

    /**
     * onConfirm is the positive button's action, and the cancel button is given no action here.
     */
    internal fun showDeleteConfirm(@StringRes title: Int, @StringRes message: Int, @StringRes button: Int, onConfirm: () -> Unit) {
        requireContext().createAlertDialogBuilder(
            title = title,
            text = message,
            positiveButtonLabel = button,
            onPositiveButtonClick = onConfirm,
            negativeButtonLabel = R.string.button_cancel
        ).show()
    }

    /**
     * The product is removed from the selected list by item number, and only after the user
     * confirms.
     */
    internal fun showRemoveFavoriteItemConfirmDialog(itemNumber: String) {
        showDeleteConfirm(
            R.string.favorites_confirm_remove_product_title,
            R.string.favorites_confirm_remove_product_message,
            R.string.button_remove
        ) { viewModel.removeSelectedFavoriteListItem(itemNumber) }
    }

    /**
     * Items without an item number are ignored, and the product screen gets null for its other two
     * arguments.
     */
    override fun onProductListItemClicked(productListView: ProductListView) {
        val itemNumber = productListView.itemNumber ?: return
        if (findNavController().currentDestination?.id == R.id.favoritesFragment) {
            findNavController().navigate(
                FavoritesFragmentDirections.actionFavoritesFragmentToProductFragment(itemNumber, null, null)
            )
        }
    }

    /**
     * Add note is offered only when the product has no note, while edit and remove are offered
     * only when it has one. ProductListItemMenuListener handles the clicks with this fragment, the
     * item and its anchor view.
     */
    override fun onProductListItemLongClicked(view: View, productListView: ProductListView) {
        PopupMenu(requireContext(), view).apply {
            inflate(R.menu.favorites_item_menu)
            menu.findItem(R.id.add_note).isVisible = productListView.note == null
            menu.findItem(R.id.edit_note).isVisible = productListView.note != null
            menu.findItem(R.id.remove_note).isVisible = productListView.note != null
            setOnMenuItemClickListener(ProductListItemMenuListener(this@FavoritesFragment, productListView, view))
        }.show()
    }

    override fun onFavoriteListClick(item: Any) {
        // The cast relies on render filling this adapter with FavoriteList values only.
        viewModel.setSelectedFavoriteList(item as FavoriteList)
        hideSelectFavoriteListBottomSheetDialog()
    }

    /**
     * Only the rename dialog sets this fragment as its listener, so a positive value is always the
     * new name of the selected list.
     */
    override fun onEditTextDialogPositiveButtonClick(fragment: EditTextDialogFragment, value: String) {
        viewModel.setSelectedListName(value)
    }

    override fun onEditTextDialogNegativeButtonClick(fragment: EditTextDialogFragment) {
    }

    override fun onEditTextDialogDismissed(fragment: EditTextDialogFragment) {
    }

    /**
     * These are the request keys passed to AddNoteFragment and listened for in onCreate. A result
     * is delivered only under the key it was sent with.
     */
    companion object {
        const val ITEM_NOTE_REQUEST = "add_item_note_request"
        const val LIST_NOTE_REQUEST = "add_list_note_request"
    }
}

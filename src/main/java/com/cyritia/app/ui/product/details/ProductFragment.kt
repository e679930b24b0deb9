/*
 * Shows the details of one product, loaded by the item number from the navigation arguments, and
 * lets the user add it to favorite lists. onViewCreated wires everything in a fixed order: back
 * handling, the product request to the model, adapters, the state observer, click listeners and
 * finally the favorite-list bottom sheet. The observer redraws the screen from each State,
 * choosing error text, product content or a not-found text. The bottom sheet and its overlay share
 * one collapsed-or-open state, which back handling and the snackbar anchor also read. A network
 * callback, registered once per fragment and removed on destroy, requests the product again when a
 * network appears after a failed load.
 */
package com.cyritia.app.ui.product.details

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melsanor.apputils.common.network.isConnected
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.extensions.createAlertDialogBuilder
import com.cyritia.app.common.utils.Error
import com.cyritia.app.data.ProductDetailView
import com.cyritia.app.data.SparePartsLink
import com.cyritia.app.databinding.FragmentProductBinding
import com.cyritia.app.databinding.ProductMessageItemBinding
import com.cyritia.app.ui.common.ActionBarTitleScrollChangeListener
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.EditTextDialogFragment
import com.cyritia.app.ui.common.EditTextDialogFragmentClickListener
import com.cyritia.app.ui.common.ElevationScrollChangeListener
import com.cyritia.app.ui.common.config
import com.cyritia.app.ui.common.getActionBarElevation
import com.cyritia.app.ui.common.showAppReview
import com.cyritia.app.ui.favorites.FavoriteListsAdapter
import com.cyritia.app.ui.favorites.FavoriteListsClickListener
import com.cyritia.repository.data.FavoriteList
import com.cyritia.repository.data.ProductDetails
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements the favorite list, spare part and text dialog listener interfaces itself, so the
 * adapters and the create-list dialog call back into this fragment. Helpers such as
 * ProductFavoriteClickListener and ProductEventsCollector are handed the fragment and reach it
 * through its internal members.
 */
@FlowPreview
class ProductFragment : BaseFragment(R.layout.fragment_product), FavoriteListsClickListener,
    SparePartClickListener, EditTextDialogFragmentClickListener {

    override val screenEvent: ScreenEvent = ScreenEvent.Product

    /**
     * Injected in onAttach, which runs before onCreate and onViewCreated, so it is ready before
     * the product request and the state observer use it.
     */
    @Inject
    internal lateinit var viewModel: ProductModel
    /**
     * itemNumber selects the product; batchNumber and serialNumber both have to be present for the
     * batch row to appear.
     */
    private val args: ProductFragmentArgs by navArgs()
    /**
     * Bound in onViewCreated from the already inflated layout; internal so code in the same module
     * that holds the fragment can reach its views.
     */
    internal lateinit var binding: FragmentProductBinding

    private lateinit var productViewPagerAdapter: ProductViewPagerAdapter
    private lateinit var productAttributesAdapter: ProductAttributesAdapter
    private lateinit var favoriteListsAdapter: FavoriteListsAdapter
    private lateinit var sparePartsAdapter: SparePartsLinksAdapter
    /**
     * Assigned in initSelectFavoriteListBottomSheetDialog, the last step of onViewCreated; the
     * back callback, showSnackBar and the sheet helpers read it, so none of them may run before
     * that step.
     */
    private lateinit var selectFavoriteListBottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var inputMethodManager: InputMethodManager

    /**
     * Screen density in pixels per dp; it is set in onViewCreated before initAdapters, so the
     * image pager and spare part adapters receive the real density rather than 0.
     */
    private var scale: Float = 0f

    /**
     * Runs on the fragment's own lifecycle, not the view's, so the network callback is registered
     * once per fragment instance even if the view is recreated. CREATED follows attach, so
     * requireContext inside observeNetworkChange has a context.
     */
    init {
        lifecycleScope.launchWhenCreated {
            this@ProductFragment.observeNetworkChange()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component is found through the context and builds a product component that injects
        // this fragment, filling viewModel.
        context.getComponentAs<ProductDetailsFragmentComponent>()
            .productComponentBuilder.build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProductBinding.bind(view)

        // Tied to viewLifecycleOwner, so the callback is dropped with the view and registered
        // again for a new view. While enabled it takes every back press, so leaving the screen
        // goes through popBackStack here.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // If bottom sheet is not collapsed, collapse it instead of navigating
                    if (selectFavoriteListBottomSheetBehavior.state
                        != BottomSheetBehavior.STATE_COLLAPSED
                    ) {
                        selectFavoriteListBottomSheetBehavior.state =
                            BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                        // Reached only while the sheet is collapsed, so a back press with the
                        // sheet open needs a second press to leave.
                        findNavController().popBackStack()
                    }
                }
            }
        )

        // Requests the product each time a view is created; the result arrives through
        // viewModel.state, which initObservers listens to.
        viewModel.getProduct(args.itemNumber)
        inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Read before initAdapters, which passes it to two adapters.
        scale = resources.displayMetrics.density

        // initAdapters comes before initObservers because every state the observer receives fills
        // the adapters.
        initActionBar()
        initAdapters()
        initObservers()
        initClickListeners()
        initSelectFavoriteListBottomSheetDialog()
    }

    /**
     * Builds a long snackbar on the given view and styles it with config before deciding on the
     * anchor.
     */
    internal fun showSnackBar(view: View, text: String) {
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        snackbar.config(requireContext())
        // Anchor the snackbar above the favorite list while the bottom sheet is open
        if (selectFavoriteListBottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            snackbar.setAnchorView(binding.selectFavoriteListBottomSheetDialog.list)
        }
        snackbar.show()
    }

    private fun initActionBar() {
        // Elevation is computed once from the density and reused for every scroll event.
        val actionBarElevation = getActionBarElevation(resources.displayMetrics.density)
        // One Rect shared by all scroll events, so the title handler gets no new Rect per event.
        val scrollBounds = Rect()
        binding.productScrollView.apply {
            setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                // Each scroll runs two handlers: one sets the toolbar elevation against a white
                // background, the other updates the header title from the scroll position using
                // the designation view.
                override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    ElevationScrollChangeListener.scrollChange(
                        view,
                        binding.toolbar,
                        actionBarElevation,
                        Color.WHITE
                    )
                    ActionBarTitleScrollChangeListener.scrollChange(
                        view,
                        binding.headerProduct,
                        binding.designation,
                        scrollBounds
                    )
                }
            })
        }
    }

    /**
     * The fragment registers itself on the favorite list and spare part adapters, so taps reach
     * onFavoriteListClick and sparePartClicked.
     */
    private fun initAdapters() {
        productViewPagerAdapter = ProductViewPagerAdapter(scale)
        productAttributesAdapter = ProductAttributesAdapter()
        favoriteListsAdapter = FavoriteListsAdapter().apply {
            setClickListener(this@ProductFragment)
        }
        sparePartsAdapter = SparePartsLinksAdapter(scale).apply {
            setClickListener(this@ProductFragment)
        }

        binding.viewPager.adapter = productViewPagerAdapter
        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        binding.productAttributes.adapter = productAttributesAdapter
        binding.selectFavoriteListBottomSheetDialog.list.adapter = favoriteListsAdapter
        binding.sparePartLinks.adapter = sparePartsAdapter
    }

    private fun initObservers() {
        // Collection runs in the view's scope and is suspended while the view is below STARTED;
        // the collector is given the fragment to act on.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ProductEventsCollector(this@ProductFragment).collectEvents() }
        // The observer redraws from scratch on each state. An error wins over a product, a product
        // wins over the not-found text, and the not-found text appears only when loading has
        // finished.
        viewModel.state.observe(
            viewLifecycleOwner,
            object : Observer<State> {
                override fun onChanged(state: State) {
                    showOrHideProgressBar(state.isLoading)
                    // populateMessages only appends item views, so clearing here keeps messages
                    // from piling up when several states arrive.
                    binding.messages.removeAllViews()

                    if (state.showReview) {
                        // The event name is the app review event name with "_productDetails"
                        // appended; the review flow is shown right after logging it.
                        analytics.logEvent(AnalyticsEvent.AppReview.eventName + "_productDetails")
                        requireActivity().showAppReview()
                    }

                    if (state.error != null) {
                        // DeviceOffline gets the no-network text, every other error the generic
                        // HTTP text; the toolbar is shown in both cases.
                        if (state.error is Error.DeviceOffline) {
                            showErrorText(getString(R.string.no_network_found))
                        } else {
                            showErrorText(getString(R.string.http_error))
                        }
                        showToolbar()
                    } else if (state.product != null) {
                        showProductScrollView()
                        hideStatusTextView()
                        populateProductAttributesAdapter(state.product)
                        populateSparePartLinksAdapter(state.product)
                        setupViewPager(state.product)
                        populateMessages(state.product)
                        showProductDetailsWrapper()
                        showToolbar()
                        setHeaderText(state.product)
                        setDesignationText(state.product)
                        showOrHideSelectionBadge(state.product.isSelection)

                        // The batch row text joins both values with a dash, so batchNumber "A1"
                        // and serialNumber "7" give "A1-7"; if either is null, null is passed and
                        // the row is hidden.
                        setDescriptionTable(
                            state.product,
                            state.isNafta,
                            if (args.batchNumber != null && args.serialNumber != null) {
                                "${args.batchNumber}-${args.serialNumber}"
                            } else null
                        )
                        setInStock()

                        // The favorite icon is filled only when the product has an item number and
                        // the model reports it as a favorite; otherwise the outline icon is used.
                        if (state.product.itemNumber != null
                            && viewModel.isFavorite(state.product.itemNumber)
                        ) {
                            binding.productFavoriteButton.setImageResource(R.drawable.ic_nav_favorites_filled_24dp)
                        } else {
                            binding.productFavoriteButton.setImageResource(R.drawable.ic_nav_favorites_outline_24dp)
                        }
                    } else if (!state.isLoading) {
                        hideProductScrollView()
                        showNotFoundText()
                    }

                    // Lists are applied only when non-empty, so a state with no lists leaves the
                    // adapter's earlier items in place; the selection marks lists already holding
                    // the product.
                    if (state.favoriteLists.isNotEmpty()) {
                        favoriteListsAdapter.apply {
                            items = state.favoriteLists
                            selectedItems = state.includedInFavoriteLists
                        }
                    }
                }
            }
        )
    }

    private fun initClickListeners() {
        // The favorite button's logic lives in ProductFavoriteClickListener, which is given this
        // fragment.
        binding.productFavoriteButton.setOnClickListener(ProductFavoriteClickListener(this))
        binding.overlay.setOnClickListener { hideSelectFavoriteListBottomSheetDialog() }
        // The bottom item closes the sheet first and then opens the dialog for naming a new list.
        binding.selectFavoriteListBottomSheetDialog.bottomListItem.setOnClickListener {
            hideSelectFavoriteListBottomSheetDialog()
            showCreateNewFavoriteList()
        }
        binding.selectionBadge.setOnClickListener {
            // Show selection dialog on click
            requireContext().createAlertDialogBuilder(
                R.string.selection_badge_text,
                R.string.product_view_selection_dialog_text
            ).show()
        }
    }

    /**
     * The behavior is taken from the sheet's root view. The bottom item is made visible with the
     * create-new-list label.
     */
    private fun initSelectFavoriteListBottomSheetDialog() {
        selectFavoriteListBottomSheetBehavior =
            BottomSheetBehavior.from(binding.selectFavoriteListBottomSheetDialog.root)

        binding.selectFavoriteListBottomSheetDialog.apply {
            bottomListItem.visibility = View.VISIBLE
            bottomListItem.text = getString(R.string.product_view_create_new_favorite_list_menu_item)
        }

        selectFavoriteListBottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {

                // Collapsing the sheet, by dragging or in code, runs
                // hideSelectFavoriteListBottomSheetDialog, so the overlay is hidden together with
                // the sheet; setting COLLAPSED again there is no change.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        hideSelectFavoriteListBottomSheetDialog()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }
        )
    }

    private fun showCreateNewFavoriteList() {
        // The dialog's result returns to this fragment through setListener(this); a non-empty name
        // reaches onEditTextDialogPositiveButtonClick.
        val fragment = EditTextDialogFragment.newInstance(
            title = getString(R.string.product_view_create_new_favorite_list_dialog_title),
            hint = getString(R.string.product_view_create_new_favorite_list_dialog_hint)
        ).also {
            it.setListener(this)
        }
        // Shown on the activity's fragment manager under the tag "create new list".
        fragment.show(requireActivity().supportFragmentManager, "create new list")
    }

    /**
     * Opens the favorite list sheet only while connected; offline it shows the network-required
     * dialog instead.
     */
    internal fun showCreateNewFavoriteListBottomSheetDialog() {
        if (hasNetwork()) {
            showSelectFavoriteListBottomSheetDialog()
        } else showNetworkRequiredDialog()
    }

    internal fun showNetworkRequiredDialog() {
        requireContext().createAlertDialogBuilder(
            R.string.product_view_online_required_dialog_title,
            R.string.product_view_online_required_dialog_text
        ).show()
    }

    /**
     * Loads the product again when a network becomes available after loading it failed.
     */
    private fun observeNetworkChange() {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Connectivity callbacks arrive off the main thread, so the reload is launched in the
        // fragment's lifecycleScope. It runs only when the current state carries an error, so a
        // loaded product is not requested again on every network change.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                lifecycleScope.launch { if (viewModel.state.value?.error != null) viewModel.getProduct(args.itemNumber) }
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Removed on the fragment's ON_DESTROY, matching the single registration made from init.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) connectivityManager.unregisterNetworkCallback(callback)
        })
    }

    private fun hasNetwork(): Boolean {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Reads the isConnected extension at call time, so the answer reflects the network at the
        // moment of the tap.
        return connectivityManager.isConnected
    }

    /**
     * Offers login; the positive button marks the user as logged in on the model before navigating
     * to the login screen. The ProductLogin screen is logged as soon as the dialog is shown,
     * whatever the user then chooses.
     */
    internal fun showLoginRequired() {
        requireContext().createAlertDialogBuilder(
            R.string.product_view_login_required_dialog_title,
            R.string.product_view_login_required_dialog_text,
            positiveButtonLabel = R.string.button_login,
            onPositiveButtonClick = {
                viewModel.optimisticallySetLoggedInToTrue()
                findNavController().navigate(
                    ProductFragmentDirections
                        .actionProductFragmentToLoginFragment()
                )
            },
            negativeButtonLabel = R.string.button_cancel
        ).show()

        analytics.logScreenName(ScreenEvent.ProductLogin)
    }

    private fun showOrHideProgressBar(show: Boolean) {
        binding.loadingSpinner.visibility = if (show) View.VISIBLE else GONE
    }

    private fun hideProductScrollView() {
        binding.productScrollView.visibility = View.GONE
    }

    private fun showErrorText(text: String) {
        showStatusTextView(text)
    }

    private fun showNotFoundText() {
        val text = getString(R.string.product_view_no_product_found)
        showStatusTextView(text)
    }

    private fun showStatusTextView(text: String) {
        binding.statusText.visibility = View.VISIBLE
        // Parsed as HTML in legacy mode, so markup in the status string resources is rendered
        // rather than shown as text.
        binding.statusText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }

    private fun showProductScrollView() {
        binding.productScrollView.visibility = View.VISIBLE
    }

    private fun hideStatusTextView() {
        binding.statusText.visibility = View.GONE
    }

    private fun setHeaderText(product: ProductDetailView) {
        binding.headerProduct.text = product.designationAndGrade
    }

    private fun setDesignationText(product: ProductDetailView) {
        binding.designation.text = product.designationAndGrade
    }

    private fun showProductDetailsWrapper() {
        binding.productDetailsWrapper.visibility = View.VISIBLE
    }

    private fun showToolbar() {
        binding.toolbar.visibility = View.VISIBLE
    }

    private fun populateProductAttributesAdapter(product: ProductDetailView) {
        // Null attributes are passed as an empty list, so the adapter is cleared rather than
        // keeping earlier rows.
        productAttributesAdapter.setAttributes(product.attributes ?: emptyList())
    }

    private fun populateSparePartLinksAdapter(product: ProductDetailView) {
        // Headline and list are shown or hidden together; the adapter gets new items only when
        // there are links.
        if (product.sparePartLinks.isEmpty()) {
            binding.sparePartLinks.visibility = GONE
            binding.linksHeadline.visibility = GONE
        } else {
            binding.sparePartLinks.visibility = VISIBLE
            binding.linksHeadline.visibility = VISIBLE
            sparePartsAdapter.setItems(product.sparePartLinks)
        }
    }

    private fun setupViewPager(product: ProductDetailView) {
        if (product.images.isEmpty()) {
            // Hide view pager if there are no images to show
            hideProductImages()
        } else {
            showProductImages()
            productViewPagerAdapter.setImageUrls(product.images)
            // The indicator shows a one-based page against the total: position 1 of 3 images gives
            // 2 and 3. onPageScrolled reports the leftmost visible page while a swipe is in
            // progress.
            binding.viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        binding.viewPagerIndicator.text =
                            getString(
                                R.string.product_view_view_pager_text,
                                position + 1,
                                product.images.size
                            )
                    }
                }
            )
        }
    }

    private fun showProductImages() {
        binding.viewPager.visibility = View.VISIBLE
        binding.viewPagerIndicator.visibility = View.VISIBLE
    }

    private fun hideProductImages() {
        binding.viewPager.visibility = View.GONE
        binding.viewPagerIndicator.visibility = View.GONE
    }

    private fun setDescriptionTable(
        product: ProductDetailView,
        isNafta: Boolean,
        batchNumber: String?
    ) {
        binding.productDescriptionTable.gdgCodeValue.text = product.gdgAndDescription
        binding.productDescriptionTable.itemNumberValue.text = product.itemNumberOrEdp
        setDescription(product.description)
        // The price book row depends on isNafta, which comes from the state, not from the product.
        setPriceBookCode(product.priceBookCode, isNafta = isNafta)
        setBatchNumber(batchNumber)
    }

    private fun setDescription(description: String?) {
        binding.productDescriptionTable.descriptionValue.text = description
        // Hidden for both null and empty descriptions.
        binding.productDescriptionTable.descriptionRow.visibility =
            if (description.isNullOrEmpty()) GONE else View.VISIBLE
    }

    private fun setPriceBookCode(priceBookCode: ProductDetails.PriceBookCode?, isNafta: Boolean) {
        // The code text is set only for NAFTA with a code present, each enum constant mapping to
        // its own string; in every other case the row is hidden.
        if (isNafta && priceBookCode != null) {
            binding.productDescriptionTable.priceBookCodeValue.text = when (priceBookCode) {
                ProductDetails.PriceBookCode.C -> getString(R.string.price_book_codes_c)
                ProductDetails.PriceBookCode.D -> getString(R.string.price_book_codes_d)
                ProductDetails.PriceBookCode.E -> getString(R.string.price_book_codes_e)
                ProductDetails.PriceBookCode.N -> getString(R.string.price_book_codes_n)
                ProductDetails.PriceBookCode.O -> getString(R.string.price_book_codes_o)
                ProductDetails.PriceBookCode.S -> getString(R.string.price_book_codes_s)
                ProductDetails.PriceBookCode.Y -> getString(R.string.price_book_codes_y)
                ProductDetails.PriceBookCode.Z -> getString(R.string.price_book_codes_z)
            }
        } else {
            binding.productDescriptionTable.priceBookCodeRow.visibility = GONE
        }
    }

    private fun showOrHideSelectionBadge(show: Boolean) {
        binding.selectionBadge.visibility = if (show) VISIBLE else GONE
    }

    private fun setBatchNumber(batchNumber: String?) {
        // A non-null value shows the row with that text; null hides the row.
        if (batchNumber != null) {
            binding.productDescriptionTable.batchNumberValue.text = batchNumber
            binding.productDescriptionTable.batchNumberRow.visibility = View.VISIBLE
        } else {
            binding.productDescriptionTable.batchNumberRow.visibility = GONE
        }
    }

    /**
     * Adds one item view per message type to the messages container, each with its own text and
     * style: availability warnings in orange, replacement notes in black, date notes in gray.
     */
    private fun populateMessages(product: ProductDetailView) {
        if (product.messages.isEmpty()) {
            return
        } else {
            showMessages()
            product.messages.forEach { type ->
                val binding = ProductMessageItemBinding
                    .inflate(layoutInflater, binding.messages, false)

                binding.text.apply {
                    when (type) {
                        ProductDetailView.MessageType.NOT_AVAILABLE -> {
                            text = context.getString(R.string.product_message_not_available)
                            setTextAppearance(R.style.Widget_Seco_ProductDetails_Message_StrongOrange)
                        }
                        ProductDetailView.MessageType.MANUFACTURED_AGAINST_ORDER -> {
                            text = context.getString(R.string.product_message_manufactured_against_order)
                            setTextAppearance(R.style.Widget_Seco_ProductDetails_Message_StrongOrange)
                        }
                        ProductDetailView.MessageType.NON_STOCKED -> {
                            text = context.getString(R.string.product_message_non_stocked)
                            setTextAppearance(R.style.Widget_Seco_ProductDetails_Message_StrongOrange)
                        }
                        ProductDetailView.MessageType.PLANNED_TO_BE_EXPIRED -> {
                            text = context.getString(R.string.product_message_planned_to_be_expired)
                            setTextAppearance(R.style.Widget_Seco_ProductDetails_Message_StrongOrange)
                        }
                        ProductDetailView.MessageType.SECO_DEAL -> {
                            text = context.getString(R.string.product_message_seco_deal)
                            setTextAppearance(R.style.Widget_Seco_ProductDetails_Message_StrongOrange)
                        }
                        ProductDetailView.MessageType.REPLACED_BY_PRODUCT -> {
                            // The text carries the replacement's item number and designation, both
                            // taken through safe calls on replacementProduct.
                            text = context
                                .getString(
                                    R.string.product_message_replaced_by_product,
                                    product.replacementProduct?.itemNumberOrEdp,
                                    product.replacementProduct?.designationAndGrade
                                )
                            setTextAppearance(R.style.Widget_Seco_ProductDetails_Message_SecoBlack)
                            // Only a replacement that is an iGuide product with a non-empty item
                            // number makes the messages clickable; the background and listener go
                            // on the whole container, not on this single message view.
                            if (product.replacementProduct?.isIGuide == true &&
                                product.replacementProduct?.itemNumberOrEdp.isNullOrEmpty().not()
                            ) {
                                this@ProductFragment.binding.messages.background =
                                    ContextCompat
                                        .getDrawable(
                                            context,
                                            R.drawable.bg_product_details_messages_clickable
                                        )
                                this@ProductFragment.binding.messages
                                    .setOnClickListener(ProductMessageClickListener(type, this@ProductFragment, product))
                            }
                        }
                        ProductDetailView.MessageType.REPLACEMENT_PRODUCT_PLANNED -> {
                            text = context
                                .getString(R.string.product_message_replacement_product_planned)
                            setTextAppearance(R.style.Widget_Seco_ProductDetails_Message_SecoBlack)
                        }
                        ProductDetailView.MessageType.REPLACED_BY_DATE -> {
                            // The replacement date is placed in the text with toString, not with a
                            // date formatter.
                            text = context
                                .getString(
                                    R.string.product_message_replaced_by_date,
                                    product.replacementProduct?.replacementDate.toString()
                                )
                            setTextAppearance(R.style.Widget_Seco_ProductDetails_Message_Gray)
                        }
                        ProductDetailView.MessageType.OUTGOING_BY_DATE -> {
                            text = context
                                .getString(
                                    R.string.product_message_outgoing_by_date,
                                    product.replacementProduct?.replacementDate.toString()
                                )
                            setTextAppearance(R.style.Widget_Seco_ProductDetails_Message_Gray)
                        }
                        else -> {}
                    }
                }
                // Added after styling, so each message appears in the order of product.messages.
                this@ProductFragment.binding.messages.addView(binding.root)
            }
        }
    }

    private fun showMessages() {
        binding.messages.visibility = View.VISIBLE
    }

    /**
     * Sizes the sheet to its content. With a root of 2000 px and list plus item of 600 + 120 = 720
     * px, ratio is 0.36, so halfExpandedRatio is 0.36 and expandedOffset is 2000 - 720 = 1280,
     * leaving exactly 720 px of sheet visible when expanded. If the content is at least as tall as
     * the root, the behavior keeps its previous settings and only expands.
     */
    private fun showSelectFavoriteListBottomSheetDialog() {
        showOverlay()
        val overlayHeight = binding.root.height
        val listHeight = binding.selectFavoriteListBottomSheetDialog.list.height +
            binding.selectFavoriteListBottomSheetDialog.bottomListItem.height
        val ratio: Float = listHeight.toFloat() / overlayHeight.toFloat()
        if (ratio < 1) {
            selectFavoriteListBottomSheetBehavior.halfExpandedRatio = ratio
            selectFavoriteListBottomSheetBehavior.isFitToContents = false
            selectFavoriteListBottomSheetBehavior
                .expandedOffset = overlayHeight - (ratio * overlayHeight).toInt()
            selectFavoriteListBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        selectFavoriteListBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Also called from the collapse callback, so both paths leave the sheet collapsed and the
     * overlay hidden.
     */
    private fun hideSelectFavoriteListBottomSheetDialog() {
        selectFavoriteListBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        hideOverlay()
    }

    private fun hideOverlay() {
        binding.overlay.visibility = View.GONE
    }

    private fun showOverlay() {
        binding.overlay.visibility = View.VISIBLE
    }

    /**
     * Opens the replacement product as a new product screen with no batch or serial number, and
     * does nothing for a null item number.
     */
    internal fun onMessagesClicked(itemNumber: String?) {
        itemNumber?.let {
            // Navigating only from the product destination keeps a second tap, arriving after
            // navigation already changed the destination, from using an action that the new
            // destination does not have.
            findNavController().currentDestination?.let { destination ->
                if (destination.id == R.id.productFragment) {
                    findNavController().navigate(
                        ProductFragmentDirections
                            .actionProductFragmentSelf(it, null, null)
                    )
                }
            }
        }
    }

    /**
     * Toggles membership: a list already selected in the adapter gets the product removed, any
     * other list gets it added; items are cast to FavoriteList.
     */
    override fun onFavoriteListClick(item: Any) {
        if (favoriteListsAdapter.selectedItems.contains(item)) {
            viewModel.removeFromFavoriteList(item as FavoriteList)
        } else {
            viewModel.addToFavoriteList(item as FavoriteList)
        }
    }

    /**
     * Opens the link's url in the suggest screen, again only from the product destination, then
     * logs one analytics event per link type with the url as a parameter. UNKNOWN is only written
     * to the debug log.
     */
    override fun sparePartClicked(url: String, linkType: SparePartsLink.LinkType) {
        findNavController().currentDestination?.let { destination ->
            if (destination.id == R.id.productFragment) {
                findNavController().navigate(
                    ProductFragmentDirections.actionProductFragmentToSuggestFragment(url)
                )

                val param = mapOf("url" to url)
                when (linkType) {
                    SparePartsLink.LinkType.CUTTING_DATA ->
                        analytics.logEvent(AnalyticsEvent.PressedLinkCuttingData, param)
                    SparePartsLink.LinkType.MACHINE_SIDE ->
                        analytics.logEvent(AnalyticsEvent.PressedLinkMachineSide, param)
                    SparePartsLink.LinkType.WORKPIECE_SIDE ->
                        analytics.logEvent(AnalyticsEvent.PressedLinkWorkpieceSide, param)
                    SparePartsLink.LinkType.SPARE_PARTS ->
                        analytics.logEvent(AnalyticsEvent.PressedLinkSparePart, param)
                    SparePartsLink.LinkType.APPLICABLE_PRODUCT ->
                        analytics.logEvent(AnalyticsEvent.PressedLinkApplicableProduct, param)
                    SparePartsLink.LinkType.UNKNOWN ->
                        Timber.d("Unknown link type!")
                }
            }
        }
    }

    /**
     * An empty name is ignored; any other name is passed to addToNewFavoriteList.
     */
    override fun onEditTextDialogPositiveButtonClick(fragment: EditTextDialogFragment, value: String) {
        if (value.isNotEmpty()) viewModel.addToNewFavoriteList(value)
    }

    private fun setInStock() {
    }

    override fun onEditTextDialogNegativeButtonClick(fragment: EditTextDialogFragment) {
        // no-op.
    }

    override fun onEditTextDialogDismissed(fragment: EditTextDialogFragment) {
        // no-op.
    }
}

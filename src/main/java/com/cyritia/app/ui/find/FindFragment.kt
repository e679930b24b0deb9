/*
 * Drives the find screen: a search box, a scan button, five fixed category cards, and extra cards
 * built from the view model's first-level product tree. The fragment is injected and its
 * camera-permission launcher is registered in onAttach; onViewCreated then binds the layout, wires
 * the listeners and starts collecting the tree flow. Every outgoing navigation checks first that
 * the current destination is still findFragment. A destination listener hides the root while
 * another destination is shown; it is added in onViewCreated and removed in onDestroyView.
 * Scrolling fades in a raised header, and onResume pads the bottom layout to fill any leftover
 * height.
 */
package com.cyritia.app.ui.find

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.melsanor.apputils.common.ui.dp2pxSize
import com.google.android.material.transition.MaterialElevationScale
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.Navigator
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.extensions.collectFlow
import com.cyritia.app.common.extensions.createAlertDialogBuilder
import com.cyritia.app.databinding.FragmentFindBinding
import com.cyritia.app.databinding.ViewToolCardBinding
import com.cyritia.app.ui.calculators.data.ProductTreeTypes
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.SCROLL_DIRECTIONS_UP
import com.cyritia.app.ui.common.getActionBarElevation
import com.cyritia.app.ui.common.setElevationListener
import javax.inject.Inject
import timber.log.Timber

/**
 * The host activity must implement Navigator, and the context must provide a
 * FindFragmentComponent, or attaching fails.
 */
class FindFragment : BaseFragment(R.layout.fragment_find) {

    override val screenEvent: ScreenEvent = ScreenEvent.Find
    /**
     * Injected in onAttach, so it must not be read before the fragment is attached.
     */
    @Inject
    internal lateinit var viewModel: FindModel

    /**
     * Assigned in onViewCreated; every listener that reads it is installed there or later.
     */
    private lateinit var binding: FragmentFindBinding

    /**
     * NavController calls a new listener at once with the current destination, so the root's
     * visibility is correct as soon as it is registered. It is then hidden whenever a child
     * destination such as search is on top.
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _, destinations, _ ->
        binding.root.isVisible = destinations.id == R.id.findFragment
    }

    /**
     * Set in onAttach because registerForActivityResult must be called before the fragment is
     * created; launching it later would fail otherwise.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast with a clear message instead of a later cast or lookup error.
        if (activity !is Navigator) {
            throw IllegalArgumentException("Activity must be of type ${Navigator::class.java.name}")
        }

        (context.getComponentAs<FindFragmentComponent>())
            .findComponentBuilder
            .build()
            .inject(this)

        // Both outcomes end here: a grant goes straight to the scanner, and a refusal falls back
        // to the dialog that links to app settings.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // Permission is granted
                navigateToProductScanner()
            } else {
                // Permission is denied
                showCameraPermissionRationaleDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentFindBinding.bind(view)

        findNavController().addOnDestinationChangedListener(destinationChangedListener)

        // The null argument opens search with no preset query, and the button is shared with the
        // search screen under the transition name searchButton.
        binding.productSearch.setOnClickListener {
            // A quick second tap could arrive after navigation has already left this destination;
            // navigating with an action the new destination doesn't own would throw, so the tap is
            // ignored.
            findNavController().currentDestination?.let { navDestinations ->
                if (navDestinations.id == R.id.findFragment) {
                    exitTransition = MaterialElevationScale(false)
                    reenterTransition = MaterialElevationScale(true)

                    val extras = FragmentNavigatorExtras(
                        binding.productSearch to "searchButton",
                    )

                    findNavController().navigate(
                        FindFragmentDirections.actionFindFragmentToSearchFragment(null),
                        extras
                    )
                }

            }
        }

        // Picks the blur image that matches the status-bar style flag from resources.
        if (requireContext().resources.getBoolean(R.bool.light_status_bar)) {
            binding.blur.setImageDrawable(requireContext().getDrawable(R.drawable.blur_light))
        } else {
            binding.blur.setImageDrawable(requireContext().getDrawable(R.drawable.blur_dark))
        }

        binding.scrollView.setElevationListener(binding.top)
        val displayMetrics = binding.scrollView.resources.displayMetrics
        val actionBarElevation = getActionBarElevation(displayMetrics.density)

        // Fires only while the view can still scroll up, which means scrollY > 0 and the content
        // is taller than the viewport, so the divisor is positive. For example, content 2000 px,
        // viewport 1200 px and scrollY 400 give a fraction of 400 / 800 = 0.5 for the header's
        // alpha. Back at the top, the header is hidden again.
        binding.scrollView.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            if (v != null) {
                if (v.canScrollVertically(SCROLL_DIRECTIONS_UP)) {
                    binding.top.elevation = actionBarElevation
                    binding.logoImageView.elevation = actionBarElevation
                    binding.view.elevation = actionBarElevation
                    val scrollingView = binding.scrollView.getChildAt(0)
                    val fraction = scrollY / (scrollingView.height - binding.scrollView.height).toFloat()
                    binding.top.alpha = fraction
                    binding.view.alpha = fraction
                    binding.top.visibility = View.VISIBLE
                } else {
                    resetScrollViews()
                }
            }
        }

        if (requireContext().resources.getBoolean(R.bool.light_status_bar)) {
            binding.blur.setImageDrawable(requireContext().getDrawable(R.drawable.blur_light))
        } else {
            binding.blur.setImageDrawable(requireContext().getDrawable(R.drawable.blur_dark))
        }

        binding.scanProduct.setOnClickListener {
            checkCameraPermission()
        }

        // A null value counts as offline, because only an exact true picks the online text.
        viewModel.hasNetwork.observe(viewLifecycleOwner) { hasNetwork ->
            Timber.d("Has network prefs: %s", hasNetwork)
            binding.productSearch.text = if (hasNetwork == true)
                getString(R.string.find_view_search_box_text)
            else
                getString(R.string.find_view_search_box_offline)
        }

        // Each fixed card opens the product tree at its own type.
        binding.turning.setOnClickListener { navigateWithType(ProductTreeTypes.TURNING) }
        binding.holeMaking.setOnClickListener { navigateWithType(ProductTreeTypes.HOLEMAKING) }
        binding.milling.setOnClickListener { navigateWithType(ProductTreeTypes.MILLING) }
        binding.threading.setOnClickListener { navigateWithType(ProductTreeTypes.THREADING) }
        binding.toolingSystems.setOnClickListener { navigateWithType(ProductTreeTypes.TOOLING_SYSTEMS) }

        // Starts each new view with no transitions, so only the search and scan navigations set
        // them.
        exitTransition = null
        enterTransition = null

        // Hides the header before any scroll event arrives.
        resetScrollViews()
        setupListener()
    }

    /**
     * For each emitted list, every node other than the five fixed types gets an inflated card
     * appended to linearLayoutCard, with a 10 dp left margin.
     */
    private fun setupListener() {
        collectFlow(viewModel.firstLevelProductTree) { nodes ->
            for (node in nodes) {
                val nodeId = node.id
                // exclude the known types, they already have their own cards.
                if (nodeId == ProductTreeTypes.TURNING.key
                    || nodeId == ProductTreeTypes.MILLING.key
                    || nodeId == ProductTreeTypes.HOLEMAKING.key
                    || nodeId == ProductTreeTypes.THREADING.key
                    || nodeId == ProductTreeTypes.TOOLING_SYSTEMS.key
                ) {
                    continue
                }

                val parent = binding.linearLayoutCard

                // Inflated without a parent, so addView supplies the layout params that are
                // changed below.
                val childBinding = ViewToolCardBinding.inflate(layoutInflater)

                childBinding.apply {
                    largeIcon.setImageDrawable(requireContext().getDrawable(R.drawable.unknown))
                    smallIcon.setImageDrawable(requireContext().getDrawable(R.drawable.unknown))
                    title.text = node.title

                    root.setOnClickListener {
                        // UNKNOWN is a single shared value; its key is overwritten at click time,
                        // so it carries the id of whichever card was tapped last.
                        ProductTreeTypes.UNKNOWN.apply {
                            key = node.id
                            navigateWithType(this)
                        }
                    }
                }

                parent.addView(childBinding.root)
                // The card just added is always the last child, so this index refers to it.
                val index = parent.childCount - 1
                val radioButton = parent.getChildAt(index) as ConstraintLayout
                // Only the left margin changes; the top, right and bottom margins are kept as they
                // were.
                val marginLayoutParams = radioButton.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.setMargins(
                    requireContext().resources.dp2pxSize(10f),
                    marginLayoutParams.topMargin,
                    marginLayoutParams.rightMargin,
                    marginLayoutParams.bottomMargin
                )
                radioButton.layoutParams = marginLayoutParams
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted so the heights are read after layout has measured the views.
        binding.bottomLayout.post {
            if (binding.root.height > binding.scrollLayout.height) {
                // Only top padding is added, pushing the bottom layout down to fill the spare
                // height. For example, a root of 2000, scroll content of 1500, top of 200 and view
                // of 100 give 200 px.
                val bottomLayoutPadding =
                    binding.root.height - binding.scrollLayout.height - binding.top.height - binding.view.height
                if (bottomLayoutPadding > 0) {
                    binding.bottomLayout.setPadding(
                        binding.bottomLayout.paddingLeft,
                        bottomLayoutPadding,
                        binding.bottomLayout.paddingRight,
                        binding.bottomLayout.paddingBottom
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removed before super, so the listener can't touch the binding of a destroyed view, and
        // the NavController doesn't keep a reference to this fragment.
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
        super.onDestroyView()
    }

    private fun resetScrollViews() {
        binding.top.alpha = 0.0f
        binding.view.alpha = 0.0f
        binding.top.visibility = View.INVISIBLE
    }

    /**
     * Uses the same destination guard as the search click, so repeated taps navigate at most once.
     */
    fun navigateWithType(type: ProductTreeTypes) {
        findNavController().currentDestination?.let {
            if (it.id == R.id.findFragment) {
                val action = FindFragmentDirections.actionFindFragmentToProductTree(type)
                findNavController().navigate(action)
            }
        }
    }

    // Function to check camera permissions
    private fun checkCameraPermission() {
        // The first matching branch wins. A refusal after the request reaches the rationale dialog
        // through the launcher callback instead.
        when {
            // Permission is already granted
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                navigateToProductScanner()
            }
            // Show rationale if needed
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                // Show an explanation to the user
                showCameraPermissionRationaleDialog()
            }
            // Request permission directly
            else -> {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    // Function to show a rationale dialog for the permission
    private fun showCameraPermissionRationaleDialog() {
        // The positive button runs openSettings; the last label is for the cancel button.
        requireContext().createAlertDialogBuilder(
            R.string.permission_camera_rational_title,
            R.string.permission_camera_rational_message,
            R.string.permission_camera_show_settings_label,
            ::openSettings,
            R.string.button_cancel
        ).show()
    }

    // Function to open app settings
    private fun openSettings() {
        // Opens the system details page for this app, where the user can grant the camera
        // permission by hand.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Builds a package: URI naming this app, which the settings action needs to know which
            // app's page to show.
            data = Uri.fromParts("package", requireActivity().packageName, null)
            startActivity(this)
        }
    }

    // Function to navigate to the product scanner
    private fun navigateToProductScanner() {
        // Same guard and transitions as the search path; the scan button is shared under the
        // transition name scanButton.
        findNavController().currentDestination?.let { navDestinations ->
            if (navDestinations.id == R.id.findFragment) {
                exitTransition = MaterialElevationScale(false)
                reenterTransition = MaterialElevationScale(true)

                val extras = FragmentNavigatorExtras(
                    binding.scanProduct to "scanButton"
                )

                findNavController().navigate(
                    FindFragmentDirections.actionNavigationHomeToProductScannerFragment(),
                    extras
                )
            }
        }
    }
}

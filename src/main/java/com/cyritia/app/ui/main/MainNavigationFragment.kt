/*
 * Hosts the main screen: a nested nav host and a bottom navigation bar driven by one
 * NavController, drawn edge to edge. onAttach injects dependencies, onCreateView inflates the
 * binding and stops the window fitting system bars, and onViewCreated resolves the controller
 * before adding the listeners that use it. On each destination change, one listener sets insets,
 * bottom margins and bar visibility, and another picks the status bar style. Other code reaches
 * the bar through NavigationFragment, whose show and hide methods also recolour the system
 * navigation bar.
 */
package com.cyritia.app.ui.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.melsanor.apputils.common.ui.dp2pxSize
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentMainNavigationBinding
import com.cyritia.app.ui.utilities.applyInsets
import javax.inject.Inject

class MainNavigationFragment : Fragment(R.layout.fragment_main_navigation), NavigationFragment {
    private lateinit var binding: FragmentMainNavigationBinding
    /**
     * These three lateinit fields are set in initNavController from onViewCreated, so reading them
     * earlier throws.
     */
    private lateinit var navController: NavController
    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var navHostFragment: View

    @Inject
    internal lateinit var analytics: SecoAnalytics

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The context supplies MainNavigationFragmentComponent, whose builder creates the scoped
        // subcomponent that fills the @Inject fields before any view is created.
        context
            .getComponentAs<MainNavigationFragmentComponent>().mainNavigationFragmentComponentBuilder
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainNavigationBinding.inflate(inflater, container, false)

        // With decor fitting off, content draws behind the system bars, so every inset has to be
        // applied by hand below.
        requireActivity().window.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.navView) { _, _ ->
            binding.navView.applyInsets(WindowInsetsCompat.Type.navigationBars())
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller must exist first, because both later steps register destination listeners
        // on it.
        initNavController()
        initBottomNavigation()
        initStatusBar()
    }

    /**
     * Inits general navController
     */
    private fun initNavController() {
        // Looked up in this fragment's own views: while onboarding is being replaced, the activity
        // still holds the onboarding nav host under the same id.
        bottomNavigationView = binding.navView
        navHostFragment = binding.root.findViewById(R.id.nav_host_fragment)
        // Uses the NavController attached to the nav host view found in this fragment's layout.
        navController = navHostFragment.findNavController()
    }

    /**
     * Inits bottom navigation view and navController of fragment
     */
    private fun initBottomNavigation() {
        // Selecting a menu item navigates to the destination with the same id, and the checked
        // item follows the controller.
        bottomNavigationView.setupWithNavController(navController)

        // A view keeps only one insets listener, so each destination change replaces the listeners
        // set for the previous screen.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.findFragment) {
                // On findFragment the root's top margin is reset to 0 on each insets dispatch, and
                // the insets pass through unchanged.
                ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                    binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(leftMargin, 0, rightMargin, bottomMargin)
                    }

                    insets
                }

                // Bottom margin is heightNavBar() plus the pixel size dp2pxSize gives for 56f; for
                // example, 63 plus 168 yields 231.
                navHostFragment.layoutParams = (navHostFragment.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, heightNavBar()
                            + requireContext().resources.dp2pxSize(56f))
                }
            } else {
                // On every other destination the root is offset for the status bar instead.
                ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, _ ->
                    binding.root.applyInsets(WindowInsetsCompat.Type.statusBars())
                }

                navHostFragment.layoutParams = (navHostFragment.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Here the margin is only the system navigation bar height, so content ends
                    // just above it.
                    setMargins(0, 0, 0, heightNavBar())
                }

                // Re-registers the same bottom-bar listener that onCreateView installs.
                ViewCompat.setOnApplyWindowInsetsListener(binding.navView) { _, _ ->
                    binding.navView.applyInsets(WindowInsetsCompat.Type.navigationBars())
                }
            }

            // Only these four destinations show the bar; every other id hides it, including the
            // first destination shown.
            when (destination.id) {
                R.id.favoritesFragment,
                R.id.findFragment,
                R.id.settingsFragment,
                R.id.utilitiesFragment -> showBottomNavigation()
                else -> hideBottomNavigation()
            }
        }
    }

    private fun heightNavBar(): Int {
        val resources = requireContext().resources

        // getIdentifier returns 0 when the platform has no such dimen, so the method then returns
        // 0 and no extra margin is added.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")

        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId)
        }

        return 0
    }

    /**
     * Inits status bar color depends from the screen
     */
    private fun initStatusBar() {
        // Runs as a second, separate listener, so both this and the layout listener fire on each
        // change.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.productScannerFragment -> {
                    darkStatusBar()
                }
                R.id.findFragment -> {
                    // Changes only the colour and leaves the window flags and icon theme from the
                    // previous screen in place.
                    transparentStatusBar()
                }
                else -> {
                    lightStatusBar()
                }
            }
        }
    }

    override fun hideBottomNavigation() {
        // INVISIBLE keeps the bar's layout space, so surrounding views do not reflow when it
        // hides.
        bottomNavigationView.visibility = View.INVISIBLE

        requireActivity().window.apply {
            navigationBarColor = requireContext().getColor(R.color.backgroundColor)
        }
    }

    override fun showBottomNavigation() {
        bottomNavigationView.visibility = View.VISIBLE

        requireActivity().window.apply {
            navigationBarColor = requireContext().getColor(R.color.barTintColor)
        }
    }

    override fun getBottomNavigationView(): BottomNavigationView {
        return bottomNavigationView
    }

    /**
     * The false argument clears the light-status-bar flag, which gives light icons on the black
     * bar.
     */
    private fun darkStatusBar() = updateStatusBarColor(android.R.color.black, false)

    private fun transparentStatusBar() {
        requireActivity().window.apply {
            statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * The icon theme comes from a boolean resource, so it can differ by resource qualifier.
     */
    private fun lightStatusBar() = updateStatusBarColor(
        R.color.backgroundColor,
        requireContext().resources.getBoolean(R.bool.light_status_bar)
    )

    /**
     * Set color to status bar and switch the color of its icons
     *
     * @param colorId Selected color for bar
     * @param statusBarIconColor Set true if you want dark status bar icons, else set false
     */
    private fun updateStatusBarColor(colorId: Int, statusBarIconColor: Boolean = true) {
        requireActivity().window.apply {
            // The window must draw system bar backgrounds, and the translucent flag must be
            // cleared, for statusBarColor to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            statusBarColor = ContextCompat.getColor(requireContext(), colorId)

            setSystemBarTheme(statusBarIconColor)

        }
    }

    /**
     * Toggle the light status bar flag
     *
     * @param pIsDark Set true if you want dark status bar icons, else set false
     */
    private fun setSystemBarTheme(pIsDark: Boolean) {
        // Reads, modifies and writes back the whole flag set, so only the light-status-bar bit
        // changes; true sets it, which gives dark icons.
        var systemUiVisibility = requireActivity().window.decorView.systemUiVisibility

        systemUiVisibility = if (pIsDark) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        requireActivity().window.decorView.systemUiVisibility = systemUiVisibility
    }
}

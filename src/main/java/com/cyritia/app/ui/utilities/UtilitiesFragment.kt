/*
 * Shows the utilities menu: onViewCreated builds five UtilityMenuItem rows, gives them to
 * UtilitiesMenuAdapter and registers this fragment as its UtilityMenuListener. A row tap comes
 * back through onClick, which maps the item id to a UtilitiesFragmentDirections action and
 * navigates with the tapped row as a shared element. The sharedElementTransition flag carries over
 * from onClick to the next onViewCreated, which then holds the enter transition until the first
 * draw.
 */
package com.cyritia.app.ui.utilities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialElevationScale
import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.databinding.FragmentUtilitiesBinding
import com.cyritia.app.ui.common.BaseFragment
import java.util.Locale
import javax.inject.Inject

class UtilitiesFragment : BaseFragment(R.layout.fragment_utilities), UtilityMenuListener {
  private lateinit var menuItems: List<UtilityMenuItem>
  @Inject internal lateinit var viewModel: UtilitiesModel
  private lateinit var binding: FragmentUtilitiesBinding
  /**
   * Set to true by onClick just before navigating away. It lives on the fragment instance, not the
   * view, so it is still set when the view is recreated on return.
   */
  private var sharedElementTransition = false

  override val screenEvent: ScreenEvent = ScreenEvent.Utilities

  @Inject internal lateinit var preferences: MarketPreferences

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Builds a new component from the context and fills the @Inject fields. This must run before
    // onClick reads viewModel.
    context.getComponentAs<UtilitiesFragmentComponent>()
      .utilitiesComponentBuilder.build()
      .inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Postpone the enter transition.
    if (sharedElementTransition) {
      // Holds the enter transition until startPostponedEnterTransition is called, here at the
      // first pre-draw, so the animation runs against a laid-out view.
      postponeEnterTransition()

      // Start postponed enter transition.
      view.doOnPreDraw {
        startPostponedEnterTransition()
        sharedElementTransition = false
      }
    }

    // Setup the binding and adjust the content view visibility on navigation changes.
    binding = FragmentUtilitiesBinding.bind(view)
    // Hides this whole screen when the controller moves to any other destination. It shows the
    // screen again when the controller returns to utilitiesFragment.
    findNavController().addOnDestinationChangedListener { _, destination, _ ->
      binding.root.visibility = if (destination.id == R.id.utilitiesFragment) View.VISIBLE else View.GONE
    }

    binding.apply {
      // Remove the nav icon
      toolbar.navigationIcon = null
      toolbar.title = getString(R.string.utilities_view_title).uppercase(Locale.getDefault())

      // Create the menuitems to display
      menuItems = listOf(
        UtilityMenuItem(
          id = SECO_ASSISTANT,
          icon = R.drawable.bg_seco_assistant,
          title = getString(R.string.utilities_view_seco_assistant_title),
          text = getString(R.string.utilities_seco_assistant_text),
          accessoryIcon = null
        ),
        UtilityMenuItem(
          id = SECO_COMPARE,
          icon = R.drawable.bg_seco_compare,
          title = getString(R.string.utilities_view_seco_compare_title),
          text = getString(R.string.utilities_view_seco_compare_text),
          accessoryIcon = null
        ),
        UtilityMenuItem(
          id = SECO_TOOL_OPTIMIZER,
          icon = R.drawable.bg_seco_tool_optimizer,
          title = getString(R.string.tool_optimizer_title),
          text = getString(R.string.tool_optimizer_utilities_subtitle),
          accessoryIcon = null
        ),
        UtilityMenuItem(
          id = SECO_MATERIAL_GROUPS,
          icon = R.drawable.bg_material_group,
          title = getString(R.string.material_groups_title),
          text = getString(R.string.material_groups_subtitle),
          accessoryIcon = null
        ),
        UtilityMenuItem(
          id = SECO_SUGGEST,
          icon = R.drawable.bg_suggest_tool_finder,
          title = getString(R.string.utilities_view_seco_suggest_title),
          text = getString(R.string.utilities_view_seco_suggest_text),
          accessoryIcon = R.drawable.ic_icon_external_16pt
        )
      )

      // Set up the adapter with the menu items
      val adapter = UtilitiesMenuAdapter(menuItems)
      // Must be set before any row can be clicked, because the adapter keeps the listener in a
      // lateinit field that its click handlers read.
      adapter.setUtilityListener(this@UtilitiesFragment)
      utilitiesRecyclerView.adapter = adapter
    }
  }

  /** Shared Elements transition - set transition before navigation call */
  override fun onClick(view: View, menuItem: UtilityMenuItem) {
    // Acts only while the current destination is this fragment, so a tap after navigation has
    // already moved elsewhere does nothing. A null destination also does nothing.
    findNavController().currentDestination?.let { destination ->
      if (destination.id == R.id.utilitiesFragment) {
        val transitionName = getString(R.string.transition_utilities_detail)
        // Pairs the tapped row, which the adapter names "transitionName<position>", with the name
        // from R.string.transition_utilities_detail as its target name.
        val extras = FragmentNavigatorExtras(view to transitionName)
        // Each id constant picks one action. For example, SECO_TOOL_OPTIMIZER goes to the tool
        // optimizer when signed in and to the signed-out screen otherwise, and an id with no
        // branch throws IllegalArgumentException.
        val directions = when (menuItem.id) {
          SECO_COMPARE -> UtilitiesFragmentDirections.actionUtilitiesFragmentToCompareFragment()
          SECO_ASSISTANT -> UtilitiesFragmentDirections.actionUtilitiesFragmentToCalculatorsSelectFragment()
          SECO_SUGGEST -> {
            analytics.logEvent(AnalyticsEvent.PressedLinkSuggest)
            UtilitiesFragmentDirections.actionUtilitiesFragmentToSuggestWebViewFragment()
          }
          SECO_TOOL_OPTIMIZER -> {
            val isLoggedIn = viewModel.isLoggedIn()
            if (isLoggedIn)
              UtilitiesFragmentDirections.actionUtilitiesFragmentToToolOptimizeFragment()
            else UtilitiesFragmentDirections.actionUtilitiesFragmentToSignedOutFragment()
          }
          SECO_MATERIAL_GROUPS -> UtilitiesFragmentDirections.actionUtilitiesFragmentToSelectMaterialCategoryFragment()
          else -> throw IllegalArgumentException("Could not find menuitem with id: ${menuItem}.id")
        }

        // Update view transition flag
        sharedElementTransition = true

        // Add custom transitions
        exitTransition = MaterialElevationScale(false)
        // Exit shrinks this screen and reenter grows it back. Both are set just before navigate so
        // they apply to this navigation.
        reenterTransition = MaterialElevationScale(true)

        findNavController().navigate(directions, extras)
      }
    }
  }

  companion object {
    /**
     * These ids are shared by the item list in onViewCreated and the when in onClick. An item
     * added in one place needs a match in the other.
     */
    const val SECO_ASSISTANT = "seco-assistant"
    const val SECO_COMPARE = "seco-compare"
    const val SECO_MATERIAL_GROUPS = "seco-material-groups"
    const val SECO_SUGGEST = "seco-suggest"
    const val SECO_TOOL_OPTIMIZER = "seco-tool-optimizer"
  }
}

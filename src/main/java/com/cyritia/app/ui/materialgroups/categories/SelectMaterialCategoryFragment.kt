/*
 * Shows the material category screen and injects its model when attached. The model's category
 * items fill the list, and a row tap is forwarded to the model. When the model publishes sorted
 * groups, a non-empty list opens the group details bottom sheet and an empty one shows a long
 * toast. The search control opens the group search screen with elevation-scale transitions.
 * onViewCreated creates the binding and adapter before it registers observers, because the
 * observers write to both.
 */
package com.cyritia.app.ui.materialgroups.categories

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.databinding.FragmentSelectMaterialCategoryBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.setElevationListener
import com.cyritia.app.ui.materialgroups.MaterialGroup
import com.cyritia.app.ui.materialgroups.groupdetails.MaterialGroupDetailsBottomSheet

import java.util.Locale

import javax.inject.Inject

class SelectMaterialCategoryFragment :
    BaseFragment(R.layout.fragment_select_material_category),
    SelectMaterialCategoryAdapter.ClickListener {

    override val screenEvent: ScreenEvent? = ScreenEvent.MaterialGroupsSelect

    @Inject internal lateinit var viewModel: SelectMaterialModel
    private lateinit var adapter: SelectMaterialCategoryAdapter
    private lateinit var binding: FragmentSelectMaterialCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this screen is entered through a shared element, the container transform is drawn
        // within the nav host view.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fresh subcomponent is built from the component reached through the context, and it
        // injects viewModel here so the field is set before onViewCreated reads it.
        context.getComponentAs<SelectMaterialGroupFragmentComponent>()
            .selectMaterialGroupComponentBuilder.build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSelectMaterialCategoryBinding.bind(view)
        binding.toolbar.toolbarTitle.text = getString(R.string.material_groups_title).uppercase(Locale.getDefault())
        binding.materialGroupList.setElevationListener(binding.toolbar.toolbar)

        // This has to run before the observers below, which assign to the adapter.
        initRecyclerView()

        viewModel.onViewCreated()

        binding.search.setOnClickListener {
            navigateToMaterialGroupSearch()
        }

        viewModel.materialGroupsList.observe(viewLifecycleOwner) { materialGroups ->
            adapter.items = materialGroups
            // Every emission replaces the whole list and redraws all rows, because the adapter
            // tracks no changes itself.
            adapter.notifyDataSetChanged()
        }

        // A null value is skipped; only a non-null list leads to the toast or the sheet.
        viewModel.sortedMaterialGroups.observe(viewLifecycleOwner) { groups ->
            groups ?: return@observe

            if (groups.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.material_groups_no_groups_error_message),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                showBottomSheet(groups)
            }
        }
    }

    private fun initRecyclerView() {
        adapter = SelectMaterialCategoryAdapter(this)
        binding.materialGroupList.adapter = adapter
    }

    /**
     * The model handles the selection, and analytics records this screen event with the tapped
     * id's name under material_type.
     */
    override fun onGroupClicked(id: MaterialGroup.GroupId) {
        viewModel.onGroupClicked(id)
        analytics.logScreenName(ScreenEvent.MaterialGroupsSelect, mapOf("material_type" to id.name))
    }

    private fun showBottomSheet(groups: List<MaterialGroup>) {
        MaterialGroupDetailsBottomSheet.newInstance(groups)
            .show(requireActivity().supportFragmentManager, "dialog")
    }

    private fun navigateToMaterialGroupSearch() {
        val destination = findNavController().currentDestination ?: return

        // Navigating only while this screen is the current destination stops a repeated tap during
        // or after the transition from firing the action again.
        if (destination.id == R.id.selectMaterialCategoryFragment) {
            // These are set just before navigating so they apply to this move: content scales out
            // on exit and back in on return.
            exitTransition = MaterialElevationScale(false)
            reenterTransition = MaterialElevationScale(true)
            val directions =
                SelectMaterialCategoryFragmentDirections.actionSelectMaterialCategoryToMaterialGroupSearch()
            findNavController().navigate(directions)
        }
    }
}

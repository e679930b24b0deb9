/*
 * Shows a bottom sheet listing the materials of one group, passed in as a parcelable list through
 * newInstance. onAttach injects the market preferences. onCreateDialog makes the sheet open fully
 * expanded without dimming what lies behind it. onViewCreated picks a header layout from the first
 * material's calibration type, then fills the list. The adapter gets the materials together with
 * the metric and culture flags read from the preferences.
 */
package com.cyritia.app.ui.materialgroups.groupdetails

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsanor.apputils.appcompat.ui.tintBackground
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.databinding.FragmentMaterialGroupDetailsBinding
import com.cyritia.app.ui.common.getCategoryColorRes
import com.cyritia.app.ui.common.setElevationListener
import com.cyritia.app.ui.materialgroups.MaterialGroup
import com.cyritia.app.ui.materialgroups.categories.SelectMaterialGroupFragmentComponent
import javax.inject.Inject

class MaterialGroupDetailsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val ARG_ID = "items"
        fun newInstance(materialGroups: List<MaterialGroup>) = MaterialGroupDetailsBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_ID, ArrayList(materialGroups))
            }
        }
    }

    @Inject
    lateinit var marketPreferences: MarketPreferences
    private lateinit var binding: FragmentMaterialGroupDetailsBinding

    /**
     * This is read from the arguments on first use. A missing list yields an empty list.
     */
    private val materialGroups by lazy {
        requireArguments().getParcelableArrayList<MaterialGroup>(ARG_ID)?.toList() ?: emptyList()
    }

    /**
     * Injection happens here, before initRecyclerView reads marketPreferences during
     * onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getComponentAs<SelectMaterialGroupFragmentComponent>()
            .selectMaterialGroupComponentBuilder
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMaterialGroupDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet is set to expanded each time the dialog is shown, so it opens at full height
        // rather than in a partly collapsed state.
        bottomSheetDialog.setOnShowListener {
            val dialog = (it as BottomSheetDialog).findViewById<View>(com.cyritia.app.R.id.design_bottom_sheet) as FrameLayout
            val sheetBehavior = BottomSheetBehavior.from(dialog)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the sheet undimmed.
        bottomSheetDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Header info
        val materialInfoGroup = materialGroups.first()
        val headerRes = when (materialInfoGroup.calibrationType) {
            MaterialGroup.CalibrationType.HRC -> R.layout.material_info_header_hrc
            MaterialGroup.CalibrationType.None -> R.layout.material_info_header_none
            MaterialGroup.CalibrationType.Rm -> R.layout.material_info_header_rm
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // The header stub is given the layout chosen above before it is inflated. Its icon text
        // view then shows the group id name, tinted with that category's colour.
        binding.listHeader.apply {
            layoutResource = headerRes
        }.inflate().findViewById<TextView>(R.id.icon).apply {
            text = materialInfoGroup.groupId.name
            tintBackground(context.getColor(getCategoryColorRes(materialInfoGroup.groupId.name)))
        }
        // This links the list to the header through setElevationListener before the list gets its
        // adapter.
        binding.list.setElevationListener(binding.listHeader)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.list.apply {
            // The adapter receives the metric and culture flags once, so a later change in
            // preferences only shows after the list is built again.
            adapter = MaterialInfoAdapter(
                materialGroups,
                marketPreferences.isMetric,
                marketPreferences.selectedCultureIsNafta
            )
            layoutManager = LinearLayoutManager(this@MaterialGroupDetailsBottomSheet.context)
        }
    }
}

/*
 * Shows formulas and abbreviations in a bottom sheet dialog that opens fully expanded without
 * dimming the screen behind it. newInstance stores the items and the metric flag in the fragment
 * arguments, and the lazy properties read them back on first use, when onViewCreated hands them to
 * a FormulaAdapter. The view binding is created in onCreateView and must exist before
 * onViewCreated wires up the close button and the list.
 */
package com.cyritia.app.ui.calculators.formula

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyritia.app.R
import com.cyritia.app.databinding.FragmentFormulasBinding

class FormulaBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentFormulasBinding

    /**
     * The list is read only once. requireArguments throws if the fragment has no arguments, and a
     * missing list becomes an empty one.
     */
    private val formulaItems: List<FormulaItems> by lazy {
        requireArguments().getParcelableArrayList<FormulaItems>(ARG_ID)?.toList() ?: emptyList()
    }

    private val isMetric: Boolean by lazy {
        requireArguments().getBoolean(ARG_IS_METRIC)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFormulasBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expanding waits until the dialog is shown, because the sheet container is found only
        // then. Without this, the sheet opens in its default state instead of fully expanded.
        dialog.setOnShowListener { di: DialogInterface ->
            val bottomSheet = (di as BottomSheetDialog).findViewById<View>(
                R.id.design_bottom_sheet
            ) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { dismiss() }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.list.adapter = FormulaAdapter(formulaItems, isMetric)
        binding.list.layoutManager = LinearLayoutManager(context)
    }

    companion object {
        const val ARG_ID = "items"
        const val ARG_IS_METRIC = "isMetric"

        /**
         * The list is copied into an ArrayList because Bundle stores parcelable lists only in that
         * type.
         */
        fun newInstance(materialGroups: List<FormulaItems>, isMetric: Boolean) =
            FormulaBottomSheet().apply {
                arguments = Bundle()
                arguments?.putParcelableArrayList(ARG_ID, ArrayList(materialGroups))
                arguments?.putBoolean(ARG_IS_METRIC, isMetric)
            }
    }
}

/*
 * Fills one search-result row from a MaterialSearchItem and highlights every text that matches the
 * search term. The name row joins name and std with a space, so a term found in std is highlighted
 * there too. The icon shows the smg text on a background tinted with the color of its material
 * group letters.
 */
package com.cyritia.app.ui.materialgroups.search

import android.widget.TextView

import com.melsanor.apputils.appcompat.ui.tintBackground
import com.cyritia.app.R
import com.cyritia.app.databinding.MaterialSearchInfoValueItemBinding
import com.cyritia.app.ui.common.getCategoryColorRes
import com.cyritia.app.ui.common.highlightWithYellow
import com.cyritia.app.ui.materialgroups.toMaterialGroupLetters

class MaterialSearchViewHolder(
    private val binding: MaterialSearchInfoValueItemBinding
) : ItemViewHolder(binding) {

    fun bind(item: MaterialSearchItem) {

        // Highlight name value
        binding.name.highlightWithYellow(
            item.material.name + " " + item.material.std, item.searchTerm
        )
        // Highlight din value
        binding.din.highlightWithYellow(item.material.stdDin, item.searchTerm)

        // Highlight condition value
        binding.condition.highlightWithYellow(
            item.material.condition, item.searchTerm
        )

        // Highlight calibration value
        val calibrationValue = when {
            // Branches are checked in order, so HRC wins over any Rm value. With none present the
            // row gets an empty string. For example, hrc null and rmMetric 600 shows the metric Rm
            // string.
            item.material.hrc != null ->
                itemView.context.getString(
                    R.string.material_groups_hrc_unit,
                    item.material.hrc
                )
            item.material.rmImperial != null ->
                itemView.context.getString(
                    R.string.material_groups_rm_unit_imperial,
                    item.material.rmImperial
                )
            item.material.rmMetric != null ->
                itemView.context.getString(
                    R.string.material_groups_rm_unit_metric,
                    item.material.rmMetric
                )
            else -> ""
        }
        binding.calibration.highlightWithYellow(calibrationValue, item.searchTerm)
        // The icon is looked up by id rather than through the binding.
        itemView.findViewById<TextView>(R.id.icon).apply {
            text = item.material.smg
            tintBackground(
                context.getColor(
                    getCategoryColorRes(item.material.smg.toMaterialGroupLetters)
                )
            )
        }
    }
}

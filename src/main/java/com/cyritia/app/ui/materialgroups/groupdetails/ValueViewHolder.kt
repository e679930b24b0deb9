/*
 * Fills a row for a group that has a calibration value, adding a formatted number to the fields
 * the plain row shows. The group's calibration type decides which number appears. Rm shows the
 * metric or imperial nominal value depending on useMetric, and HRC shows the nominal hardness.
 */
package com.cyritia.app.ui.materialgroups.groupdetails

import android.view.View
import android.widget.TextView
import com.melsanor.apputils.appcompat.ui.tintBackground
import com.cyritia.app.R
import com.cyritia.app.ui.common.getCategoryColorRes
import com.cyritia.app.ui.materialgroups.MaterialGroup

class ValueViewHolder(itemView: View) : MaterialInfoViewHolder(itemView) {

    fun bind(group: MaterialGroup, useMetric: Boolean, selectedCultureIsNafta: Boolean) {

        val description = itemView.findViewById<TextView>(R.id.description)
        description.text = group.shortDescr

        val refMaterial = itemView.findViewById<TextView>(R.id.ref_material)
        refMaterial.text =
            if (selectedCultureIsNafta) group.refMaterialNafta.name else group.refMaterial.name

        val rmValue = itemView.findViewById<TextView>(R.id.value)
        // Only the Rm case reads useMetric, since HRC has a single unit string. For example, when
        // useMetric is false an Rm row formats rmImperial's nom, which the parser fills from
        // Rm_nom_Imperial and not from Rm_nom.
        rmValue.text = when (group.calibrationType) {
            MaterialGroup.CalibrationType.Rm -> {
                if (useMetric) {
                    itemView.context.getString(
                        R.string.material_groups_rm_unit_metric,
                        group.rm?.nom
                    )
                } else {
                    itemView.context.getString(
                        R.string.material_groups_rm_unit_imperial,
                        group.rmImperial?.nom
                    )
                }
            }

            // The adapter sends None rows to NoValueViewHolder, so this branch only keeps the when
            // exhaustive and would leave the field empty.
            MaterialGroup.CalibrationType.None -> null
            MaterialGroup.CalibrationType.HRC -> itemView.context.getString(
                R.string.material_groups_hrc_unit,
                group.hrc?.nom
            )
        }

        val icon = itemView.findViewById<TextView>(R.id.icon)
        icon.text = group.name

        // Same colour rule as the plain row: the tint comes from getCategoryColorRes for the group
        // id's name.
        val color = icon.context.getColor(getCategoryColorRes(group.groupId.name))

        icon.tintBackground(color)
    }
}

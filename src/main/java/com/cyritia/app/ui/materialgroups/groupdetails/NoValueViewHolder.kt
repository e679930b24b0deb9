/*
 * Fills a row for a group with no calibration value, setting the short description, the reference
 * material and a colour-tinted icon showing the group name.
 */
package com.cyritia.app.ui.materialgroups.groupdetails

import android.view.View
import android.widget.TextView
import com.melsanor.apputils.appcompat.ui.tintBackground
import com.cyritia.app.R
import com.cyritia.app.ui.common.getCategoryColorRes
import com.cyritia.app.ui.materialgroups.MaterialGroup

class NoValueViewHolder(itemView: View) :
    MaterialInfoViewHolder(itemView) {

    fun bind(group: MaterialGroup, selectedCultureIsNafta: Boolean) {

        val description = itemView.findViewById<TextView>(R.id.description)
        description.text = group.shortDescr

        val refMaterial = itemView.findViewById<TextView>(R.id.ref_material)
        // The NAFTA flag picks refMaterialNafta over refMaterial.
        refMaterial.text =
            if (selectedCultureIsNafta) group.refMaterialNafta.name else group.refMaterial.name

        val icon = itemView.findViewById<TextView>(R.id.icon)
        icon.text = group.name

        // The icon background uses the colour resource that getCategoryColorRes returns for the
        // group id's name.
        val color = icon.context.getColor(
            getCategoryColorRes(group.groupId.name)
        )

        icon.tintBackground(color)
    }
}

/*
 * Fills one abbreviation row: the abbreviation and its description come from string resources, and
 * the optional unit is rendered using the adapter's metric flag.
 */
package com.cyritia.app.ui.calculators.formula

import android.view.View
import android.widget.TextView

import com.cyritia.app.R

class AbbreviationViewHolder(itemView: View) : FormulaItemViewHolder(itemView) {

    fun bind(abbreviation: FormulaItems.Abbreviation, useMetricSystem: Boolean) {
        itemView.findViewById<TextView>(R.id.abbreviation).text =
            itemView.context.getString(abbreviation.abbreviationRes)
        itemView.findViewById<TextView>(R.id.description).text =
            itemView.context.getString(abbreviation.descriptionRes)
        // A null unit leaves this text view empty.
        itemView.findViewById<TextView>(R.id.unit).text = abbreviation.unit?.toString(useMetricSystem)
    }
}

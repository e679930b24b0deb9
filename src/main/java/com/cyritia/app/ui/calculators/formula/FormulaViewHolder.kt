/*
 * Binds one formula row: the title comes from a string resource and the image from a drawable,
 * tinted white in night mode and black otherwise.
 */
package com.cyritia.app.ui.calculators.formula

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cyritia.app.R
import com.cyritia.app.ui.common.isNightMode

class FormulaViewHolder(itemView: View) : FormulaItemViewHolder(itemView) {

    fun bind(formula: FormulaItems.Formula) {
        itemView.findViewById<TextView>(R.id.title).text =
            itemView.context.getString(formula.descriptionId)
        val image = itemView.findViewById<ImageView>(R.id.image)
        image.setImageResource(formula.drawableId)
        val context = image.context
        val tintRes = if (context.isNightMode) R.color.white else R.color.black
        // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the tint.
        image.setColorFilter(image.context.getColor(tintRes), PorterDuff.Mode.SRC_IN)
    }
}

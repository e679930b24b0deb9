/*
 * Shows a fixed list of formula items in a RecyclerView, with one row layout per item kind.
 * getItemViewType maps each sealed subclass to a constant, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the item back by holder type, so these
 * three methods must stay in step. The metric flag is passed only to abbreviation rows.
 */
package com.cyritia.app.ui.calculators.formula

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyritia.app.R

class FormulaAdapter(
    private val items: List<FormulaItems>,
    private val useMetricSystem: Boolean
) : RecyclerView.Adapter<FormulaItemViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The when covers every subclass of the sealed type, so a new item kind will not compile
        // until it gets its own view type here.
        return when (items[position]) {
            is FormulaItems.Formula -> VIEW_TYPE_FORMULA
            is FormulaItems.AbbreviationHeader -> VIEW_TYPE_ABBREVIATION_HEADER
            is FormulaItems.Abbreviation -> VIEW_TYPE_ABBREVIATION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormulaItemViewHolder =
        when (viewType) {
            VIEW_TYPE_FORMULA -> FormulaViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_formula, parent, false)
            )
            VIEW_TYPE_ABBREVIATION_HEADER -> HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_formula_abbrevitation_header, parent, false)
            )
            VIEW_TYPE_ABBREVIATION -> AbbreviationViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_formula_abbrevitation, parent, false)
            )
            else -> throw IllegalArgumentException("No viewType found for $viewType")
        }

    override fun onBindViewHolder(holder: FormulaItemViewHolder, position: Int) {
        // Each cast trusts the view type picked for this position, and a mismatch would throw
        // ClassCastException. The header row has nothing to bind.
        when (holder) {
            is FormulaViewHolder -> holder.bind((items[position] as FormulaItems.Formula))
            is AbbreviationViewHolder -> holder.bind(
                items[position] as FormulaItems.Abbreviation,
                useMetricSystem
            )
            is HeaderViewHolder -> {}
            else -> throw IllegalArgumentException("No view holder found for position $position")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        private const val VIEW_TYPE_FORMULA = 1
        private const val VIEW_TYPE_ABBREVIATION_HEADER = 2
        private const val VIEW_TYPE_ABBREVIATION = 3
    }
}

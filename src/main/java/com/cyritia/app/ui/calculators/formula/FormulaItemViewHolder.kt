/*
 * Common base type, so the adapter can hold every kind of formula row.
 */
package com.cyritia.app.ui.calculators.formula

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class FormulaItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/*
 * Holds the fixed abbreviation header row, which needs no binding.
 */
package com.cyritia.app.ui.calculators.formula

import android.view.View

class HeaderViewHolder(itemView: View) : FormulaItemViewHolder(itemView)

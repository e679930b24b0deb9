/*
 * Holds the icon and description text views of one category row, looked up once when the row is
 * created so binding can set them directly.
 */
package com.cyritia.app.ui.materialgroups.categories

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyritia.app.R

class MaterialCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val iconView: TextView = view.findViewById(R.id.icon)
    val descriptionView: TextView = view.findViewById(R.id.description)
}

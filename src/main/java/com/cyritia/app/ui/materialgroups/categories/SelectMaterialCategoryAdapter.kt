/*
 * Turns category items into clickable rows that show the description and use the group id's name
 * as icon text, tinted with the color chosen for that name. A tap passes the row's id to the
 * listener.
 */
package com.cyritia.app.ui.materialgroups.categories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melsanor.apputils.appcompat.ui.tintBackground
import com.cyritia.app.R
import com.cyritia.app.ui.common.getCategoryColorRes
import com.cyritia.app.ui.materialgroups.CategoryItem
import com.cyritia.app.ui.materialgroups.MaterialGroup

class SelectMaterialCategoryAdapter(val listener: ClickListener) :
    RecyclerView.Adapter<MaterialCategoryViewHolder>() {

    /**
     * Assigning a new list does not refresh the rows by itself, so the caller must notify the
     * adapter after each assignment.
     */
    var items: List<CategoryItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialCategoryViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_material_category,
            parent,
            false
        )
        return MaterialCategoryViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: MaterialCategoryViewHolder, position: Int) {
        val item = items[position]

        holder.descriptionView.text = item.description
        holder.iconView.text = item.id.name

        val colorResource = getCategoryColorRes(item.id.name)
        holder.iconView.tintBackground(holder.itemView.context.getColor(colorResource))

        // A new listener is set on every bind, so a recycled row reports the id of the item it
        // currently shows, not the one it showed before.
        holder.itemView.setOnClickListener {
            listener.onGroupClicked(item.id)
        }
    }

    override fun getItemCount(): Int = items.count()

    interface ClickListener {
        fun onGroupClicked(id: MaterialGroup.GroupId)
    }
}

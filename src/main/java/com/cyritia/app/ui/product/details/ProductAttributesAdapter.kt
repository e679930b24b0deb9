/*
 * Shows product attributes in a RecyclerView, with one inflated row per attribute holding its
 * name, description and value. The list starts empty, and setAttributes replaces it whole, which
 * rebinds every row.
 */
package com.cyritia.app.ui.product.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyritia.app.R
import com.cyritia.repository.data.ProductAttribute

class ProductAttributesAdapter : RecyclerView.Adapter<ProductAttributesAdapter.ProductAttributesViewHolder>() {

    private var attributes: List<ProductAttribute> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductAttributesViewHolder {
        // The parent supplies the layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product_attributes, parent, false)
        return ProductAttributesViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductAttributesViewHolder, position: Int) {
        val attribute = attributes[position]
        val attributeName: TextView = holder.view.findViewById(R.id.attributeName)
        val attributeDescription: TextView = holder.view.findViewById(R.id.attributeDescription)
        val attributeValue: TextView = holder.view.findViewById(R.id.attributeValue)
        // A null name or description is shown as empty text, so a reused row never keeps the
        // previous attribute's text.
        attributeName.text = attribute.displayName ?: ""
        attributeDescription.text = attribute.description ?: ""
        // Null parts are dropped before the join: value "5" with unit "kg" gives "5 kg", a null
        // unit gives "5", and both null give empty text.
        attributeValue.text = listOfNotNull(attribute.value, attribute.unit).joinToString(" ")
    }

    override fun getItemCount(): Int {
        return attributes.size
    }

    fun setAttributes(attributes: List<ProductAttribute>) {
        this.attributes = attributes
        notifyDataSetChanged()
    }

    class ProductAttributesViewHolder(
        val view: View
    ): RecyclerView.ViewHolder(view)

}

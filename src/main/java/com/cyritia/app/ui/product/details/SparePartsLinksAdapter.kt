/*
 * Shows spare-parts links as a list of items, each with a text and an icon taken from resource ids
 * on the link, and forwards taps to a registered SparePartClickListener. setItems replaces the
 * whole list and refreshes all items. The listener is lateinit, so setClickListener must be called
 * before any item is tapped, or the tap throws.
 */
package com.cyritia.app.ui.product.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.R
import com.cyritia.app.data.SparePartsLink

class SparePartsLinksAdapter(
    val scale: Float
) : RecyclerView.Adapter<SparePartsLinksAdapter.LinksViewHolder>() {
    class LinksViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    private lateinit var listener: SparePartClickListener

    private var sparePartLinks = listOf<SparePartsLink>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinksViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.product_links_item, parent, false).apply {
            return LinksViewHolder(this)
        }
    }

    override fun onBindViewHolder(holder: LinksViewHolder, position: Int) {
        val sparePartsLink = sparePartLinks[position]

        val linkText = holder.view.findViewById<TextView>(R.id.linksText)
        val linkIcon = holder.view.findViewById<ImageView>(R.id.linksIcon)

        (20 * scale + 0.5f).toInt().also {
            // Only the first item gets a start margin and only the last gets an end margin,
            // padding the list's outer edges. With a single item, position 0 is also the last, but
            // only the start branch runs, so that item gets no end margin.
            if (position == 0) {
                (holder.view.layoutParams as MarginLayoutParams).also { params ->
                    params.marginStart = it
                    holder.view.layoutParams = params
                }
            } else if (position == sparePartLinks.size - 1) {
                (holder.view.layoutParams as MarginLayoutParams).also { params ->
                    params.marginEnd = it
                    holder.view.layoutParams = params
                }
            }
        }

        // The handler captures this binding's link, so rebinding a recycled view replaces it with
        // the new item's URL and type.
        holder.view.setOnClickListener {
            listener.sparePartClicked(sparePartsLink.url, sparePartsLink.linkType)
        }

        linkText.text = holder.view.resources.getText(sparePartsLink.textId)
        linkIcon.setImageResource(sparePartsLink.drawableId)
    }

    override fun getItemCount(): Int = sparePartLinks.size

    fun setClickListener(listener: SparePartClickListener) {
        this.listener = listener
    }

    fun setItems(attributes: List<SparePartsLink>) {
        sparePartLinks = attributes
        notifyDataSetChanged()
    }
}

/*
 * Shows ProductListView entries in a RecyclerView, one search_result_item row each, highlighting
 * the search term in three text fields. setItems replaces the whole list and rebinds every row.
 * The listener is lateinit, so setClickListener must be called before any row is tapped.
 * setHasOptionsMenuButton decides whether the overflow button forwards taps or is hidden, and it
 * takes effect only when rows are next bound.
 */
package com.cyritia.app.ui.product.common

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.R
import com.cyritia.app.data.ProductListView
import com.cyritia.app.ui.common.highlightWithYellow
import com.cyritia.app.ui.common.loadImage

class ProductListItemAdapter :
    RecyclerView.Adapter<ProductListItemAdapter.ProductSearchResultViewHolder>() {

    /**
     * Only the click handlers read this listener, so tapping a row before setClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ProductListItemClicklistener

    private var items: List<ProductListView> = listOf()

    private var searchTerm: String = ""

    private var hasMenuButton = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductSearchResultViewHolder =
        ProductSearchResultViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.search_result_item,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProductSearchResultViewHolder, position: Int) {
        val currentItem = items[position]

        // Each row gets a unique transition name built from its position, for example product3 at
        // position 3, so shared-element transitions can find it.
        holder.view.transitionName = "product$position"

        holder.view.findViewById<TextView>(R.id.gdg).run {
            highlightWithYellow(currentItem.gdgAndDescription, searchTerm)
        }

        holder.view.findViewById<TextView>(R.id.itemnumber).run {
            highlightWithYellow(currentItem.itemNumberOrEdp, searchTerm)
        }

        holder.view.findViewById<TextView>(R.id.designation).run {
            highlightWithYellow(currentItem.designationAndGrade, searchTerm)
        }

        holder.view.findViewById<TextView>(R.id.note).run {
            text = currentItem.note
            // The note view is hidden only when the note is null, so an empty note still takes up
            // a visible row.
            visibility = currentItem.note?.let { VISIBLE } ?: GONE
        }

        holder.view.findViewById<ConstraintLayout>(R.id.selectionBadge).run {
            visibility = if (currentItem.isSelection) VISIBLE else GONE
        }

        // Offline items never load their image link and show a fixed placeholder background and
        // icon instead.
        if (currentItem.isOnlineData)
            holder.view.findViewById<ImageView>(R.id.prodImage).run {
                loadImage(currentItem.imageLink)
            }
        else
            holder.view.findViewById<ImageView>(R.id.prodImage).run {
                setBackgroundResource(R.drawable.ic_rectangle_22)
                setImageResource(R.drawable.ic_iconoffline_24dp)
            }


        holder.view.setOnClickListener {
            listener.onProductListItemClicked(currentItem)
        }

        holder.view.findViewById<ImageButton>(R.id.overflowMenuButton).run {
            transitionName = "productOverflow$position"
            if (hasMenuButton) {
                // A tap on the overflow button reports the button itself as the view, while a long
                // press on the row reports the row.
                setOnClickListener { listener.onProductListItemLongClicked(it, currentItem) }
            } else {
                visibility = GONE
            }
        }

        holder.view.setOnLongClickListener {
            listener.onProductListItemLongClicked(it, currentItem)
            // Returning true marks the long click as consumed, so no ordinary click follows it.
            true
        }
    }

    fun setItems(items: List<ProductListView>, searchTerm: String) {
        this.items = items
        // The term is upper-cased once here, using the default locale, and every row is
        // highlighted with it.
        this.searchTerm = searchTerm.toUpperCase()
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ProductListItemClicklistener) {
        this.listener = listener
    }

    fun setHasOptionsMenuButton(hasMenuButton: Boolean) {
        this.hasMenuButton = hasMenuButton
    }

    class ProductSearchResultViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Shows a list of ProductTreeProduct rows in a RecyclerView. Each row gets a title, an image and a
 * selection badge. setItems swaps in a new list, and a click on a row reports its product to the
 * listener given through setClickListener.
 */
package com.cyritia.app.ui.producttree

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.R
import com.cyritia.app.ui.common.loadImage
import com.cyritia.repository.data.ProductTreeProduct

class ProductTreeProductItemAdapter: RecyclerView.Adapter<ProductTreeProductItemAdapter.ProductSearchResultViewHolder>() {

    private var items = listOf<ProductTreeProduct>()
    /**
     * setClickListener must run before any row is clicked; reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ProductTreeProductItemClickListener

    class ProductSearchResultViewHolder(val view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSearchResultViewHolder {
        return ProductSearchResultViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.product_tree_product_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: ProductSearchResultViewHolder, position: Int) {
        val item = this.items[position]
        // Built from the adapter position, so row 3 gets "product3", and the name moves to a
        // different product when the list is replaced.
        val transitionName = "product" + position

        holder.view.transitionName = transitionName

        holder.view.findViewById<TextView>(R.id.designation).text = item.title
        // The badge is shown or hidden on every bind, so a recycled row never keeps the badge
        // state of its previous item.
        holder.view.findViewById<View>(R.id.selectionBadge).isVisible = item.isSelection
        holder.view.findViewById<ImageView>(R.id.prodImage).loadImage(item.imageUrl)

        holder.view.setOnClickListener {
            this.listener.onProductListItemClicked(item)
        }
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing, so row positions and
     * transition names start afresh.
     */
    fun setItems(items: List<ProductTreeProduct>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ProductTreeProductItemClickListener) {
        this.listener = listener
    }
}

/*
 * Shows a list of image URLs as pages, one image per item, each loaded with Picasso. setImageUrls
 * replaces the whole list and refreshes every item. Binding also sets horizontal margins scaled by
 * the factor given at construction.
 */
package com.cyritia.app.ui.product.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.R
import com.squareup.picasso.Picasso

class ProductViewPagerAdapter(val scale: Float) :
    RecyclerView.Adapter<ProductViewPagerAdapter.ProductImageViewHolder>() {

    class ProductImageViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    private var imageUrls = listOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.product_image, parent, false).apply {
            return ProductImageViewHolder(this)
        }
    }

    /**
     * Each margin is 20 times scale, rounded by adding 0.5 and truncating: with scale 2.625 that
     * is 52.5 + 0.5 = 53 pixels on both sides.
     */
    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        val imageView = holder.view.findViewById<ImageView>(R.id.prodImagePager)
        (20 * scale + 0.5f).toInt().let {
            (holder.view.layoutParams as MarginLayoutParams).also { params ->
                params.marginStart = it
                params.marginEnd = it
                holder.view.layoutParams = params
            }
        }

        // The Picasso load is deferred by posting it to the image view, so it runs after the
        // layout change above is queued.
        imageView.post {
            Picasso.get()
                .load(imageUrls[position])
                .into(imageView)
        }
    }

    override fun getItemCount(): Int = imageUrls.size

    fun setImageUrls(images: List<String>) {
        imageUrls = images
        notifyDataSetChanged()
    }
}

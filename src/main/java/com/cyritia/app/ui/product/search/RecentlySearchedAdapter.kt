/*
 * Shows a list of strings as recycled rows, each with a text and a remove button, and passes row
 * taps and remove taps to an outside listener. setItems swaps the whole list and redraws every
 * row. setClickListener must be called before the first tap, because the listener is only read
 * when a click happens.
 */
package com.cyritia.app.ui.product.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.R

class RecentlySearchedAdapter :
    RecyclerView.Adapter<RecentlySearchedAdapter.RecentlySearchedViewHolder>() {

    class RecentlySearchedViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    private var items: List<String> = emptyList()
    private lateinit var listener: RecentlySearchedClicklistener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentlySearchedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.recently_searched_item, parent, false)
        return RecentlySearchedViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Both click handlers are set again on every bind, so a recycled row reports the string and
     * position of the item it now shows.
     */
    override fun onBindViewHolder(holder: RecentlySearchedViewHolder, position: Int) {
        val item = items[position]
        val recentlySearchedText: TextView = holder.view.findViewById(R.id.recentlySearchedText)
        val removeSearchButton: ImageButton = holder.view.findViewById(R.id.removeSearchButton)
        recentlySearchedText.text = item
        holder.view.setOnClickListener { listener.onRecentlySearchedItemClicked(item) }
        removeSearchButton.setOnClickListener {
            listener.onRecentlySearchedItemRemoved(item, position = position)
        }
    }

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setClickListener(listener: RecentlySearchedClicklistener) {
        this.listener = listener
    }
}

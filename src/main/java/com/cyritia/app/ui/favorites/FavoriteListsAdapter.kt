/*
 * Lists favorite lists in a RecyclerView and shows a checkmark on each list whose id appears in
 * selectedItems. Assigning items or selectedItems redraws every row. Each row stores its list in
 * the view tag. One shared click handler reads the tag back and forwards the list to the listener
 * set through setClickListener.
 */
package com.cyritia.app.ui.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyritia.app.databinding.FragmentFavoriteListSelectItemBinding
import com.cyritia.repository.data.FavoriteList

class FavoriteListsAdapter: RecyclerView.Adapter<FavoriteListsAdapter.ViewHolder>() {

    var items: List<FavoriteList> = emptyList()
        set(value) {
            field = value
            // Any assignment rebinds all rows, even when only one list changed.
            notifyDataSetChanged()
        }

    var selectedItems: List<FavoriteList> = emptyList()
        set(value) {
            field = value
            // Changing the selection also triggers a full rebind, so the checkmarks are recomputed
            // for every row.
            notifyDataSetChanged()
        }

    /**
     * setClickListener must be called before the first row is tapped, or reading this lateinit
     * property throws.
     */
    private lateinit var listener: FavoriteListsClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentFavoriteListSelectItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], selectedItems)
    }

    fun setClickListener(listener: FavoriteListsClickListener) {
        this.listener = listener
    }

    fun addSelectedItem(item: FavoriteList) {

    }

    fun removeSelectedItem(item: FavoriteList) {

    }

    inner class ViewHolder(private val binding: FragmentFavoriteListSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FavoriteList, selected: List<FavoriteList>) {
            // Lists are matched by id, not by instance
            binding.checkmark.visibility =
                if (selected.map { it.id }.contains(item.id)) View.VISIBLE else View.GONE
            binding.titleView.text = item.name

            binding.root.apply {
                // mOnClickListener casts this tag back to FavoriteList, so the tag must stay set
                // to the row's list.
                tag = item
                setOnClickListener(mOnClickListener)
            }
        }
    }

    private val mOnClickListener = View.OnClickListener { view ->
        val model = view.tag as FavoriteList
        listener.onFavoriteListClick(model)
    }
}

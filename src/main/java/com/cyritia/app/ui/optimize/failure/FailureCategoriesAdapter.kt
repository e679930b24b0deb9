/*
 * Shows a RecyclerView list of failure categories for one tool type, with a header row. Callers
 * set items to a list of FailureListItems. getItemViewType maps each entry to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in, so a row's
 * holder class follows its item's class. Tapping a category row passes its Failure to the
 * ClickListener.
 */
package com.cyritia.app.ui.optimize.failure

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.R
import com.cyritia.app.ui.optimize.Failure
import com.cyritia.app.ui.optimize.ToolType
import com.cyritia.app.ui.optimize.failure.FailureViewHolders.FailureCategoryViewHolder
import com.cyritia.app.ui.optimize.failure.FailureViewHolders.HeaderViewHolder
import com.cyritia.app.ui.optimize.getCategoryIconRes
import com.cyritia.app.ui.optimize.getStringRes

class FailureCategoriesAdapter(
    val listener: ClickListener,
    val toolType: ToolType
) : RecyclerView.Adapter<FailureViewHolders>() {
    /**
     * Every callback reads this list by position, so its order is the on-screen order; [Header,
     * Category(a)] puts the header at position 0.
     */
    var items: List<FailureListItems> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FailureViewHolders {

        return when (viewType) {
            VIEW_TYPE_HEADER ->
                HeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_two_line_header, parent, false)
                )
            VIEW_TYPE_CATEGORY ->
                FailureCategoryViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_failure_category, parent, false)
                )
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: FailureViewHolders, position: Int) {
        if (holder is FailureCategoryViewHolder) {
            // The cast holds because this holder type is created only for positions whose item is
            // a Category.
            val item = items[position] as FailureListItems.Category
            val failure = item.failure
            val title =
                holder.iconView.context.getString(failure.mode.getStringRes())
            val icon =
                holder.iconView.context.getDrawable(failure.mode.getCategoryIconRes(toolType).iconRes)

            // Lower-cases the whole title, then upper-cases its first letter, so "BAD EDGE"
            // becomes "Bad edge".
            holder.failureTextView.text = title.toLowerCase().capitalize()
            holder.iconView.setImageDrawable(icon)
            holder.itemView.setOnClickListener {
                listener.onFailureClicked(failure)
            }
        } else if (holder is HeaderViewHolder) {

            holder.textView.text =
                holder.itemView.context.getString(R.string.tool_optimizer_failure_list_title)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch; the two subclasses of the sealed FailureListItems make this
        // when exhaustive.
        return when (items[position]) {
            is FailureListItems.Header -> VIEW_TYPE_HEADER
            is FailureListItems.Category -> VIEW_TYPE_CATEGORY
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface ClickListener {
        fun onFailureClicked(failure: Failure)
    }

    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_CATEGORY = 2
    }
}

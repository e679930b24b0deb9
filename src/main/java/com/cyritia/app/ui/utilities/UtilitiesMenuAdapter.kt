package com.cyritia.app.ui.utilities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.databinding.UtilityItemBinding

class UtilitiesMenuAdapter(
  private val items: List<UtilityMenuItem>
) : RecyclerView.Adapter<UtilitiesMenuAdapter.UtilitiesViewHolder>() {
  private lateinit var binding: UtilityItemBinding
  private lateinit var listener: UtilityMenuListener

  /**
   * The binding field is overwritten each time a holder is created, so it points at the last
   * inflated row; onBindViewHolder binds each holder's own row instead.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UtilitiesViewHolder {
    binding = UtilityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return UtilitiesViewHolder(binding.root)
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: UtilitiesViewHolder, position: Int) {
    with(items[position]) {
      // Set unique transition name for each item
      holder.view.transitionName = "transitionName$position"

      UtilityItemBinding.bind(holder.view).apply {
        icon.setBackgroundResource(this@with.icon)
        title.text = this@with.title
        text.text = this@with.text
        // A null accessoryIcon leaves the image view unchanged rather than clearing it.
        accessoryIcon?.let {
          accessibilityIcon.setImageResource(it)
        }
        button.setOnClickListener {
          listener.onClick(holder.view, this@with)
        }
      }
    }
  }

  /**
   * Must be called before any row is bound and clicked, or the lateinit listener throws.
   */
  fun setUtilityListener(utilityListener: UtilityMenuListener) {
    listener = utilityListener
  }

  class UtilitiesViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}

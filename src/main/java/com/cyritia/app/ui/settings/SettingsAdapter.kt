/*
 * Shows a list of SettingView items as rows, each with a label, an icon and an external icon that
 * is visible only when the item has an external path. setItems replaces the whole list and redraws
 * every row. setClickListener supplies the receiver that gets the item of each tapped row. The
 * listener must be set before any row is tapped, because the click handler reads the lateinit
 * field when the tap happens.
 */
package com.cyritia.app.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyritia.app.R
import com.cyritia.app.data.SettingView

class SettingsAdapter : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until setItems is called.
     */
    private var settings: List<SettingView> = listOf()
    private lateinit var listener: SettingsClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.settings_item, parent, false)
        return SettingsViewHolder(view)
    }


    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {

        val setting = settings[position]

        val label = holder.view.findViewById<TextView>(R.id.settingsLabel)
        val icon = holder.view.findViewById<ImageView>(R.id.settingsIcon)
        val externalIcon = holder.view.findViewById<ImageView>(R.id.settingsExternalIcon)


        // The listener is set again on every bind, so a recycled view reports the item now at its
        // position and not the one it showed before.
        holder.view.setOnClickListener {

            listener.onClick(setting)
        }


        // labelId and iconId are resource ids, resolved through the row's resources.
        label.text =
            holder.view.resources.getText(setting.labelId)

        icon.setImageResource(setting.iconId)

        // Shown only for a setting with externalPath, and hidden otherwise, so a recycled view
        // does not keep the external icon.
        if (setting.externalPath != null) {
            externalIcon.visibility = View.VISIBLE
        } else {
            externalIcon.visibility = View.GONE
        }

    }


    override fun getItemCount() = settings.size

    fun setClickListener(listener: SettingsClickListener) {

        this.listener = listener
    }


    fun setItems(settings: List<SettingView>) {

        this.settings = settings

        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged()
    }


    class SettingsViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}

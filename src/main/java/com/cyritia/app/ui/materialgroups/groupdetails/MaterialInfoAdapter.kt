/*
 * Shows a fixed list of material groups in a RecyclerView and picks each row's layout from the
 * group's calibration type. getItemViewType maps that type to a companion constant.
 * onCreateViewHolder then inflates a plain row for None and a row with a value field for HRC and
 * Rm. onBindViewHolder passes the group and the unit and region flags to whichever holder was
 * created.
 */
package com.cyritia.app.ui.materialgroups.groupdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.R
import com.cyritia.app.ui.materialgroups.MaterialGroup

class MaterialInfoAdapter(
    private val items: List<MaterialGroup>,
    private val useMetric: Boolean,
    private val selectedCultureIsNafta: Boolean
) : RecyclerView.Adapter<MaterialInfoViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The when covers every CalibrationType, so it only ever returns one of the three
        // constants that onCreateViewHolder handles.
        return when (items[position].calibrationType) {
            MaterialGroup.CalibrationType.None -> VIEW_TYPE_NO_VALUE
            MaterialGroup.CalibrationType.HRC -> VIEW_TYPE_HRC_VALUE
            MaterialGroup.CalibrationType.Rm -> VIEW_TYPE_RM_VALUE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialInfoViewHolder {
        return when (viewType) {
            VIEW_TYPE_NO_VALUE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.material_info_item, parent,
                        false
                    )
                NoValueViewHolder(view)
            }

            // HRC and Rm share one layout and holder, and the holder picks the text from the
            // group's calibration type.
            VIEW_TYPE_HRC_VALUE, VIEW_TYPE_RM_VALUE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.material_info_value_item, parent, false)
                ValueViewHolder(view)
            }

            else -> throw IllegalArgumentException("No viewType found for $viewType")
        }
    }

    /**
     * useMetric goes only to ValueViewHolder, because a no-value row has no number to format.
     */
    override fun onBindViewHolder(holder: MaterialInfoViewHolder, position: Int) {
        when (holder) {
            is ValueViewHolder -> {
                holder.bind(
                    group = items[position],
                    useMetric = useMetric,
                    selectedCultureIsNafta = selectedCultureIsNafta
                )
            }

            is NoValueViewHolder -> {
                holder.bind(
                    group = items[position],
                    selectedCultureIsNafta = selectedCultureIsNafta
                )
            }

            else -> throw IllegalArgumentException("No view holder found for position $position")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * These values must stay distinct and match the branches in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_NO_VALUE = 1
        private const val VIEW_TYPE_HRC_VALUE = 2
        private const val VIEW_TYPE_RM_VALUE = 3
    }
}

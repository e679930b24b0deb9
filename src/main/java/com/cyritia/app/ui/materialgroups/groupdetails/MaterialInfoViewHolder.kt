/*
 * Common base type that lets one adapter hold both row holders.
 */
package com.cyritia.app.ui.materialgroups.groupdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class MaterialInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

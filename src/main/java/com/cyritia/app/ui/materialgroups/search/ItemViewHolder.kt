/*
 * Sealed base view holder built from a view binding's root.
 */
package com.cyritia.app.ui.materialgroups.search

import androidx.viewbinding.ViewBinding

import com.melsanor.apputils.recyclerview.ViewHolder

sealed class ItemViewHolder(binding: ViewBinding) : ViewHolder(binding.root)

/*
 * Sealed base view holder built from a view binding's root view.
 */
package com.cyritia.app.ui.producttree.filter

import androidx.viewbinding.ViewBinding
import com.melsanor.apputils.recyclerview.ViewHolder

sealed class ItemChildViewFilterHolder(binding: ViewBinding) : ViewHolder(binding.root)

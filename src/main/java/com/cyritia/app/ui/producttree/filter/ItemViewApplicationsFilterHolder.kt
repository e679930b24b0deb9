/*
 * Sealed base for application view holders, built from the binding's root view.
 */
package com.cyritia.app.ui.producttree.filter

import androidx.viewbinding.ViewBinding
import com.melsanor.apputils.recyclerview.ViewHolder

sealed class ItemViewApplicationsFilterHolder(binding: ViewBinding) : ViewHolder(binding.root)

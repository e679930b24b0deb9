package com.cyritia.app.ui.producttree

import androidx.viewbinding.ViewBinding
import com.melsanor.apputils.recyclerview.ViewHolder

/**
 * Sealed base for product tree row holders, built on a binding's root.
 */
internal sealed class ItemViewHolder(
    binding: ViewBinding
) : ViewHolder(binding.root)

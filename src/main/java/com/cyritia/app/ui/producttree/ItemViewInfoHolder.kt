package com.cyritia.app.ui.producttree

import androidx.viewbinding.ViewBinding
import com.melsanor.apputils.recyclerview.ViewHolder

/**
 * Sealed base for info row holders such as the count and filter rows.
 */
internal sealed class ItemViewInfoHolder(
    binding: ViewBinding
) : ViewHolder(binding.root)

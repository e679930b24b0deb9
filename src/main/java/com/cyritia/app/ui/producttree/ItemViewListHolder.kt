package com.cyritia.app.ui.producttree

import androidx.viewbinding.ViewBinding
import com.melsanor.apputils.recyclerview.ViewHolder

/**
 * Sealed holder base that wraps a view binding's root view.
 */
internal sealed class ItemViewListHolder(
    binding: ViewBinding
) : ViewHolder(binding.root)

/*
 * Common base holder for description rows, built on the binding's root view.
 */
package com.cyritia.app.ui.producttree.info

import androidx.viewbinding.ViewBinding

import com.melsanor.apputils.recyclerview.ViewHolder

sealed class ItemViewDescriptionHolder(binding: ViewBinding) : ViewHolder(binding.root)

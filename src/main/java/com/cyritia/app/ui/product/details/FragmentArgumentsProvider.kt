/*
 * Supplies the fragment's arguments Bundle as a function and throws IllegalStateException when the
 * fragment has no arguments.
 */
package com.cyritia.app.ui.product.details

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        this.fragment.arguments ?: error("Fragment $fragment has null arguments")
}

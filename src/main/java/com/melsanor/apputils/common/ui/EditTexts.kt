/*
 * Helpers for an EditText: one tracked TextWatcher stored in a view tag, and a max-length setter
 * that rebuilds the filter array.
 */
@file:JvmName("EditTexts")

package com.melsanor.apputils.common.ui

import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.melsanor.apputils.common.R

var EditText.textWatcher: TextWatcher?
    get() {
        return getTag(R.id.tag_text_watcher) as TextWatcher?
    }
    set(value) {
        // Detach the previous watcher before the tag is overwritten.
        textWatcher?.let(::removeTextChangedListener)
        value?.let(::addTextChangedListener)
        setTag(R.id.tag_text_watcher, value)
    }

/**
 * Sets or removes the maximum input length filter from this [EditText].
 */
fun EditText.setInputMaxLength(maxLength: Int) {
    val filters = filters.toMutableList()
    for (i in filters.indices.reversed()) {
        when (filters[i]) {
            is InputFilter.LengthFilter -> filters.removeAt(i)
        }
    }
    // All earlier LengthFilters were removed, so a maxLength of 0 or less just clears the limit.
    if (maxLength > 0) {
        filters += InputFilter.LengthFilter(maxLength)
    }

    this.filters = filters.toTypedArray()
}

/*
 * Orders two values by Culture name; each argument is cast to Culture, so any other type throws
 * ClassCastException.
 */
package com.cyritia.repository

import com.cyritia.repository.data.Culture
import java.util.Comparator
import kotlin.comparisons.compareValues

class `SecoRepository$getCultures$$inlined$sortedBy$1`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as Culture).name, (b as Culture).name)
}

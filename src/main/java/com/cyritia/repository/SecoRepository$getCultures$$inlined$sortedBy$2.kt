/*
 * Compares two elements by their Culture name with compareValues; passing anything that is not a
 * Culture fails with ClassCastException.
 */
package com.cyritia.repository

import com.cyritia.repository.data.Culture
import java.util.Comparator
import kotlin.comparisons.compareValues

class `SecoRepository$getCultures$$inlined$sortedBy$2`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as Culture).name, (b as Culture).name)
}

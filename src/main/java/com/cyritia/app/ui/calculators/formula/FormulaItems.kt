/*
 * Item kinds shown in the formula sheet, parcelable so that a list of them can be passed in
 * fragment arguments. Formula pairs a text with an image, Abbreviation has an optional unit, and
 * the header carries no data.
 */
package com.cyritia.app.ui.calculators.formula

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.cyritia.app.ui.calculators.data.Unit

import kotlinx.android.parcel.Parcelize

sealed class FormulaItems : Parcelable {
    @Parcelize
    data class Formula(@StringRes val descriptionId: Int, @DrawableRes val drawableId: Int) :
        FormulaItems()

    @Parcelize
    data class Abbreviation(
        @StringRes val abbreviationRes: Int,
        @StringRes val descriptionRes: Int,
        val unit: Unit? = null
    ) : FormulaItems()

    @Parcelize
    object AbbreviationHeader : FormulaItems()
}

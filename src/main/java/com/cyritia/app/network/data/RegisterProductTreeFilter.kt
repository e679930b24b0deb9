/*
 * Pairs a filter type with its value, mapped to the JSON keys "Type" and "Value" and parcelable on
 * Android.
 */
package com.cyritia.app.network.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RegisterProductTreeFilter(
    @SerialName("Type")
    val type: String,
    @SerialName("Value")
    val value: String
): Parcelable {
}

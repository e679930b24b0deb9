/*
 * Holds one product entry with an item number, a title, an optional image URL and a selection
 * flag, and converts it to and from an Android Parcel. createFromParcel must read the fields in
 * the same order that writeToParcel writes them.
 */
package com.cyritia.repository.data

import android.os.Parcel
import android.os.Parcelable

data class ProductTreeProduct(
    val itemNumber: String,
    val title: String,
    val imageUrl: String? = null,
    val isSelection: Boolean
) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(itemNumber)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeInt(if(isSelection) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ProductTreeProduct>
    {
        override fun createFromParcel(parcel: Parcel): ProductTreeProduct
        {
            // Reads the fields in write order. The two non-null strings use !!, so a null in
            // either slot throws.
            return ProductTreeProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ProductTreeProduct?>
        {
            return arrayOfNulls(size)
        }
    }
}

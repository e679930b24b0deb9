/*
 * Holds a name, a selection flag and an integer code, and passes them through a Parcel:
 * writeToParcel writes the name, then the flag as 1 or 0, then the code, and CREATOR must read
 * them back in that same order.
 */
package com.cyritia.app.ui.common

import android.os.Parcel
import android.os.Parcelable

data class ItemListDialogItem(val name: String, val isSelected: Boolean, val code: Int = 0) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(code)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemListDialogItem> {
            override fun createFromParcel(parcel: Parcel): ItemListDialogItem =
                ItemListDialogItem(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt())

            override fun newArray(size: Int): Array<ItemListDialogItem?> = arrayOfNulls(size)
        }
    }

}

/*
 * Enumerates product-tree categories, each with an integer key, and makes them Parcelable by
 * writing only the constant's name.
 */
package com.cyritia.app.ui.calculators.data

import android.os.Parcel
import android.os.Parcelable

enum class ProductTreeTypes(var key: Int) : Parcelable {
    TURNING(6880),
    MILLING(6878),
    HOLEMAKING(6882),
    THREADING(6884),
    TOOLING_SYSTEMS(6886),
    UNKNOWN(0);

    companion object CREATOR : Parcelable.Creator<ProductTreeTypes> {
        override fun createFromParcel(parcel: Parcel): ProductTreeTypes {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and !!
            // throws if the string read is null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductTreeTypes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }
}

/*
 * A named grade with lists of alternatives and resolutions, which can be written to and read from
 * a Parcel. Failure writes each grade inline and reads it back through CREATOR.
 */
package com.cyritia.app.ui.optimize

import android.os.Parcel
import android.os.Parcelable

data class Grade(
    val name: String,
    val alternatives: List<String>,
    val resolutions: List<String>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Grade> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Name first, then alternatives, then resolutions; createFromParcel depends on this
            // order.
            writeString(name)
            writeStringList(alternatives)
            writeStringList(resolutions)
        }
    }

    class Creator : Parcelable.Creator<Grade> {
        override fun createFromParcel(source: Parcel): Grade {
            // The arguments run in the order the fields were written, so each list lands back in
            // its own field.
            return Grade(source.readString()!!, source.createStringArrayList()!!, source.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<Grade?> {
            return arrayOfNulls(size)
        }
    }
}

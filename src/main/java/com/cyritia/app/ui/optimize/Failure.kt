/*
 * Describes a failure mode with its text and grades, and moves it between components through a
 * Parcel. writeToParcel and the Creator must agree on field order, since a Parcel keeps no field
 * names.
 */
package com.cyritia.app.ui.optimize

import android.os.Parcel
import android.os.Parcelable

data class Failure(
    val mode: FailureMode,
    val description: String,
    val grades: List<Grade>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Failure> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is mode name, description, grade count, then each grade inline; the Creator reads in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(mode.name)
            writeString(description)
            writeInt(grades.size)
            grades.forEach { it.writeToParcel(parcel, 0) }
        }
    }
    class Creator : Parcelable.Creator<Failure> {
        override fun createFromParcel(source: Parcel): Failure {
            return Failure(
                mode = FailureMode.valueOf(source.readString()!!),
                description = source.readString()!!,
                grades = mutableListOf<Grade>().apply {
                    // The count written first tells how many grades follow. A count of zero gives
                    // an empty list.
                    repeat(source.readInt()) {
                        add(Grade.CREATOR.createFromParcel(source))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Failure?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one material group, with its reference materials, optional Rm and HRC values and
 * calibration type, and serializes it by hand through Android's Parcelable. writeToParcel writes
 * every field in one fixed order, and Creator.createFromParcel reads them back in that same order,
 * so the two must change together. The nested types write themselves inline into the same parcel
 * and have their own creators. Each nullable Int or nested object is preceded by an int flag: 1
 * when present, 0 when null.
 */
package com.cyritia.app.ui.materialgroups

import android.os.Parcel
import android.os.Parcelable

data class MaterialGroup(
    val groupId: GroupId,
    val isoDescription: String?,
    val name: String,
    val shortDescr: String,
    val refMaterial: RefMaterial,
    val refMaterialNafta: RefMaterial,
    val sortOrder: Int,
    val rm: RmValue?,
    val hrc: HrcValue?,
    val calibrationType: CalibrationType,
    val rmImperial: RmValue?,
) : Parcelable {

    data class GroupId(val name: String) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        class Creator : Parcelable.Creator<GroupId> {
            // name is non-null when written, so the !! holds for parcels written by writeToParcel
            // above.
            override fun createFromParcel(parcel: Parcel) = GroupId(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<GroupId?>(size)
        }
    }

    data class RefMaterial(
        val name: String?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        class Creator : Parcelable.Creator<RefMaterial> {
            // Unlike GroupId, a null name is read back as null.
            override fun createFromParcel(parcel: Parcel) = RefMaterial(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<RefMaterial?>(size)
        }
    }

    data class RmValue(val nom: Int?) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The presence flag comes first. nom = 42 writes 1 then 42, while nom = null writes
            // only 0, so the reader must check the flag before reading a value.
            dest.writeInt(nom?.let { 1 } ?: 0)
            nom?.let { dest.writeInt(it) }
        }

        class Creator : Parcelable.Creator<RmValue> {
            override fun createFromParcel(parcel: Parcel) =
                RmValue(if (parcel.readInt() != 0) parcel.readInt() else null)

            override fun newArray(size: Int) = arrayOfNulls<RmValue?>(size)
        }
    }

    data class HrcValue(val min: Int?, val max: Int?, val nom: Int?) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        override fun describeContents(): Int = 0

        /**
         * Writes three flag/value pairs in min, max, nom order. For example, HrcValue(null, 60,
         * null) writes 0, 1, 60, 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(min?.let { 1 } ?: 0)
            min?.let { dest.writeInt(it) }
            dest.writeInt(max?.let { 1 } ?: 0)
            max?.let { dest.writeInt(it) }
            dest.writeInt(nom?.let { 1 } ?: 0)
            nom?.let { dest.writeInt(it) }
        }

        class Creator : Parcelable.Creator<HrcValue> {
            /**
             * Kotlin evaluates arguments left to right, so each flag read is paired with its own
             * value in min, max, nom order.
             */
            override fun createFromParcel(parcel: Parcel) = HrcValue(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
            )

            override fun newArray(size: Int) = arrayOfNulls<HrcValue?>(size)
        }
    }

    enum class CalibrationType {
        None,
        HRC,
        Rm,
        ;
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here must match the argument order in Creator.createFromParcel exactly.
     * Swapping two fields misaligns every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            groupId.writeToParcel(this, 0)
            writeString(isoDescription)
            writeString(name)
            writeString(shortDescr)
            refMaterial.writeToParcel(this, 0)
            refMaterialNafta.writeToParcel(this, 0)
            writeInt(sortOrder)
            // The outer flag says whether rm exists, and RmValue then adds its own flag for nom.
            // rm = RmValue(null) writes 1, 0, while rm = null writes only 0.
            rm?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            hrc?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            // Stored by constant name and restored with valueOf, which throws on any name not in
            // CalibrationType.
            writeString(calibrationType.name)
            rmImperial?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<MaterialGroup> {
        override fun createFromParcel(parcel: Parcel) = MaterialGroup(
            GroupId.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            RefMaterial.CREATOR.createFromParcel(parcel),
            RefMaterial.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            if (parcel.readInt() != 0) RmValue.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) HrcValue.CREATOR.createFromParcel(parcel) else null,
            CalibrationType.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) RmValue.CREATOR.createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int) = arrayOfNulls<MaterialGroup?>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

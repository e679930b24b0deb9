/*
 * Carries the five arguments of the compare geometry result screen and moves them in and out of a
 * Bundle, using keys that equal the property names. toBundle writes each value with the matching
 * typed put call. fromBundle reads them back strictly: every key must be present and every String
 * must be non-null, or it throws IllegalArgumentException. A Bundle built by toBundle therefore
 * always converts back to an equal instance.
 */
package com.cyritia.app.ui.compare

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * As a data class, two instances are equal only when all five fields match, which makes a round
 * trip through a Bundle comparable.
 */
data class CompareGeometryResultFragmentArgs(
        val supplierId: Int,
        val geometry: String,
        val material: String,
        val geometryType: String,
        val geometryApplication: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("supplierId", this.supplierId)
        result.putString("geometry", this.geometry)
        result.putString("material", this.material)
        result.putString("geometryType", this.geometryType)
        result.putString("geometryApplication", this.geometryApplication)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareGeometryResultFragmentArgs {
            // The class loader is set before any read, so any unparcelling the reads trigger uses
            // the loader that loaded this class.
            bundle.classLoader = CompareGeometryResultFragmentArgs::class.java.classLoader
            val __supplierId : Int
            // getInt returns 0 for a missing key, so containsKey is the only way to tell an absent
            // supplierId from a stored 0.
            if (bundle.containsKey("supplierId")) {
                __supplierId = bundle.getInt("supplierId")
            } else {
                throw IllegalArgumentException("Required argument \"supplierId\" is missing and does not have an android:defaultValue")
            }
            val __geometry : String?
            if (bundle.containsKey("geometry")) {
                __geometry = bundle.getString("geometry")
                // A key that is present but holds null is rejected the same way as a missing key,
                // because the property type is non-null.
                if (__geometry == null) {
                    throw IllegalArgumentException("Argument \"geometry\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"geometry\" is missing and does not have an android:defaultValue")
            }
            val __material : String?
            if (bundle.containsKey("material")) {
                __material = bundle.getString("material")
                if (__material == null) {
                    throw IllegalArgumentException("Argument \"material\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"material\" is missing and does not have an android:defaultValue")
            }
            val __geometryType : String?
            if (bundle.containsKey("geometryType")) {
                __geometryType = bundle.getString("geometryType")
                if (__geometryType == null) {
                    throw IllegalArgumentException("Argument \"geometryType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"geometryType\" is missing and does not have an android:defaultValue")
            }
            val __geometryApplication : String?
            if (bundle.containsKey("geometryApplication")) {
                __geometryApplication = bundle.getString("geometryApplication")
                if (__geometryApplication == null) {
                    throw IllegalArgumentException("Argument \"geometryApplication\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"geometryApplication\" is missing and does not have an android:defaultValue")
            }
            // The arguments go in the same order as the constructor parameters, so the first value
            // read becomes supplierId.
            return CompareGeometryResultFragmentArgs(__supplierId, __geometry, __material, __geometryType, __geometryApplication)
        }
    }
}

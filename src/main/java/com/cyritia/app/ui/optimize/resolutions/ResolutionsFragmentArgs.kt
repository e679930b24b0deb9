/*
 * Converts the two required navigation arguments, a Failure and a ToolType, to and from a Bundle.
 * toBundle writes them under the keys "failure" and "toolType", and fromBundle reads them back
 * under the same keys. Each value is stored as Parcelable if its type implements that interface,
 * otherwise as Serializable. A type that is neither throws UnsupportedOperationException in both
 * directions. fromBundle throws IllegalArgumentException for a missing key or a null value, so any
 * instance it returns holds two non-null values.
 */
package com.cyritia.app.ui.optimize.resolutions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ResolutionsFragmentArgs(
    val failure: com.cyritia.app.ui.optimize.Failure,
    val toolType: com.cyritia.app.ui.optimize.ToolType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is written with
        // putParcelable. The cast in each branch cannot fail because that branch is chosen by the
        // same type check.
        if (Parcelable::class.java.isAssignableFrom(com.cyritia.app.ui.optimize.Failure::class.java)) {
            result.putParcelable("failure", this.failure as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.cyritia.app.ui.optimize.Failure::class.java)) {
            result.putSerializable("failure", this.failure as Serializable)
        } else {
            throw UnsupportedOperationException(com.cyritia.app.ui.optimize.Failure::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(com.cyritia.app.ui.optimize.ToolType::class.java)) {
            result.putParcelable("toolType", this.toolType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.cyritia.app.ui.optimize.ToolType::class.java)) {
            result.putSerializable("toolType", this.toolType as Serializable)
        } else {
            throw UnsupportedOperationException(com.cyritia.app.ui.optimize.ToolType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ResolutionsFragmentArgs {
            // Pointing the bundle at this class's loader lets the get calls below unparcel the
            // app's own Failure and ToolType classes.
            bundle.classLoader = ResolutionsFragmentArgs::class.java.classLoader
            val __failure : com.cyritia.app.ui.optimize.Failure?
            if (bundle.containsKey("failure")) {
                if (Parcelable::class.java.isAssignableFrom(com.cyritia.app.ui.optimize.Failure::class.java) || Serializable::class.java.isAssignableFrom(com.cyritia.app.ui.optimize.Failure::class.java)) {
                    // get returns the value in whatever form toBundle stored it, Parcelable or
                    // Serializable, so one cast covers both cases. A value of some other type
                    // under this key makes the cast throw ClassCastException.
                    __failure = bundle.get("failure") as com.cyritia.app.ui.optimize.Failure?
                    if (__failure == null) {
                        throw IllegalArgumentException("Argument \"failure\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(com.cyritia.app.ui.optimize.Failure::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"failure\" is missing and does not have an android:defaultValue")
            }
            val __toolType : com.cyritia.app.ui.optimize.ToolType?
            if (bundle.containsKey("toolType")) {
                if (Parcelable::class.java.isAssignableFrom(com.cyritia.app.ui.optimize.ToolType::class.java) || Serializable::class.java.isAssignableFrom(com.cyritia.app.ui.optimize.ToolType::class.java)) {
                    __toolType = bundle.get("toolType") as com.cyritia.app.ui.optimize.ToolType?
                    if (__toolType == null) {
                        throw IllegalArgumentException("Argument \"toolType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(com.cyritia.app.ui.optimize.ToolType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"toolType\" is missing and does not have an android:defaultValue")
            }
            // Both locals have passed the key check and the null check by this point, so they are
            // smart-cast to the non-null constructor parameters.
            return ResolutionsFragmentArgs(__failure, __toolType)
        }
    }}

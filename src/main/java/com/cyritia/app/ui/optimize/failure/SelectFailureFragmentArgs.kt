/*
 * Holds the single required navigation argument, the tool type, and converts it to and from a
 * Bundle under the key "toolType". toBundle stores the value as Parcelable if ToolType implements
 * that interface, otherwise as Serializable, and throws UnsupportedOperationException if it
 * implements neither. fromBundle reads the value back and throws IllegalArgumentException when the
 * key is missing or holds null.
 */
package com.cyritia.app.ui.optimize.failure

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.cyritia.app.ui.optimize.ToolType

import java.io.Serializable

data class SelectFailureFragmentArgs(
    val toolType: ToolType,
) : NavArgs {

    fun toBundle(): Bundle {
        val __result: Bundle = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. Any enum is Serializable, so an enum takes the second branch unless it also
        // implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ToolType::class.java)) {
            __result.putParcelable("toolType", this.toolType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ToolType::class.java)) {
            __result.putSerializable("toolType", this.toolType as Serializable)
        } else {
            throw UnsupportedOperationException("${ToolType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectFailureFragmentArgs {
            // Uses this class's loader so that app-defined Parcelable values can be unmarshalled.
            bundle.classLoader = SelectFailureFragmentArgs::class.java.classLoader
            val __toolType : ToolType?
            if (bundle.containsKey("toolType")) {
                if (Parcelable::class.java.isAssignableFrom(ToolType::class.java) ||
                      Serializable::class.java.isAssignableFrom(ToolType::class.java)) {
                    // Reads through the untyped get and casts, so a value of another type under
                    // "toolType" fails with ClassCastException.
                    __toolType = bundle.get("toolType") as ToolType?
                } else {
                    throw UnsupportedOperationException(ToolType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__toolType == null) {
                    throw IllegalArgumentException("Argument \"toolType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"toolType\" is missing and does not have an android:defaultValue")
            }
            return SelectFailureFragmentArgs(__toolType)
        }
    }
}

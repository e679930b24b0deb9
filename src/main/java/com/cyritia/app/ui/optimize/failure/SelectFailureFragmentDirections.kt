/*
 * Describes the navigation action from the failure selection screen to the resolutions screen,
 * carrying the chosen failure and tool type. The companion factory returns a private data class
 * that implements NavDirections, supplying the action ID and a Bundle with the keys "failure" and
 * "toolType". Each value is stored as Parcelable if its type implements that interface, otherwise
 * as Serializable, and the method throws if the type implements neither. Because it is a data
 * class, two actions are equal when both values are equal.
 */
package com.cyritia.app.ui.optimize.failure

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.cyritia.app.R
import com.cyritia.app.ui.optimize.Failure
import com.cyritia.app.ui.optimize.ToolType

import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class SelectFailureFragmentDirections private constructor() {

    private data class ActionSelectFailureFragmentToResolutionsFragment(
        val failure: Failure,
        val toolType: ToolType,
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_selectFailureFragment_to_resolutionsFragment

        /**
         * Builds a new Bundle on each call. The key names must match the ones the destination
         * reads back.
         */
        override fun getArguments(): Bundle {
            val __result: Bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Failure::class.java)) {
                __result.putParcelable("failure", this.failure as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Failure::class.java)) {
                __result.putSerializable("failure", this.failure as Serializable)
            } else {
                throw
                    UnsupportedOperationException(Failure::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ToolType::class.java)) {
                __result.putParcelable("toolType", this.toolType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ToolType::class.java)) {
                __result.putSerializable("toolType", this.toolType as Serializable)
            } else {
                throw
                    UnsupportedOperationException(ToolType::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }
    }

    companion object {
        /**
         * Declared as NavDirections so that callers never see the private class.
         */
        fun actionSelectFailureFragmentToResolutionsFragment(failure: Failure, toolType: ToolType):
            NavDirections = ActionSelectFailureFragmentToResolutionsFragment(failure, toolType)
    }
}

/*
 * Supplies the NavDirections from product-area selection to failure selection, passing the
 * ToolType in the arguments Bundle under the key "toolType".
 */
package com.cyritia.app.ui.optimize.productarea

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyritia.app.R
import com.cyritia.app.ui.optimize.ToolType
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
class SelectProductAreaFragmentDirections private constructor() {
  private data class ActionSelectProductAreaFragmentToSelectFailureFragment(
    val toolType: ToolType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_selectProductAreaFragment_to_selectFailureFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable. If ToolType is an enum, it takes the
      // Serializable branch, since every Java enum is Serializable.
      if (Parcelable::class.java.isAssignableFrom(ToolType::class.java)) {
        result.putParcelable("toolType", this.toolType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ToolType::class.java)) {
        result.putSerializable("toolType", this.toolType as Serializable)
      } else {
        // This failure happens when getArguments is called during navigation, not when the action
        // is created.
        throw UnsupportedOperationException(ToolType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionSelectProductAreaFragmentToSelectFailureFragment(toolType: ToolType):
        NavDirections = ActionSelectProductAreaFragmentToSelectFailureFragment(toolType)
  }
}

/*
 * Builds the navigation action from the calculator picker to the type-selection screen and packs
 * the chosen CalculatorType into the argument bundle. Only the companion factory creates
 * instances.
 */
package com.cyritia.app.ui.calculators

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.cyritia.app.R
import com.cyritia.app.ui.calculators.data.CalculatorType

import java.io.Serializable

class CalculatorsSelectFragmentDirections private constructor() {
  private data class ActionCalculatorsSelectFragmentToSelectTypeFragment3(
    val calculatorType: CalculatorType,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_CalculatorsSelectFragment_to_selectTypeFragment3

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, both under the key calculatorType, which the
        // destination must read by the same name. An enum type is Serializable on the JVM, so it
        // takes the second branch; any other type throws when the arguments are built.
        if (Parcelable::class.java.isAssignableFrom(CalculatorType::class.java)) {
          result.putParcelable("calculatorType", this.calculatorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalculatorType::class.java)) {
          result.putSerializable("calculatorType", this.calculatorType as Serializable)
        } else {
          throw UnsupportedOperationException(CalculatorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionCalculatorsSelectFragmentToSelectTypeFragment3(calculatorType: CalculatorType):
        NavDirections = ActionCalculatorsSelectFragmentToSelectTypeFragment3(calculatorType)
  }
}

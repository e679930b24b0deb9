/*
 * Carries the single calculatorType argument for SelectTypeFragment and converts it to and from a
 * Bundle under the key "calculatorType". toBundle writes it as Parcelable or Serializable,
 * depending on what CalculatorType implements, and fromBundle reads it back, rejecting a missing
 * or null value.
 */
package com.cyritia.app.ui.calculators

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyritia.app.ui.calculators.data.CalculatorType
import java.io.Serializable

data class SelectTypeFragmentArgs(
  val calculatorType: CalculatorType
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type that implements both is stored as
    // Parcelable; a type that implements neither cannot be stored and throws.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectTypeFragmentArgs {
      // Sets the class loader so the stored value can be unmarshalled into the app's
      // CalculatorType class.
      bundle.classLoader = SelectTypeFragmentArgs::class.java.classLoader
      val __calculatorType : CalculatorType?
      if (bundle.containsKey("calculatorType")) {
        if (Parcelable::class.java.isAssignableFrom(CalculatorType::class.java) ||
            Serializable::class.java.isAssignableFrom(CalculatorType::class.java)) {
          __calculatorType = bundle.get("calculatorType") as CalculatorType?
        } else {
          throw UnsupportedOperationException(CalculatorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The argument is non-null, so an explicit null under the key is rejected just like a
        // missing key.
        if (__calculatorType == null) {
          throw IllegalArgumentException("Argument \"calculatorType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"calculatorType\" is missing and does not have an android:defaultValue")
      }
      return SelectTypeFragmentArgs(__calculatorType)
    }
  }
}

/*
 * Carries the product tree fragment's one required navigation argument, writing it into a Bundle
 * under the key productTreeTypes and reading it back. ProductTreeTypes must be Parcelable or
 * Serializable. That check decides how the argument is stored; any other type throws
 * UnsupportedOperationException.
 */
package com.cyritia.app.ui.producttree

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyritia.app.ui.calculators.data.ProductTreeTypes
import java.io.Serializable

data class ProductTreeFragmentArgs(
  val productTreeTypes: ProductTreeTypes
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ProductTreeTypes::class.java)) {
      result.putParcelable("productTreeTypes", this.productTreeTypes as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductTreeTypes::class.java)) {
      result.putSerializable("productTreeTypes", this.productTreeTypes as Serializable)
    } else {
      throw UnsupportedOperationException(ProductTreeTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductTreeFragmentArgs {
      // The class loader is set so the Bundle can unparcel the argument with the app's classes.
      bundle.classLoader = ProductTreeFragmentArgs::class.java.classLoader
      val __productTreeTypes : ProductTreeTypes?
      if (bundle.containsKey("productTreeTypes")) {
        if (Parcelable::class.java.isAssignableFrom(ProductTreeTypes::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductTreeTypes::class.java)) {
          __productTreeTypes = bundle.get("productTreeTypes") as ProductTreeTypes?
        } else {
          throw UnsupportedOperationException(ProductTreeTypes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected with IllegalArgumentException, as a
        // missing key is.
        if (__productTreeTypes == null) {
          throw IllegalArgumentException("Argument \"productTreeTypes\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productTreeTypes\" is missing and does not have an android:defaultValue")
      }
      return ProductTreeFragmentArgs(__productTreeTypes)
    }
  }
}

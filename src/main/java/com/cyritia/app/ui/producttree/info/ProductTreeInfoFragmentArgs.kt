/*
 * Carries the one required description string between destinations. toBundle writes it under the
 * "description" key, and fromBundle reads it back. fromBundle throws IllegalArgumentException when
 * the key is missing or holds null.
 */
package com.cyritia.app.ui.producttree.info

import android.os.Bundle

import androidx.navigation.NavArgs

data class ProductTreeInfoFragmentArgs(
  val description: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("description", this.description)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductTreeInfoFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(ProductTreeInfoFragmentArgs::class.java.classLoader)
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      // Reached only with a non-null description.
      return ProductTreeInfoFragmentArgs(__description)
    }
  }
}

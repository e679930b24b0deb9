/*
 * Holds the four navigation arguments of the product tree filter screen and converts them to and
 * from a Bundle. toBundle writes each value under its own string key, and fromBundle reads the
 * same keys back. fromBundle throws IllegalArgumentException when a key is missing or a non-null
 * argument holds null, so the key strings in both methods must stay identical.
 */
package com.cyritia.app.ui.producttree.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyritia.app.network.data.RegisterProductTreeFilter
import com.cyritia.app.ui.calculators.data.ProductTreeTypes
import java.io.Serializable

data class ProductTreeFilterFragmentArgs(
  val nodeId: Int,
  val productCount: Int,
  val productTreeTypes: ProductTreeTypes,
  val filters: Array<RegisterProductTreeFilter>,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("nodeId", this.nodeId)
    result.putInt("productCount", this.productCount)
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable. A type that implements neither makes toBundle throw
    // UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(ProductTreeTypes::class.java)) {
      result.putParcelable("productTreeTypes", this.productTreeTypes as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductTreeTypes::class.java)) {
      result.putSerializable("productTreeTypes", this.productTreeTypes as Serializable)
    } else {
      throw UnsupportedOperationException(ProductTreeTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putParcelableArray accepts this array only because RegisterProductTreeFilter is Parcelable,
    // so changing that type's interfaces breaks this call.
    result.putParcelableArray("filters", this.filters)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductTreeFilterFragmentArgs {
      // Reading Parcelable or Serializable values needs a class loader that can see the app's
      // classes, so it is set before any get call.
      bundle.classLoader = ProductTreeFilterFragmentArgs::class.java.classLoader
      val __nodeId : Int
      if (bundle.containsKey("nodeId")) {
        __nodeId = bundle.getInt("nodeId")
      } else {
        throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
      }
      val __productCount : Int
      if (bundle.containsKey("productCount")) {
        __productCount = bundle.getInt("productCount")
      } else {
        throw IllegalArgumentException("Required argument \"productCount\" is missing and does not have an android:defaultValue")
      }
      val __productTreeTypes : ProductTreeTypes?
      if (bundle.containsKey("productTreeTypes")) {
        if (Parcelable::class.java.isAssignableFrom(ProductTreeTypes::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductTreeTypes::class.java)) {
          // bundle.get returns whatever was stored under the key, so a value of another type fails
          // here with ClassCastException rather than IllegalArgumentException.
          __productTreeTypes = bundle.get("productTreeTypes") as ProductTreeTypes?
        } else {
          throw UnsupportedOperationException(ProductTreeTypes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__productTreeTypes == null) {
          throw IllegalArgumentException("Argument \"productTreeTypes\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productTreeTypes\" is missing and does not have an android:defaultValue")
      }
      val __filters : Array<RegisterProductTreeFilter>?
      if (bundle.containsKey("filters")) {
        val __filtersSource : Array<Parcelable>? = bundle.getParcelableArray("filters")
        if (__filtersSource != null) {
          __filters = __filtersSource.map { it as RegisterProductTreeFilter }.toTypedArray()
        } else {
          __filters = null
        }
        if (__filters == null) {
          throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
      }
      return ProductTreeFilterFragmentArgs(__nodeId, __productCount, __productTreeTypes, __filters)
    }
  }
}

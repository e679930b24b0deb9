/*
 * Builds the navigation directions for the three actions that leave the product tree screen. Each
 * companion factory wraps its arguments in a private data class. That class reports the action's
 * resource id and packs its fields into a Bundle under fixed string keys. The receiving screen
 * must look the values up under those same key names.
 */
package com.cyritia.app.ui.producttree

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyritia.app.R
import com.cyritia.app.network.data.RegisterProductTreeFilter
import com.cyritia.app.ui.calculators.data.ProductTreeTypes
import java.io.Serializable

class ProductTreeFragmentDirections private constructor() {
  public companion object {
    /**
     * Opens the filter screen for one node, passing the product count, the tree types and the
     * filters already chosen.
     */
    public fun actionProductTreeFragmentToProductTreeFilter(
      nodeId: Int,
      productCount: Int,
      productTreeTypes: ProductTreeTypes,
      filters: Array<RegisterProductTreeFilter>
     ): NavDirections = ActionProductTreeFragmentToProductTreeFilter(nodeId, productCount,
        productTreeTypes, filters)

    public fun actionProductTreeFragmentToProductTreeInfo(description: String): NavDirections =
        ActionProductTreeFragmentToProductTreeInfo(description)

    public
        /**
         * Opens a single product. Batch and serial numbers may be null when the product is known
         * only by its item number.
         */
        fun actionProductTreeFragmentToProductFragment(itemNumber: String, batchNumber: String?,
        serialNumber: String?): NavDirections = ActionProductTreeFragmentToProductFragment(itemNumber,
        batchNumber, serialNumber)
  }

  /**
   * Because filters is an array, the generated equals and hashCode compare it by reference, not by
   * contents.
   */
  private data class ActionProductTreeFragmentToProductTreeFilter(
    val nodeId: Int,
    val productCount: Int,
    val productTreeTypes: ProductTreeTypes,
    val filters: Array<RegisterProductTreeFilter>
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_productTreeFragment_to_productTreeFilter

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("nodeId", this.nodeId)
        result.putInt("productCount", this.productCount)
        // The check runs on the declared class, not the value, so every call takes the same
        // branch. A Kotlin enum has no Parcelable and lands in the Serializable branch, because
        // every enum extends java.lang.Enum.
        if (Parcelable::class.java.isAssignableFrom(ProductTreeTypes::class.java)) {
          result.putParcelable("productTreeTypes", this.productTreeTypes as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductTreeTypes::class.java)) {
          result.putSerializable("productTreeTypes", this.productTreeTypes as Serializable)
        } else {
          throw UnsupportedOperationException(ProductTreeTypes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This call only compiles because RegisterProductTreeFilter is Parcelable, so the array
        // goes in as it is.
        result.putParcelableArray("filters", this.filters)
        return result
      }
  }

  private data class ActionProductTreeFragmentToProductTreeInfo(
    val description: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_productTreeFragment_to_productTreeInfo

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("description", this.description)
        return result
      }
  }

  private data class ActionProductTreeFragmentToProductFragment(
    val itemNumber: String,
    val batchNumber: String?,
    val serialNumber: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_productTreeFragment_to_productFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("itemNumber", this.itemNumber)
        // A null batch or serial number is stored as a null entry under its key, so the key is
        // still present.
        result.putString("batchNumber", this.batchNumber)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }
}

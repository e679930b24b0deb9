/*
 * Builds the navigation actions that leave the scanner screen. Callers use the two companion
 * functions, which hide private data classes implementing NavDirections. Each class returns a
 * fixed action id and copies its fields into a new Bundle when the navigation component asks for
 * its arguments.
 */
package com.cyritia.app.ui.product.scanner

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyritia.app.R

/**
 * With a private constructor, the companion functions are the only way in.
 */
class ProductScannerFragmentDirections private constructor() {
  private data class ActionProductScannerFragmentToSearchFragment(
    val query: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productScannerFragment_to_searchFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // A null query is still written, so the key exists with a null value.
        result.putString("query", this.query)
        return result
      }
  }

  private data class ActionProductScannerFragmentToProductFragment(
    val itemNumber: String,
    val batchNumber: String?,
    val serialNumber: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productScannerFragment_to_productFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("itemNumber", this.itemNumber)
        // Batch and serial numbers may be null; only itemNumber is required.
        result.putString("batchNumber", this.batchNumber)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  companion object {
    public fun actionProductScannerFragmentToSearchFragment(query: String?): NavDirections =
        ActionProductScannerFragmentToSearchFragment(query)

    public
        fun actionProductScannerFragmentToProductFragment(itemNumber: String, batchNumber: String?,
        serialNumber: String?): NavDirections = ActionProductScannerFragmentToProductFragment(
        itemNumber, batchNumber, serialNumber)
  }
}

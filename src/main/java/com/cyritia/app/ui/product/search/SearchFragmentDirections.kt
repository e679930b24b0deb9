/*
 * Builds the navigation action from the search screen to the product screen, putting the item,
 * batch and serial numbers into the action's argument Bundle.
 */
package com.cyritia.app.ui.product.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyritia.app.R

class SearchFragmentDirections private constructor() {
    private data class ActionSearchFragmentToProductFragment(
        val itemNumber: String,
        val batchNumber: String?,
        val serialNumber: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_searchFragment_to_productFragment

        /**
         * A null batch or serial number is still put under its key, with a null value.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("itemNumber", this.itemNumber)
            result.putString("batchNumber", this.batchNumber)
            result.putString("serialNumber", this.serialNumber)
            return result
        }
    }

    companion object {
        /**
         * Public factory for the action; the action class is private, so callers only see
         * NavDirections.
         */
        fun actionSearchFragmentToProductFragment(
            itemNumber: String,
            batchNumber: String?,
            serialNumber: String?
        ): NavDirections =
            ActionSearchFragmentToProductFragment(itemNumber,
                    batchNumber, serialNumber)
    }
}

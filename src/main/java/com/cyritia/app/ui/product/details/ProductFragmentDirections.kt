/*
 * Builds the NavDirections for the three navigation actions that leave the product screen, pairing
 * each action id with the arguments its destination expects. The concrete direction classes are
 * private and the outer constructor is private, so callers reach them only through the companion
 * factory functions.
 */
package com.cyritia.app.ui.product.details

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyritia.app.R

class ProductFragmentDirections private constructor() {
    private data class ActionProductFragmentToSuggestFragment(
        val urlPath: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_productFragment_to_suggestFragment

        override fun getArguments(): Bundle = Bundle().apply {
                this.putString("urlPath", urlPath)
            }
    }

    private data class ActionProductFragmentSelf(
        val itemNumber: String,
        val batchNumber: String?,
        val serialNumber: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_productFragment_self

        /**
         * Writes the same keys that ProductFragmentArgs.fromBundle reads, nulls included, so a
         * self-navigation passes an argument set that the key checks accept.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putString("itemNumber", itemNumber)
                putString("batchNumber", batchNumber)
                putString("serialNumber", serialNumber)
            }
    }

    companion object {
        fun actionProductFragmentToSuggestFragment(urlPath: String): NavDirections =
            ActionProductFragmentToSuggestFragment(urlPath)

        fun actionProductFragmentSelf(itemNumber: String, batchNumber: String?, serialNumber: String?): NavDirections =
            ActionProductFragmentSelf(itemNumber, batchNumber, serialNumber)

        /**
         * The login action carries no arguments, so a plain ActionOnlyNavDirections is enough.
         */
        fun actionProductFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_productFragment_to_loginFragment)
    }
}

/*
 * Builds the navigation directions that leave the find screen: an action-only one to the product
 * scanner, one to search with an optional query, and one to the product tree with a
 * ProductTreeTypes value. Each private data class pairs its action id with a freshly built Bundle
 * of arguments. The companion factories are the only way to create them, because the outer class's
 * constructor is private.
 */
package com.cyritia.app.ui.find

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyritia.app.R
import com.cyritia.app.ui.calculators.data.ProductTreeTypes
import java.io.Serializable

class FindFragmentDirections private constructor() {
    private data class ActionFindFragmentToSearchFragment(
        val `query`: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_findFragment_to_searchFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // A null query is still written, as a null string under the "query" key.
                result.putString("query", this.`query`)
                return result
            }
    }

    private data class ActionFindFragmentToProductTree(
        val productTreeTypes: ProductTreeTypes
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_findFragment_to_productTree

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check is on the class rather than the value, so the same branch runs for
                // every call. Parcelable is tried before Serializable, and any enum, being
                // Serializable, takes the second branch.
                when {
                    Parcelable::class.java.isAssignableFrom(ProductTreeTypes::class.java) -> {
                        result.putParcelable("productTreeTypes",
                                this.productTreeTypes as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(ProductTreeTypes::class.java) -> {
                        result.putSerializable("productTreeTypes",
                                this.productTreeTypes as Serializable)
                    }
                    else -> throw UnsupportedOperationException(ProductTreeTypes::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionNavigationHomeToProductScannerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_home_to_productScannerFragment)

        fun actionFindFragmentToSearchFragment(`query`: String?): NavDirections =
                ActionFindFragmentToSearchFragment(query)

        fun actionFindFragmentToProductTree(productTreeTypes: ProductTreeTypes): NavDirections =
                ActionFindFragmentToProductTree(productTreeTypes)
    }
}

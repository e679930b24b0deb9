/*
 * Carries the three product-screen arguments between a navigation action and its destination,
 * writing them into a Bundle under fixed string keys and reading them back with checks. fromBundle
 * undoes toBundle: toBundle writes every key, even when its value is null, so a Bundle it builds
 * always passes the key checks in fromBundle.
 */
package com.cyritia.app.ui.product.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductFragmentArgs(
    val itemNumber: String,
    val batchNumber: String?,
    val serialNumber: String?
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("itemNumber", itemNumber)
        putString("batchNumber", batchNumber)
        putString("serialNumber", serialNumber)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFragmentArgs {
            bundle.classLoader = ProductFragmentArgs::class.java.classLoader

            // itemNumber must be present and non-null: a missing key and a stored null both throw
            // IllegalArgumentException.
            val itemNumber: String = when {
                bundle.containsKey("itemNumber") -> {
                    bundle.getString("itemNumber") ?:
                        throw IllegalArgumentException(
                            "Argument \"itemNumber\" is marked as non-null but was passed a null value.")
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"itemNumber\" is missing and does not have an android:defaultValue")
            }
            // batchNumber may hold null, but its key must still exist, so a Bundle without the key
            // throws even though the value is nullable; serialNumber follows the same rule.
            val batchNumber: String? = when {
                bundle.containsKey("batchNumber") -> {
                    bundle.getString("batchNumber")
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"batchNumber\" is missing and does not have an android:defaultValue")
            }
            val serialNumber: String? = when {
                bundle.containsKey("serialNumber") -> {
                    bundle.getString("serialNumber")
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            return ProductFragmentArgs(itemNumber, batchNumber, serialNumber)
        }
    }
}

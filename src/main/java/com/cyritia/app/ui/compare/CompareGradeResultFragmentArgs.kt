/*
 * Carries the two arguments of the grade result screen, a supplier id and a grade name, to and
 * from a Bundle under the keys "supplierId" and "grade". toBundle writes them and fromBundle reads
 * them back, so both must use the same key strings.
 */
package com.cyritia.app.ui.compare

import android.os.Bundle
import androidx.navigation.NavArgs

data class CompareGradeResultFragmentArgs(
    val supplierId: Int,
    val grade: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("supplierId", supplierId)
        result.putString("grade", grade)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareGradeResultFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read.
            bundle.classLoader = CompareGradeResultFragmentArgs::class.java.classLoader
            val __supplierId : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // otherwise pass through as a supplier id.
            if (bundle.containsKey("supplierId")) {
                __supplierId = bundle.getInt("supplierId")
            } else {
                throw IllegalArgumentException("Required argument \"supplierId\" is missing and does not have an android:defaultValue")
            }
            val __grade : String?
            if (bundle.containsKey("grade")) {
                __grade = bundle.getString("grade")
                // A key that is present but holds null is also rejected, because grade is non-null
                // in the constructor.
                if (__grade == null) {
                    throw IllegalArgumentException("Argument \"grade\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"grade\" is missing and does not have an android:defaultValue")
            }
            return CompareGradeResultFragmentArgs(__supplierId, __grade)
        }
    }
}

/*
 * Holds a list of ProductTreeProduct entries with a hasMore flag. It parcels them as the flag,
 * then a count, then each product's fields inline, and reading relies on that exact layout.
 */
package com.cyritia.repository.data

import android.os.Parcel
import android.os.Parcelable

data class ProductTreeProducts(
    val hasMore: Boolean = true,
    val productTreeProduct: List<ProductTreeProduct> = listOf<ProductTreeProduct>()
) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(if (hasMore) 1 else 0)
        parcel.writeInt(productTreeProduct.size)
        // Each product is written inline with flags 0 rather than as a nested Parcelable, so the
        // reader calls ProductTreeProduct.createFromParcel directly.
        productTreeProduct.forEach{ it.writeToParcel(parcel, 0) }
    }

    companion object CREATOR : Parcelable.Creator<ProductTreeProducts>
    {
        override fun createFromParcel(parcel: Parcel): ProductTreeProducts
        {
            val hasMore = parcel.readInt() != 0
            var count = parcel.readInt()
            val products = ArrayList<ProductTreeProduct>(count)
            // Loops count times, so a count of 0 gives an empty list.
            while (count != 0)
            {
                products.add(ProductTreeProduct.createFromParcel(parcel))
                count--
            }
            return ProductTreeProducts(hasMore, products)
        }

        override fun newArray(size: Int): Array<ProductTreeProducts?>
        {
            return arrayOfNulls(size)
        }
    }
}

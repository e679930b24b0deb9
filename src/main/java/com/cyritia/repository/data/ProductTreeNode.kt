/*
 * Models one node of the product tree and flattens it, with its whole subtree, into an Android
 * Parcel and back. writeToParcel writes the fields in a fixed order, with children written
 * recursively as a count followed by each child. Creator reads them back in exactly that order, so
 * the two methods must change together.
 */
package com.cyritia.repository.data

import android.os.Parcel
import android.os.Parcelable

data class ProductTreeNode(
    val id: Int,
    val title: String,
    val description: String?,
    val children: List<ProductTreeNode> = emptyList(),
    val isEdgeNode: Boolean,
    val imageUrl: String?,
    val iconUrl: String?,
    val level: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
        // The count goes first so the reader knows how many nested records follow; two children
        // write 2, then each child's full record.
        parcel.writeInt(this.children.size)
        this.children.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (isEdgeNode) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(iconUrl)
        parcel.writeInt(level)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<ProductTreeNode> {
        override fun createFromParcel(parcel: Parcel): ProductTreeNode {
            val id = parcel.readInt()
            // The title must be non-null, so a null read throws here.
            val title = parcel.readString()!!
            val description = parcel.readString()

            val childCount = parcel.readInt()
            val children = ArrayList<ProductTreeNode>(childCount)
            repeat(childCount) {
                children.add(CREATOR.createFromParcel(parcel))
            }

            val isEdgeNode = parcel.readInt() != 0
            val imageUrl = parcel.readString()
            val iconUrl = parcel.readString()
            val level = parcel.readInt()

            return ProductTreeNode(id, title, description, children, isEdgeNode, imageUrl, iconUrl, level)
        }

        override fun newArray(size: Int): Array<ProductTreeNode?> {
            return arrayOfNulls(size)
        }
    }
}

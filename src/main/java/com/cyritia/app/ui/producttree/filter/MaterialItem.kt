/*
 * Wraps a FilterMaterial as a list item, identified by its material name.
 */
package com.cyritia.app.ui.producttree.filter

sealed class MaterialItem : ItemFilter() {
    class Materials(val material: FilterMaterial) : MaterialItem() {
        override fun isSameItem(other: MaterialItem): Boolean =
            material.name == (other as Materials).material.name

        /**
         * Contents match when the expanded flag, the group count and the number of enabled groups
         * are all equal. For example, 3 groups with 1 enabled against 3 groups with 2 enabled
         * counts as a change. The description is not compared.
         */
        override fun hasSameContents(other: MaterialItem): Boolean =
            material.isExtended == (other as Materials).material.isExtended &&
                    material.materialGroups.size == other.material.materialGroups.size &&
                    material.materialGroups.count { it.isEnabled } == other.material.materialGroups.count { it.isEnabled }
    }
}

/*
 * Wraps a FilterMaterialChild as a list item. The diff treats rows with the same group name as one
 * item and redraws them only when isEnabled changes.
 */
package com.cyritia.app.ui.producttree.filter

sealed class MaterialChildItem : ItemChildFilter() {
    class Materials(val material: FilterMaterialChild) : MaterialChildItem() {

        override fun isSameItem(other: MaterialChildItem): Boolean =
            material.materialGroup.name == (other as Materials).material.materialGroup.name

        override fun hasSameContents(other: MaterialChildItem): Boolean =
            material.isEnabled == (other as Materials).material.isEnabled
    }
}

/*
 * Holds one line of product description text and whether its row shows a bullet.
 */
package com.cyritia.app.ui.producttree.info

sealed class DescriptionItem : ItemDescription() {

    class Description(val string: String, val showBulled: Boolean) : DescriptionItem()

}

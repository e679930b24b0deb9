/*
 * Info rows: a count's text, or a filter button's enabled state and count.
 */
package com.cyritia.app.ui.producttree

internal sealed class InfoItem : ItemInfo() {
    class Count(
        val string: String
    ) : InfoItem()

    class Filter(
        val isEnabled: Boolean,
        val filters: Int
    ) : InfoItem()
}

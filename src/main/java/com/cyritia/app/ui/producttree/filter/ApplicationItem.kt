/*
 * Wraps a FilterApplication as a list item. The diff treats items with the same filter id as one
 * item, and compares only the enabled flag as its contents.
 */
package com.cyritia.app.ui.producttree.filter

sealed class ApplicationItem : ItemApplicationFilter() {
    class Applications(val application: FilterApplication) : ApplicationItem() {

        override fun isSameItem(other: ApplicationItem): Boolean =
            application.filter.id == (other as Applications).application.filter.id

        override fun hasSameContents(other: ApplicationItem): Boolean =
            application.isEnabled == (other as Applications).application.isEnabled
    }
}

/*
 * Adds helpers for menus and their items. A menu can be read as a live, read-only list. Every item
 * icon can be tinted with one color state list, which can be resolved from the toolbar theme's
 * colorControlNormal.
 */
@file:JvmName("MenusCompat")

package com.melsanor.apputils.appcompat.ui

import android.content.res.ColorStateList
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.view.iterator
import com.melsanor.apputils.appcompat.R
import kotlin.collections.AbstractList

/**
 * Each access builds a new wrapper, but its size and get ask the menu every time, so later menu
 * changes show through.
 */
inline val Menu.items: List<MenuItem>
    get() = object : AbstractList<MenuItem>() {
        override val size: Int get() = this@items.size()
        override fun get(index: Int): MenuItem = this@items.getItem(index)
    }

fun Menu.tintItemsWithToolbarItemColor(toolbar: Toolbar) {
    val tint = toolbar.context.getThemeColorStateList(R.attr.colorControlNormal)
    tintItems(tint)
}

fun Menu.tintItems(colorStateList: ColorStateList?) {
    for (item in this) {
        item.tintIcon(colorStateList)
    }
}

fun MenuItem.tintIcon(tint: ColorStateList?) {
    // Items without an icon are left alone, and the result of tint is assigned back as the item's
    // icon.
    icon = icon?.let { drawable -> drawable.tint(tint) }
}

/*
 * Holds one menu row: its id constant, drawable ids, texts and an optional accessory icon, which
 * stays unset when null.
 */
package com.cyritia.app.ui.utilities

import androidx.annotation.DrawableRes

class UtilityMenuItem(val id: String, @DrawableRes val icon: Int, val title: String, val text: String, @DrawableRes val accessoryIcon: Int?)

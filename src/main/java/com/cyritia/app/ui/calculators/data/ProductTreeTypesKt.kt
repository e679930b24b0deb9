/*
 * Maps each ProductTreeTypes constant to a fixed camel-case identifier string, and UNKNOWN goes
 * through the else branch to "unknown".
 */
@file:JvmName("ProductTreeTypesKt")

package com.cyritia.app.ui.calculators.data

fun ProductTreeTypes.getString(): String =
    when (this) {
        ProductTreeTypes.TURNING -> "turning"
        ProductTreeTypes.MILLING -> "milling"
        ProductTreeTypes.HOLEMAKING -> "holemaking"
        ProductTreeTypes.THREADING -> "threading"
        ProductTreeTypes.TOOLING_SYSTEMS -> "toolingSystems"
        else -> "unknown"
    }

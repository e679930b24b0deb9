@file:JvmName("UnitLocaleKt")

package com.cyritia.app.common.extensions

import java.util.Locale

// Countries that still use imperial units; everything else is metric.
fun Locale.unitLocale(): UnitLocale =
    when (country.toUpperCase()) {
        "US", "LR", "MM" -> UnitLocale.Imperial
        else -> UnitLocale.Metric
    }

/*
 * One settings row: icon and label resource ids, an optional external path, and its kind.
 */
package com.cyritia.app.data

data class SettingView(
    val iconId: Int,
    val labelId: Int,
    val externalPath: String? = null,
    val type: SettingType
)

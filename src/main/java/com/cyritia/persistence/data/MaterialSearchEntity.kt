package com.cyritia.persistence.data

/**
 * Column-named properties; nullable fields may be absent in the row. Each Rm value has a separate
 * imperial column, and SortOrder is text, so it sorts as a string.
 */
data class MaterialSearchEntity(
    val Id: String,
    val Std: String,
    val Name: String,
    val Std_DIN: String?,
    val SearchString: String,
    val Language: String,
    val Form: String?,
    val Condition: String?,
    val Structure: String?,
    val SMG: String,
    val MaterialId: String,
    val GUID: String,
    val Rm_nom: Int?,
    val Rm_nom_Imperial: Int?,
    val Rm_Calib_min: Int?,
    val Rm_Calib_min_imperial: Int?,
    val Rm_Calib_max: Int?,
    val Rm_Calib_max_imperial: Int?,
    val HRC_nom: Int?,
    val HRC_Calib_min: Int?,
    val HRC_Calib_max: Int?,
    val SortOrder: String
)

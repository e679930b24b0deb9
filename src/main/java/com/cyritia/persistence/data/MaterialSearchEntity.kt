/*
 * Carries one material search row: identifiers, a search string tagged with its language, optional
 * form, condition and structure, and nominal plus calibration min/max values for Rm and HRC.
 */
package com.cyritia.persistence.data

/**
 * Only the Rm values have imperial counterparts, and every numeric value may be null.
 */
data class MaterialSearchEntity(
    val id: String,
    val std: String,
    val name: String,
    val std_DIN: String?,
    val searchString: String,
    val language: String,
    val form: String?,
    val condition: String?,
    val structure: String?,
    val SMG: String,
    val materialId: String,
    val GUID: String,
    val rm_nom: Int?,
    val rm_nom_Imperial: Int?,
    val Rm_Calib_min: Int?,
    val Rm_Calib_min_imperial: Int?,
    val Rm_Calib_max: Int?,
    val Rm_Calib_max_imperial: Int?,
    val HRC_nom: Int?,
    val HRC_Calib_min: Int?,
    val HRC_Calib_max: Int?,
    val sortOrder: String
)

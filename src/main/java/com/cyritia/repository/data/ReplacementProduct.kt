/*
 * Plain value record for a replacement product, in which every field except isIGuide may be null.
 */
package com.cyritia.repository.data

import java.time.LocalDate

data class ReplacementProduct(
    val itemNumber: String?,
    val edpNo: String?,
    val isIGuide: Boolean,
    val replacementDate: LocalDate?,
    val designation: String?,
    val designationAnsi: String?,
    val grade: String?
)

/*
 * Chooses whether comparison searches by grade or by geometry; State defaults to GRADE.
 */
package com.cyritia.app.ui.compare

enum class SearchType {
    GRADE,
    GEOMETRY
}

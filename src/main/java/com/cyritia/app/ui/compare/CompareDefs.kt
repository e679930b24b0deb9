/*
 * Extension functions that turn repository Grade and Geometry records into GradeView and
 * GeometryView values for the compare screen, each tagged with an optional suggestion type.
 */
package com.cyritia.app.ui.compare

import com.cyritia.repository.data.Geometry
import com.cyritia.repository.data.Grade

fun Grade.toGradeView(suggestionType: GradeSuggestionType? = null) =
    GradeView(
        suggestionType = suggestionType,
        grade = name,
        gradeType = type,
        materials = listOfNotNull(isoSuitability, isoSuitability2).flatMap { it.toList() },
    )

fun Geometry.toGeometryView(suggestionType: GeometrySuggestionType? = null) =
    GeometryView(
        suggestionType = suggestionType,
        geometry = name,
        applications = listOf(applicationType),
        materials = listOfNotNull(material).flatMap { it.toList() },
    )

/**
 * Merges several geometries into one view named after the first element's secoEq, and throws
 * NoSuchElementException on an empty list.
 */
fun List<Geometry>.toGeometryView(suggestionType: GeometrySuggestionType? = null) =
    GeometryView(
        suggestionType = suggestionType,
        geometry = first().secoEq,
        applications = map { it.applicationType }.distinct(),
        materials = mapNotNull { it.material }
            .flatMap { it.toList() }
            .distinct(),
    )

package com.cyritia.app.ui.compare

import com.cyritia.repository.data.Geometry
import com.cyritia.repository.data.Grade

/**
 * Applications join both ISO suitability lists in order; a null list is skipped, not treated as
 * empty-and-failing.
 */
fun Grade.toGradeView(suggestionType: GradeSuggestionType? = null) =
    GradeView(
        suggestionType = suggestionType,
        name = name,
        manufacturer = type,
        applications = listOfNotNull(isoSuitability, isoSuitability2).flatMap { it.toList() },
    )

/**
 * A null material yields an empty applications list.
 */
fun Geometry.toGeometryView(suggestionType: GeometrySuggestionType? = null) =
    GeometryView(
        suggestionType = suggestionType,
        name = name,
        manufacturers = listOf(applicationType),
        applications = listOfNotNull(material).flatMap { it.toList() },
    )

/**
 * Throws NoSuchElementException on an empty list; the name is taken from the first element's
 * secoEq only. Manufacturers and applications are merged across all elements with duplicates
 * removed, e.g. two geometries sharing one applicationType give a single manufacturer.
 */
fun List<Geometry>.toGeometryView(suggestionType: GeometrySuggestionType? = null) =
    GeometryView(
        suggestionType = suggestionType,
        name = first().secoEq,
        manufacturers = map { it.applicationType }.distinct(),
        applications = map { it.material }
            .flatMap { it.toList() }
            .distinct(),
    )

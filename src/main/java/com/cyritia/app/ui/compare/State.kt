/*
 * Keeps the compare screen's inputs as one immutable snapshot, pairing each option list with a
 * nullable chosen item. Every field has a default, so State() starts with GRADE search, canCompare
 * false, empty lists and nothing chosen; since all fields are val, any change yields a new
 * instance, for example through copy().
 */
package com.cyritia.app.ui.compare

import com.cyritia.repository.data.Geometry
import com.cyritia.repository.data.GeometryApplication
import com.cyritia.repository.data.GeometryType
import com.cyritia.repository.data.Grade
import com.cyritia.repository.data.Material
import com.cyritia.repository.data.Supplier

data class State(
    val searchType: SearchType = SearchType.GRADE,
    val canCompare: Boolean = false,
    val suppliers: List<Supplier> = emptyList(),
    val chosenSupplier: Supplier? = null,
    val grades: List<Grade> = emptyList(),
    val chosenGrade: Grade? = null,
    val geometries: List<Geometry> = emptyList(),
    val chosenGeometry: Geometry? = null,
    val materials: List<Material> = emptyList(),
    val chosenMaterial: Material? = null,
    val geometryTypes: List<GeometryType> = emptyList(),
    val chosenGeometryType: GeometryType? = null,
    val geometryApplications: List<GeometryApplication> = emptyList(),
    val chosenGeometryApplication: GeometryApplication? = null,
)

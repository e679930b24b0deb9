/*
 * Contract for the comparison selection screen. It exposes a search type and an observable State.
 * For each of supplier, geometry type, geometry application, geometry, material and grade, it
 * gives a list of options, the chosen one and a setter.
 */
package com.cyritia.app.ui.compare

import androidx.lifecycle.LiveData
import com.cyritia.repository.data.Geometry
import com.cyritia.repository.data.GeometryApplication
import com.cyritia.repository.data.GeometryType
import com.cyritia.repository.data.Grade
import com.cyritia.repository.data.Material
import com.cyritia.repository.data.Supplier

interface CompareModel {
    val searchType: SearchType?
    fun setSearchType(searchType: SearchType)

    val state: LiveData<State>

    val suppliers: List<Supplier>
    val chosenSupplier: Supplier?
    fun setSupplier(supplier: Supplier)

    val geometryTypes: List<GeometryType>
    val chosenGeometryType: GeometryType?
    fun setGeometryType(geometryType: GeometryType, state: State? = null)

    val geometryApplications: List<GeometryApplication>
    val chosenGeometryApplication: GeometryApplication?
    fun setGeometryApplication(geometryApplication: GeometryApplication, state: State? = null)

    val geometries: List<Geometry>
    val chosenGeometry: Geometry?
    fun setGeometry(geometry: Geometry)

    val materials: List<Material>
    val chosenMaterial: Material?
    fun setMaterial(material: Material, state: State? = null)

    val grades: List<Grade>
    val chosenGrade: Grade?
    fun setGrade(grade: Grade, state: State? = null)

    fun resetState()
}

/*
 * Single-field record holding a geometry application name, as returned by getGeometryApplications.
 */
package com.cyritia.repository.data

data class GeometryApplication(val name: String)

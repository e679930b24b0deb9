/*
 * Geometry record with name, application type, material and the secoEq, secoLowerFeed and
 * secoHigherFeed strings.
 */
package com.cyritia.repository.data

data class Geometry(
    val name: String,
    val applicationType: String,
    val material: String,
    val secoEq: String,
    val secoLowerFeed: String,
    val secoHigherFeed: String
)

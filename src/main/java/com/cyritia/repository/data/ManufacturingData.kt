/*
 * Pairs a batch id with an item number; equality is identity.
 */
package com.cyritia.repository.data

class ManufacturingData(
    val batchId: Int,
    val itemNumber: String,
)

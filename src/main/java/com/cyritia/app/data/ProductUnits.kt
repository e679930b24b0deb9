/*
 * Maps metric unit names to imperial labels and multiplication factors. Lookup upper-cases the
 * name, and unknown or null names and unparseable values yield null.
 */
package com.cyritia.app.data

enum class ProductUnits(val imperialLabel: String, val conversionFactor: Double) {
    MM("Inch", 0.03937),
    KG("lb", 2.2046),
    BAR("psi", 14.503773800722)
    ;

    fun convert(value: String?): Double? = try {
        value?.toDouble()?.times(conversionFactor)
    } catch (e: NumberFormatException) {
        null
    }

    companion object {
        fun getProductUnitsByUnit(name: String?): ProductUnits? = try {
            name?.uppercase()?.let { valueOf(it) }
        } catch (_: Exception) {
            null
        }
    }
}

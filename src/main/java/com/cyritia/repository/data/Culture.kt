/*
 * Culture record with code, name, market code, NAFTA flag and nullable countryCodes, which
 * getSelectedCulture leaves null.
 */
package com.cyritia.repository.data

data class Culture(val code: String, val name: String, val marketCode: String, val isNafta: Boolean, val countryCodes: List<String>?)

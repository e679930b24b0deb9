/*
 * Pairs one material search result with the text that found it.
 */
package com.cyritia.app.ui.materialgroups.search

import com.cyritia.repository.data.MaterialSearch

data class MaterialSearchItem(val material: MaterialSearch, val searchTerm: String) : Item()

/*
 * Network availability, written with setHasNetwork and observed as LiveData.
 */
package com.cyritia.app.common.preferences

import androidx.lifecycle.LiveData

interface NetworkPreferences {
    val hasNetwork: LiveData<Boolean>

    fun setHasNetwork(hasNetwork: Boolean)
}

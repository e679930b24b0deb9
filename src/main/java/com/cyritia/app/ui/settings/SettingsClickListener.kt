/*
 * Passes the SettingView of a tapped settings row from the adapter to its receiver.
 */
package com.cyritia.app.ui.settings

import com.cyritia.app.data.SettingView

interface SettingsClickListener {

    fun onClick(item: SettingView)
}

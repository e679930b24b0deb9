/*
 * Callback the adapter fires with the tapped row view and its item.
 */
package com.cyritia.app.ui.utilities

import android.view.View

interface UtilityMenuListener {
  fun onClick(view: View, menuItem: UtilityMenuItem)
}

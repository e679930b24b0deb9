/*
 * Abstracts the sign-in check the fragment uses to route the tool optimizer entry.
 */
package com.cyritia.app.ui.utilities

interface UtilitiesModel {
  fun isLoggedIn(): Boolean
}

/*
 * Lets other code show, hide or reach the bottom navigation bar of a hosting fragment.
 */
package com.cyritia.app.ui.main

import com.google.android.material.bottomnavigation.BottomNavigationView

interface NavigationFragment {

    fun hideBottomNavigation()

    fun showBottomNavigation()

    fun getBottomNavigationView(): BottomNavigationView
}

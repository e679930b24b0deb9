/*
 * Connects a toolbar's menu and navigation button. Menu clicks go either to a lambda or to a
 * fragment's onOptionsItemSelected. The navigation button either unwinds fragment back stacks
 * before navigating up or finishing, or simply triggers the hosting activity's back press.
 */
@file:JvmName("Toolbars")

package com.melsanor.apputils.appcompat.ui

import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.melsanor.apputils.common.ui.findActivityOrNull

fun Toolbar.setupMenu(@MenuRes menuRes: Int, callback: (item: MenuItem) -> Boolean) {
    inflateMenu(menuRes)
    setOnMenuItemClickListener(callback)
}

fun Toolbar.setupMenu(@MenuRes menuRes: Int, fragment: Fragment) {
    // The fragment's boolean result decides whether the toolbar treats the click as consumed.
    setupMenu(menuRes, fragment::onOptionsItemSelected)
}

fun Toolbar.handleUp() {
    setNavigationOnClickListener {
        // If the context does not resolve to an AppCompatActivity, the click does nothing.
        val activity = context.findActivityOrNull() as? AppCompatActivity
        activity?.apply {
            val fragmentManager = supportFragmentManager
            // When popBackStackRecursive returns true, the click ends here without navigating up
            // or finishing.
            if (fragmentManager.popBackStackRecursive()) return@setNavigationOnClickListener
            // The activity finishes with its transition only when onSupportNavigateUp reports that
            // it did not handle up navigation.
            if (!onSupportNavigateUp()) supportFinishAfterTransition()
        }
    }
}

fun Toolbar.handleUpAsBack() {
    setNavigationOnClickListener {
        val activity = context.findActivityOrNull()
        activity?.apply {
            onBackPressed()
        }
    }
}

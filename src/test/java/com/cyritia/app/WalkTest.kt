/*
 * Drives the app from a fresh install by touch alone in Robolectric, from onboarding through find,
 * favorites, utilities and settings, checking after each touch which navigation destination the
 * shown fragment has reached. The touch helpers find the view's window position, assert it is laid
 * out and fully inside the window, send a down and an up at its centre, then idle. The row and
 * back helpers reuse them for list entries. All helpers read the activity field, so the test must
 * set it first.
 */
package com.cyritia.app

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.auth.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A user's walk from a fresh install, by touch, on a phone of 360 by 740 dp. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class WalkTest {
    private lateinit var activity: MainActivity

    private fun screen() = TestApp.shown(activity)

    /** The id's name of [view], or of the list that holds it. */
    private fun name(view: View) = view.resources.getResourceEntryName(view.id.takeIf { it != View.NO_ID } ?: (view.parent as View).id)

    /** Touches the middle of [view] as a finger does, once it has a size and lies on the screen. */
    private fun touch(view: View) {
        // Window coordinates match those the root view dispatches in; a 100 by 40 px view at (20,
        // 300) is touched at (70, 320).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = view.rootView
        // A view with no size or outside the window would miss the touch, so failing here names
        // the view rather than failing later on a wrong destination.
        assertTrue("${name(view)} is 0 px", view.width > 0 && view.height > 0)
        assertTrue("${name(view)} is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Both events share one down time and the up comes 50 ms later at the same point, which
        // makes a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Lets click handlers and navigation run before anything is checked.
        TestApp.idle()
    }

    /** Touches [view] and checks that the touch reached it: it leads to [destination]. */
    private fun touch(view: View, destination: Int) {
        touch(view)
        // Compares entry names rather than ints so a failure shows readable destinations.
        assertEquals("a touch on ${name(view)}", view.resources.getResourceEntryName(destination), view.resources.getResourceEntryName(screen().findNavController().currentDestination!!.id))
    }

    private fun touch(id: Int, destination: Int) = touch(activity.findViewById<View>(id), destination)

    /** Touches row [position] of the list [id], then goes back. */
    private fun row(id: Int, position: Int, destination: Int) {
        // Position indexes laid out children, so only rows visible on the 740 dp screen can be
        // reached.
        touch(screen().requireView().findViewById<RecyclerView>(id).getChildAt(position), destination)
        // Returns to the list so the next row is looked up in it.
        back()
    }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        TestApp.idle()
    }

    @Test
    fun everyScreenWithinThreeTouchesOfTheStartIsReachedByTouch() {
        activity = TestApp.start(seenOnboarding = false).get()
        touch(R.id.button_done, R.id.termsOfUseFragment)
        touch(R.id.button_done, R.id.onboardingSignInFragment)
        touch(R.id.button_skip, R.id.marketsFragment)
        touch(activity.findViewById<View>(R.id.selectMarketsButton))
        // The picker is a fragment tagged "dialog", so its list is found through that fragment
        // rather than through the activity's views.
        val markets = activity.supportFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewById<RecyclerView>(R.id.list)
        touch(markets.getChildAt(0))
        // The button showing the first row's market proves the touch reached the row.
        assertEquals("a touch on list", "Germany", activity.findViewById<TextView>(R.id.selectMarketsButton).text)
        touch(R.id.button_done, R.id.offlineFragment)
        touch(R.id.button_done, R.id.findFragment)
        touch(R.id.productSearch, R.id.searchFragment)
        back()
        // Granting the camera first lets the scanner screen open.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        touch(R.id.scanProduct, R.id.productScannerFragment)
        back()
        touch(R.id.turning, R.id.productTree)
        back()
        touch(R.id.favoritesFragment, R.id.favoritesFragment)
        touch(R.id.button_login, R.id.signInFragment)
        back()
        touch(R.id.utilitiesFragment, R.id.utilitiesFragment)
        listOf(R.id.CalculatorsSelectFragment, R.id.compareFragment, R.id.signedOutFragment, R.id.selectMaterialCategoryFragment, R.id.suggestWebViewFragment)
            .forEachIndexed { position, destination -> row(R.id.utilitiesRecyclerView, position, destination) }
        touch(R.id.settingsFragment, R.id.settingsFragment)
        // The last two rows both lead to suggestFragment.
        listOf(R.id.offlineFragment2, R.id.marketsFragment2, R.id.termsOfUseFragment2, R.id.suggestFragment, R.id.suggestFragment)
            .forEachIndexed { position, destination -> row(R.id.settingsList, position, destination) }
        touch(R.id.logInButton, R.id.signInFragment)
        signInAs(activity, TestApp.server.issueCode("test@example.com"))
        // Sign-in completes on its own, so the test polls until settings is current again.
        TestApp.waitFor("settings, signed in") { screen().findNavController().currentDestination!!.id == R.id.settingsFragment }
        touch(activity.findViewById<View>(R.id.logOutButton))
        // Logging out stays on settings, so success is seen as the log-in button showing again.
        assertTrue("a touch on logOutButton", activity.findViewById<View>(R.id.logInButton).isShown)
    }
}

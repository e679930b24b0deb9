/*
 * Covers the Settings and Utilities tabs. tab starts the app in a market and switches bottom
 * navigation, clickRow taps a list row by adapter position, and assertions read the nav
 * controller's current destination id, view visibility and what the shadowed WebView last loaded.
 * Helpers idle after each action so the checked state is settled. signIn writes a user and a token
 * valid for an hour into the shared preferences, which the screens read as they are shown.
 */
package com.cyritia.app.ui.settings

import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.MainActivity
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.ui.find.FindFragment
import com.cyritia.app.ui.onboarding.welcome.WelcomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var activity: MainActivity
    private val prefs get() = TestApp.preferences

    private fun screen() = TestApp.shown(activity)
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)
    private fun click(id: Int) { view<View>(id).performClick(); TestApp.idle() }
    /**
     * Reads the destination of the shown fragment's nav controller, so nested screens report their
     * own id.
     */
    private fun destination() = screen().findNavController().currentDestination!!.id
    private fun back() { activity.onBackPressed(); TestApp.idle() }
    /**
     * Starts a new activity on each call, so each market in the suggest test gets a fresh app with
     * that market's settings.
     */
    private fun tab(id: Int, market: String = "US") {
        activity = TestApp.start(market = market).get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        TestApp.idle()
    }
    /**
     * Scrolls first and idles so row i is laid out, since findViewByPosition gives null for rows
     * not on screen, then taps the row's inner button when it has one, else the row itself.
     */
    private fun clickRow(list: Int, i: Int) {
        val recycler = view<RecyclerView>(list).apply { scrollToPosition(i) }
        TestApp.idle()
        val row = recycler.layoutManager!!.findViewByPosition(i)!!
        (row.findViewById<View>(R.id.button) ?: row).performClick()
        TestApp.idle()
    }
    /**
     * Robolectric's WebView shadow records the last URL and HTML loaded instead of rendering,
     * which the assertions read.
     */
    private fun webView() = shadowOf(view<WebView>(R.id.webView))
    private fun signIn() = with(prefs) { username = "anna"; accessToken = "token"; accessTokenExpiresAt = System.currentTimeMillis() / 1000 + 3600 }

    @Test
    fun settingsRowsOpenTheOnboardingScreensStandAloneAndContactAndDownloadCentreAsWebPages() {
        tab(R.id.settingsFragment)
        // Each pair is the screen opened by that settings row and a view the screen hides when
        // opened from settings rather than during onboarding, such as the done button.
        listOf(R.id.offlineFragment2 to R.id.button_done, R.id.marketsFragment2 to R.id.button_done, R.id.termsOfUseFragment2 to R.id.navigation)
            .forEachIndexed { i, (screen, hidden) ->
                clickRow(R.id.settingsList, i)
                assertEquals(screen, destination())
                assertEquals(View.GONE, view<View>(hidden).visibility)
                back()
                assertEquals(R.id.settingsFragment, destination())
            }
        // Rows 3 and 4 open the contact and download centre pages at the local server's URL plus
        // these paths.
        listOf("/article/10610", "/article/81837").forEachIndexed { i, path ->
            clickRow(R.id.settingsList, 3 + i)
            assertEquals(TestApp.server.url() + path, webView().lastLoadedUrl)
            back()
        }
    }

    @Test
    fun settingsShowTheSignedInUserAndLogOutAndLogInOpensSignIn() {
        signIn()
        tab(R.id.settingsFragment)
        assertEquals("anna", view<TextView>(R.id.userName).text)
        assertEquals(View.VISIBLE, view<View>(R.id.logOutButtonLayout).visibility)
        click(R.id.logOutButton)
        // Logging out clears the token to an empty string and hides the log out row.
        assertEquals("", prefs.accessToken)
        assertEquals(View.GONE, view<View>(R.id.logOutButtonLayout).visibility)
        click(R.id.logInButton)
        assertEquals(R.id.signInFragment, destination())
    }

    @Test
    fun holdingTheTitleThreeSecondsOpensDevelopmentSettingsThatStoreTheSwitchesAndRestartOnboarding() {
        tab(R.id.settingsFragment)
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the press stays held while the looper
        // clock moves three seconds.
        view<View>(R.id.titleView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.developmentFragment, destination())
        assertEquals("1.5.1", view<TextView>(R.id.build_version).text)
        click(R.id.hash)
        // Tapping the hash copies it to the clipboard as its first item.
        assertEquals("87a60a74", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        click(R.id.prod_switch)
        click(R.id.holiday_mode_switch)
        click(R.id.halloween)
        // After the taps, the environment switch is off, holiday mode is on and the halloween
        // choice is stored as type 2.
        assertFalse(prefs.prodEnvironment)
        assertTrue(prefs.holidayOn)
        assertEquals(2, prefs.holidayType)
        click(R.id.onboarding)
        assertTrue(screen() is WelcomeFragment)
        // Walks onboarding again: welcome done, accept terms, skip sign-in, markets done and
        // offline done.
        listOf(R.id.button_done, R.id.button_done, R.id.button_skip, R.id.button_done, R.id.button_done).forEach(::click)
        assertTrue(screen() is FindFragment)
    }

    @Test
    fun utilityRowsOpenTheirUtilitiesAndTheToolOptimizerOnlyWhenSignedIn() {
        tab(R.id.utilitiesFragment)
        // Rows 0 to 4 in order; row 2 is the tool optimizer, which opens the signed-out screen
        // while no one is signed in.
        listOf(R.id.CalculatorsSelectFragment, R.id.compareFragment, R.id.signedOutFragment, R.id.selectMaterialCategoryFragment, R.id.suggestWebViewFragment)
            .forEachIndexed { i, utility ->
                clickRow(R.id.utilitiesRecyclerView, i)
                assertEquals(utility, destination())
                back()
            }
        // Signing in after the activity is running still changes where row 2 leads, so the check
        // happens at the time of the tap.
        signIn()
        clickRow(R.id.utilitiesRecyclerView, 2)
        assertEquals(R.id.toolOptimizeFragment, destination())
    }

    @Test
    fun suggestLoadsTheToolFinderWithTheMarketsUnitsAndLanguage() {
        for ((market, units) in listOf("DE" to "Metric", "US" to "Imperial")) {
            tab(R.id.utilitiesFragment, market)
            clickRow(R.id.utilitiesRecyclerView, 4)
            // The URL carries the market's units, metric for DE and imperial for US, along with
            // the market and language.
            assertEquals(TestApp.server.url() + "/dashboard/Suggest/Suggest?mobileapp=true&systemofunits=$units&market=$market&language=en",
                webView().lastLoadedUrl)
        }
    }

    @Test
    fun webPageLoadsAProductLinkWithJavaScriptAndWithNoNetworkTheOfflinePage() {
        tab(R.id.settingsFragment)
        val path = "/article/p_02541620?mobileapp=true&productDetailsTab=spareparts&systemofunits=Imperial&market=US&language=en"
        // Navigates straight to the web page screen with a path argument, which is loaded relative
        // to the server URL.
        screen().findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToSuggestFragment(path))
        TestApp.idle()
        assertEquals(TestApp.server.url() + path, webView().lastLoadedUrl)
        assertTrue(view<WebView>(R.id.webView).settings.javaScriptEnabled)
        back()
        assertEquals(R.id.settingsFragment, destination())
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        clickRow(R.id.settingsList, 3)
        // With no network, the settings web row loads HTML data containing the offline text
        // instead of a URL.
        assertTrue(webView().lastLoadDataWithBaseURL.data.contains(activity.getString(R.string.webview_device_offline_text)))
    }
}

/*
 * Robolectric tests of the services the app runs around its screens: the server version check and
 * its update dialog, push-token registration, the review-prompt counters in SecoPreferences, and
 * analytics events. Most tests start MainActivity through TestApp.start and then poll with
 * TestApp.waitFor, because the app's network calls finish on other threads.
 * TestApp.server.requests collects every request the app sends, so tests clear it before they
 * count requests, which keeps earlier starts out of the count. Server settings a test changes,
 * such as the minimum version, are put back in a finally block so the following tests see the
 * default.
 */
package com.cyritia.app

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.common.preferences.AppReviewEnum
import com.cyritia.app.preferences.SecoPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.ktx.loggedEvents
import com.google.firebase.iid.FirebaseInstanceId
import java.net.URLDecoder
import java.time.Duration
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Polls until a version request has been sent, then sleeps 300 ms and idles the main looper,
     * giving any main-thread work the response posts, such as a dialog, time to run before the
     * caller makes its assertions.
     */
    private fun waitForVersionCheck() = TestApp.waitFor("version check") {
        TestApp.server.requests.any { it.startsWith("GET /api/version") }
    }.also { Thread.sleep(300); TestApp.idle() }

    @Test
    fun theVersionCheckShowsTheUpdateDialogOnlyWhenTheServerSaysMustUpdateAndItsButtonOpensTheStoreAndCloses() {
        // Clearing first means the assertion below can only match the request from this start.
        TestApp.server.requests.clear()
        TestApp.start()
        waitForVersionCheck()
        // Each request is URL-decoded because the user agent travels encoded in the query string;
        // passing the request list as the message shows what was actually sent if the assertion
        // fails.
        assertTrue(TestApp.server.requests.toString(), TestApp.server.requests.any { URLDecoder.decode(it, "UTF-8").startsWith("GET /api/version?userAgentInfo=SecoMachiningAssistant/1.5.1 (Android; ") })
        // With the server's default minimum version, the check must not open any dialog.
        assertNull(ShadowDialog.getLatestDialog())

        // A minimum of 9.0 is above the app's 1.5.1 sent in the user agent, so the next check
        // demands an update.
        TestApp.server.setMinimumVersion("9.0")
        try {
            val activity = TestApp.start().get()
            TestApp.waitFor("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(R.string.version_status_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            TestApp.idle()
            val store = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.cyritia.assistant", store.dataString)
            // Only the store intent may be started; a second started activity would fail here.
            assertNull(shadowOf(activity).nextStartedActivity)
            // The activity closes after a delay rather than at the click: it is not finishing yet,
            // but it is finishing once the main looper's clock moves 2 s forward.
            assertFalse(activity.isFinishing)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(activity.isFinishing)
        } finally {
            // Puts the minimum back so later tests in the run do not get the update dialog.
            TestApp.server.setMinimumVersion("1.0.0")
        }
    }

    @Test
    fun thePushTokenIsRegisteredWithTheServerOnceAndItsHandleStored() {
        val token = FirebaseInstanceId.getInstance().instanceId.result!!.token
        // A lambda, so every call counts the current request list, including requests sent after a
        // clear.
        val registrations = { TestApp.server.requests.count { it == "POST /api/devices" } }
        TestApp.server.requests.clear()
        TestApp.start()
        // The stored handle becomes equal to the token only once registration has completed, so
        // this is the signal to wait for.
        TestApp.waitFor("registration") { TestApp.preferences.pushNotificationHandle == token }
        assertTrue(TestApp.server.devices.containsKey(token))
        assertEquals(1, registrations())
        // The second start runs with the handle already stored; waitForVersionCheck gives it time
        // to send its start-up calls, and then no POST to /api/devices may appear.
        TestApp.server.requests.clear()
        TestApp.start()
        waitForVersionCheck()
        assertEquals(0, registrations())
    }

    @Test
    fun eachCounterStartsTheReviewAtItsThresholdAndResetsAllCounters() {
        val preferences = SecoPreferences(app)
        // The threshold for each counter, for example Comparison 5 and Favorites 10.
        val thresholds = mapOf(AppReviewEnum.Product to 7, AppReviewEnum.Favorites to 10, AppReviewEnum.Comparison to 5, AppReviewEnum.Calculator to 7)
        // Writes the given counter's value straight into the preferences.
        fun count(counter: AppReviewEnum, value: Int) = when (counter) {
            AppReviewEnum.Product -> preferences.productViews = value
            AppReviewEnum.Favorites -> preferences.favoritesInteractions = value
            AppReviewEnum.Comparison -> preferences.comparisonInteractions = value
            AppReviewEnum.Calculator -> preferences.calculatorInteractions = value
        }
        // Gives each shouldShowAppReview flow 3.5 s to emit; a timeout and an empty flow both end
        // as null, which counts as no review.
        fun starts(counter: AppReviewEnum) = runBlocking { withTimeoutOrNull(3500) { preferences.shouldShowAppReview(counter).firstOrNull() } } != null
        runBlocking {
            // Every counter sits two below its threshold, for example Favorites at 8 of 10, and
            // none of the four checks may emit.
            thresholds.forEach { (counter, threshold) -> count(counter, threshold - 2) }
            assertEquals(listOf(false, false, false, false), thresholds.keys.map { async { starts(it) } }.awaitAll())
        }
        for (counter in thresholds.keys) {
            // Every counter is set again to one below its threshold (for example Comparison at 4
            // of 5), because the previous round reset all of them to zero.
            thresholds.forEach { (other, threshold) -> count(other, threshold - 1) }
            assertTrue(starts(counter))
            // Checking a single counter resets all four counters, not only the one that was
            // checked.
            assertEquals(listOf(0, 0, 0, 0), with(preferences) { listOf(productViews, favoritesInteractions, comparisonInteractions, calculatorInteractions) })
        }
    }

    @Test
    fun theSeventhCalculatorVisitAsksForTheInAppReview() {
        // Six stored visits make the visit below the seventh.
        TestApp.preferences.calculatorInteractions = 6
        val activity = TestApp.start().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.utilitiesFragment
        TestApp.idle()
        // Finds the utilities row by its title text rather than by position, then clicks that
        // row's button.
        val list = activity.findViewById<RecyclerView>(R.id.utilitiesRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == app.getString(R.string.utilities_view_seco_assistant_title) }
            .findViewById<View>(R.id.button).performClick()
        TestApp.idle()
        // The review request is recognised by a bound service connection whose class belongs to
        // the com.google.android.play.core package.
        val review = { shadowOf(app).boundServiceConnections.any { it.javaClass.name.startsWith("com.google.android.play.core.") } }
        // Right after the click, no review has been requested yet.
        assertFalse(review())
        // The main looper's clock is moved 3 s forward, and only after that is the review
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        TestApp.waitFor("review") { review() }
        // Asking for the review resets the calculator counter to zero.
        assertEquals(0, TestApp.preferences.calculatorInteractions)
    }

    @Test
    fun aScreenAndAnEventReportTheirNamesAndParameters() {
        val activity = TestApp.start().get()
        // Clearing after the start drops the events the launch itself logged, so only the tab
        // switch's events remain.
        loggedEvents.clear()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.settingsFragment
        TestApp.idle()
        // Switching to Settings logs exactly one event: a screen_view whose screen_name is
        // settings.
        assertEquals(listOf("screen_view" to "settings"), loggedEvents.map { it.first to it.second.getString("screen_name") })
        val list = activity.findViewById<RecyclerView>(R.id.settingsList)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.settingsLabel).text == app.getString(R.string.settings_view_link_contact) }.performClick()
        TestApp.idle()
        // The contact link logs its own event, which carries the linked path as its url parameter.
        val event = loggedEvents.first { it.first == "pressed_link_contact" }
        assertEquals("/article/10610", event.second.getString("url"))
    }
}

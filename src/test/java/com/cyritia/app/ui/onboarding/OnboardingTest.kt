/*
 * Drives the onboarding flow under Robolectric. Each test starts the main activity with onboarding
 * not yet seen, replays a list of button taps to reach one step, then checks the fragment shown
 * and the values written to the shared test preferences. All helpers read the one activity field,
 * so startAt must run before screen, view or click. Later steps are reached by joining the tap
 * lists of earlier ones.
 */
package com.cyritia.app.ui.onboarding

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyritia.app.MainActivity
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.auth.signin.SignInFragment
import com.cyritia.app.ui.common.ItemListBottomSheetDialogFragment
import com.cyritia.app.ui.find.FindFragment
import com.cyritia.app.ui.onboarding.markets.MarketsFragment
import com.cyritia.app.ui.onboarding.offline.OfflineFragment
import com.cyritia.app.ui.onboarding.signin.OnboardingSignInFragment
import com.cyritia.app.ui.onboarding.terms.TermsOfUseFragment
import com.cyritia.app.ui.onboarding.welcome.WelcomeFragment
import com.cyritia.app.ui.settings.SettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private lateinit var activity: MainActivity
    /**
     * A getter rather than a stored value, so each read goes to TestApp.preferences as it is at
     * that moment.
     */
    private val prefs get() = TestApp.preferences

    private fun screen() = TestApp.shown(activity)
    /**
     * Looks only inside the currently shown fragment's view, so an id used on several steps, such
     * as button_done, resolves to the one on the current step.
     */
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)
    /**
     * Idles the main looper after each tap so navigation and preference writes finish before the
     * next tap or assertion.
     */
    private fun click(id: Int) { view<View>(id).performClick(); TestApp.idle() }
    /**
     * Starts a fresh activity with seenOnboarding false, so the flow opens at the welcome pager,
     * then taps the given ids in order.
     */
    private fun startAt(clicks: List<Int>) {
        activity = TestApp.start(seenOnboarding = false).get()
        clicks.forEach(::click)
    }
    /**
     * The first button_done leaves the welcome pager for the terms, and the second accepts the
     * terms and opens the sign-in prompt, as the first two tests check.
     */
    private val toSignIn = listOf(R.id.button_done, R.id.button_done)
    /**
     * button_skip on the sign-in prompt continues to the markets step.
     */
    private val toMarkets = toSignIn + R.id.button_skip

    @Test
    fun welcomePagerShowsThreePagesAndDoneOpensTheTerms() {
        startAt(emptyList())
        val pager = view<ViewPager2>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.itemCount)
        // ViewPager2 holds its pages in an internal RecyclerView as its first child, so that
        // child's first child is the first page.
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals(activity.getString(R.string.onboarding_welcome_view_item_1_title), page.findViewById<TextView>(R.id.titleView).text)
        click(R.id.button_done)
        assertTrue(screen() is TermsOfUseFragment)
    }

    @Test
    fun termsDeclineGoesBackToWelcomeAndAcceptStoresAgreementAndOpensTheSignInPrompt() {
        // After declining, toSignIn is run from the welcome screen again, showing the flow can be
        // restarted and the terms then accepted.
        startAt(listOf(R.id.button_done, R.id.button_decline))
        assertTrue(screen() is WelcomeFragment)
        assertFalse(prefs.hasAgreedToTerms)
        toSignIn.forEach(::click)
        assertTrue(screen() is OnboardingSignInFragment)
        assertTrue(prefs.hasAgreedToTerms)
    }

    @Test
    fun signInPromptShowsTheSignedInUserLogsOutAndLogInOpensSignIn() {
        // Seeds a signed-in user whose token expires an hour from now, counted in epoch seconds,
        // before the activity starts.
        with(prefs) { username = "anna"; accessToken = "token"; accessTokenExpiresAt = System.currentTimeMillis() / 1000 + 3600 }
        startAt(toSignIn)
        assertEquals("anna", view<TextView>(R.id.username).text)
        click(R.id.button_logout)
        assertEquals("", prefs.accessToken)
        assertEquals(View.VISIBLE, view<View>(R.id.button_login).visibility)
        assertEquals(View.GONE, view<View>(R.id.button_logout).visibility)
        click(R.id.button_login)
        assertTrue(screen() is SignInFragment)
    }

    @Test
    fun marketsPreselectsTheDeviceCountryAndStoresTheChosenMarketAndUnits() {
        startAt(toMarkets)
        assertTrue(screen() is MarketsFragment)
        // The device market is filled in asynchronously, so the test waits for the stored name
        // before checking the button.
        TestApp.waitFor("the device's market") { prefs.selectedCultureName == "United States" }
        assertEquals("United States", view<Button>(R.id.selectMarketsButton).text)
        assertTrue(view<RadioButton>(R.id.imperialRadioButton).isChecked)
        click(R.id.selectMarketsButton)
        val sheet = activity.supportFragmentManager.findFragmentByTag("dialog") as ItemListBottomSheetDialogFragment
        // The market sheet is found by its "dialog" tag, and its first row is Germany.
        val germany = sheet.requireView().findViewById<RecyclerView>(R.id.list).getChildAt(0)
        assertEquals("Germany", germany.findViewById<TextView>(R.id.text).text)
        germany.performClick()
        TestApp.idle()
        with(prefs) {
            // Choosing Germany stores DE as code, market code and country code, marks it as not
            // NAFTA and switches the units to metric.
            assertEquals(listOf("DE", "Germany", "DE", "DE", false, true),
                listOf(selectedCultureCode, selectedCultureName, selectedCultureMarketCode, selectedCultureCountryCode, selectedCultureIsNafta, isMetric))
        }
        assertEquals("Germany", view<Button>(R.id.selectMarketsButton).text)
        // Tapping imperial afterwards overrides the metric setting the market choice made.
        click(R.id.imperialRadioButton)
        assertFalse(prefs.isMetric)
        click(R.id.button_done)
        assertTrue(screen() is OfflineFragment)
    }

    @Test
    fun offlineStepStoresTheChoiceAndDoneOpensTheFindTabWithWorkingBottomNavigation() {
        startAt(toMarkets + R.id.button_done)
        click(R.id.switchOfflineMode)
        assertTrue(prefs.offlineData)
        assertEquals(View.VISIBLE, view<View>(R.id.statusLayout).visibility)
        click(R.id.button_done)
        assertTrue(prefs.hasSeenOnboarding)
        assertTrue(screen() is FindFragment)
        val bar = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(View.VISIBLE, bar.visibility)
        // Selecting a bottom navigation item by id must navigate just like a tap, so the bar is
        // checked to be working once onboarding is finished.
        bar.selectedItemId = R.id.settingsFragment
        TestApp.idle()
        assertTrue(screen() is SettingsFragment)
    }
}

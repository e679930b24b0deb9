/*
 * Launch tests of MainActivity built through TestApp.start, which marks onboarding as done unless
 * it is passed seenOnboarding = false. TestApp.shown follows primary navigation fragments down to
 * the innermost one, so the type checks look at the page on screen and not at its navigation host.
 */
package com.cyritia.app

import android.view.View
import com.cyritia.app.ui.find.FindFragment
import com.cyritia.app.ui.onboarding.welcome.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallStartsOnTheWelcomePager() {
        val activity = TestApp.start(seenOnboarding = false).get()
        assertTrue(TestApp.shown(activity) is WelcomeFragment)
    }

    @Test
    fun seenOnboardingStartsOnTheFindTabWithTheBottomNavigation() {
        val activity = TestApp.start().get()
        assertTrue(TestApp.shown(activity) is FindFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nav_view).visibility)
    }

    @Test
    fun startUpChecksTheVersionAndTheOfflineDataWithTheServerAndStoresTheNetworkState() {
        TestApp.server.requests.clear()
        // With offline data switched on, the start also sends an offline-data request, which the
        // wait below looks for.
        TestApp.preferences.offlineData = true
        TestApp.start()
        TestApp.waitFor("start-up calls") {
            TestApp.server.requests.any { it.startsWith("GET /api/version") } &&
                TestApp.server.requests.any { it.contains("offlineData") }
        }
        // The start writes the has-network key, whatever value it holds.
        assertTrue(TestApp.preferences.preferences.contains("has-network"))
    }
}

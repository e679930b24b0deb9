package com.cyritia.app

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RuntimeEnvironment
import com.cyritia.app.preferences.SecoPreferences
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.VendorServer

/**
 * The app as a user starts it, for the tests: one stand-in server for the run (the URL setting points at it), the
 * app's own preferences, and MainActivity from the launcher.
 */
object TestApp {
    /**
     * Started once per JVM on a free port (0). The property is set before start() can build an
     * activity, so the app reads this server's URL.
     */
    val server: VendorServer by lazy { VendorServer.start(0).also { System.setProperty("vendor.url", it.url()) } }

    /**
     * A new SecoPreferences on each read, over the current test's application.
     */
    val preferences get() = SecoPreferences(RuntimeEnvironment.getApplication())

    /** With seenOnboarding the user has walked onboarding and chosen the market (US, DE or XX) and its units. */
    fun start(seenOnboarding: Boolean = true, market: String = "US", metric: Boolean = market != "US"): ActivityController<MainActivity> {
        // Touching the server starts it and sets the URL property before MainActivity is built.
        server
        // Robolectric does not run manifest content providers by itself, so their start-up work is
        // run here, before the activity is created.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        if (seenOnboarding) with(preferences) {
            hasAgreedToTerms = true
            hasSeenOnboarding = true
            // The market fills every culture field; only "US" is passed as true, and only it
            // defaults to imperial units.
            setSelectedCulture(market, market, market, market == "US", market)
            setUseMetricSystem(metric)
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    }

    /**
     * For the tests that wait for WorkManager's work: a WorkManager of this test's app. Robolectric keeps its singleton
     * (and androidx.startup's record of it) from an earlier test's app, and after some tests the app's process name is
     * null, which WorkManager would take for another process.
     */
    fun workManager() {
        val app = RuntimeEnvironment.getApplication()
        // The delegate and the static default instance are cleared, so getInstance cannot return
        // the earlier app's WorkManager.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Initialised by hand only if the provider did not do it, with the package name as the
        // default process name.
        if (WorkManagerImpl.getInstance() == null) WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (the app's calls run on other threads), failing after 30 s. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        // Wall-clock deadline, polling every 20 ms.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The screen shown in the innermost navigation host. */
    fun shown(activity: FragmentActivity): Fragment {
        // Fails with a null error if the activity has no primary navigation fragment. The loop
        // descends until a fragment has no primary child.
        var fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        while (true) fragment = fragment.childFragmentManager.primaryNavigationFragment ?: return fragment
    }
}

/*
 * Tests of the offline data feature: switching it on in Settings downloads a database file from
 * TestApp.server, the start compares the stored checksum with the server's, search and details are
 * read from the file without a network, and a refused download switches the feature off. @Before
 * gives each test a WorkManager bound to its own app through TestApp.workManager, since the
 * downloads are waited on as WorkManager work. The download count comes from the shared request
 * log, so tests clear it before counting. The server switches holdOfflineDb and refuseOfflineDb
 * are reset in finally blocks so they cannot leak into later tests.
 */
package com.cyritia.app.ui.offline

import android.app.Dialog
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.MainActivity
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.ui.onboarding.offline.OfflineFragment
import com.cyritia.app.ui.product.details.ProductFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.VendorServer

@RunWith(RobolectricTestRunner::class)
class OfflineDataTest {
    @Before
    fun workManager() = TestApp.workManager()

    /**
     * Counts the file downloads, meaning GET requests for VendorServer.OFFLINE_DB_PATH, since the
     * log was last cleared.
     */
    private val downloads get() = TestApp.server.requests.count { it == "GET " + VendorServer.OFFLINE_DB_PATH }

    /** Settings tab, then its offline row. */
    private fun openOfflineScreen(activity: MainActivity): View {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.settingsFragment
        TestApp.idle()
        val list = activity.findViewById<RecyclerView>(R.id.settingsList)
        val label = activity.getString(R.string.settings_view_link_offline)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.settingsLabel).text == label }.performClick()
        TestApp.idle()
        // The cast fails the test if the row opened any screen other than OfflineFragment.
        return (TestApp.shown(activity) as OfflineFragment).requireView()
    }

    /** Offline data on with a checksum the server no longer has: the start downloads the file. */
    private fun startWithOutdatedDatabase(): MainActivity {
        // Offline data is on and the stored checksum is "outdated", which the server no longer
        // has, so the start must download the file.
        with(TestApp.preferences) { offlineData = true; setOfflineDataInfo(1, 1, "outdated") }
        TestApp.server.requests.clear()
        return TestApp.start().get().also {
            // The download counts as finished once the stored checksum is neither "outdated" nor
            // empty, meaning it was replaced.
            TestApp.waitFor("download") { TestApp.preferences.offlineDataMd5.let { it != "outdated" && !it.isNullOrEmpty() } }
        }
    }

    @Test
    fun switchingOfflineOnDownloadsWithProgressThenShowsDateAndSizeAndSwitchingOffClearsIt() {
        val hold = CountDownLatch(1)
        // The latch holds the server's file response until it is released, so the screen can be
        // checked in the middle of the download.
        TestApp.server.holdOfflineDb = hold
        try {
            val screen = openOfflineScreen(TestApp.start().get())
            val switch = screen.findViewById<SwitchCompat>(R.id.switchOfflineMode)
            val status = screen.findViewById<TextView>(R.id.statusText)
            val progress = screen.findViewById<TextView>(R.id.progressText)
            switch.performClick()
            TestApp.waitFor("progress") { status.text.toString() == "Syncing" }
            // While the download is held, the screen reads Downloading 0 of 1 MB and the progress
            // bar stands at 50.
            assertEquals("Downloading 0 of 1 MB", progress.text.toString())
            assertEquals(50, screen.findViewById<ProgressBar>(R.id.progressBar).progress)
            // Releasing the latch lets the download finish, after which the status reads Last
            // checked.
            hold.countDown()
            TestApp.waitFor("download") { status.text.startsWith("Last checked ") }
            assertEquals("1 MB downloaded", progress.text.toString())
            assertTrue(screen.context.getDatabasePath("products.db").length() > 0)
            assertTrue(TestApp.preferences.offlineDataFilesize > 0)

            // Switching off hides the status, clears the flag and the checksum, and deletes
            // products.db.
            switch.performClick()
            TestApp.idle()
            assertEquals(View.GONE, screen.findViewById<View>(R.id.statusLayout).visibility)
            assertFalse(TestApp.preferences.offlineData)
            assertTrue(TestApp.preferences.offlineDataMd5.isNullOrEmpty())
            assertFalse(screen.context.getDatabasePath("products.db").exists())
        } finally {
            TestApp.server.holdOfflineDb = null
            // Counting down again in finally releases the server's response even when an assertion
            // failed before the earlier release.
            hold.countDown()
        }
    }

    @Test
    fun startUpDownloadsAgainOnlyWhenTheServersChecksumChanged() {
        startWithOutdatedDatabase()
        assertEquals(1, downloads)
        // A last-checked time of 1 lets the wait below notice the new check by any larger value.
        TestApp.preferences.offlineDataLastChecked = 1
        TestApp.server.requests.clear()
        TestApp.start()
        TestApp.waitFor("check") { TestApp.preferences.offlineDataLastChecked > 1 }
        // When the checksum is unchanged, the check downloads nothing.
        assertEquals(0, downloads)
    }

    @Test
    fun withoutNetworkSearchAndProductDetailsComeFromTheDownloadedFile() {
        val activity = startWithOutdatedDatabase()
        // A null active network makes the device look offline to the app.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Cleared so that the final assertion sees only the requests sent after the network went
        // away.
        TestApp.server.requests.clear()
        activity.findViewById<View>(R.id.productSearch).performClick()
        TestApp.idle()
        val search = TestApp.shown(activity).requireView()
        search.findViewById<SearchView>(R.id.searchView).setQuery("CNMG", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val results = search.findViewById<RecyclerView>(R.id.searchResult)
        // Waits for both the adapter's items and the laid-out rows, since the click below needs a
        // row view.
        TestApp.waitFor("results") { results.adapter!!.itemCount > 0 && results.childCount > 0 }
        assertEquals(2, results.adapter!!.itemCount)
        results.getChildAt(0).performClick()
        TestApp.idle()
        val details = TestApp.shown(activity) as ProductFragment
        val itemNumber = details.requireView().findViewById<TextView>(R.id.itemNumberValue)
        // The default market is US, so the item number reads 70047.
        TestApp.waitFor("details") { itemNumber.text.toString() == "70047" }
        assertTrue(details.requireView().findViewById<TextView>(R.id.designation).text.contains("CNMG432-M5"))
        // No product request reached the server, so both the search and the details came from the
        // downloaded file.
        assertEquals(listOf<String>(), TestApp.server.requests.filter { it.contains("/api/products") })
    }

    @Test
    fun aDownloadTheServerRefusesTurnsOfflineOffAndShowsTheError() {
        // The server refuses the file for this test only; finally switches the refusal off again.
        TestApp.server.refuseOfflineDb = true
        try {
            val screen = openOfflineScreen(TestApp.start().get())
            val switch = screen.findViewById<SwitchCompat>(R.id.switchOfflineMode)
            switch.performClick()
            TestApp.waitFor("error") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            assertEquals(screen.context.getString(R.string.onboarding_offline_view_failed_to_download_dialog_text),
                dialog.findViewById<TextView>(android.R.id.message).text.toString())
            // After the refusal, the switch is unchecked and the offline preference is false.
            assertFalse(switch.isChecked)
            assertFalse(TestApp.preferences.offlineData)
        } finally {
            TestApp.server.refuseOfflineDb = false
        }
    }
}

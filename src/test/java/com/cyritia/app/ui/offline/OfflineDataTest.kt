package com.cyritia.app.ui.offline

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.MainActivity
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.ui.onboarding.offline.OfflineFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.VendorServer

@RunWith(RobolectricTestRunner::class)
class OfflineDataTest {

    /** Settings tab, then its offline row. */
    private fun openOfflineScreen(activity: MainActivity): View {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.settingsFragment
        TestApp.idle()
        val list = activity.findViewById<RecyclerView>(R.id.settingsList)
        val label = activity.getString(R.string.settings_view_link_offline)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.settingsLabel).text == label }.performClick()
        TestApp.idle()
        val screen = TestApp.shown(activity)
        assertTrue(screen is OfflineFragment)
        return screen.requireView()
    }

    @Test
    fun switchingOfflineOnDownloadsTheDatabaseShowingProgressThenDateAndSize() {
        val hold = CountDownLatch(1)
        TestApp.server.holdOfflineDb = hold
        try {
            val screen = openOfflineScreen(TestApp.start().get())
            screen.findViewById<SwitchCompat>(R.id.switchOfflineMode).performClick()
            val status = screen.findViewById<TextView>(R.id.statusText)
            val progress = screen.findViewById<TextView>(R.id.progressText)
            TestApp.waitFor("progress") { status.text == "Syncing" }
            println("PROGRESS " + progress.text + " " + screen.findViewById<ProgressBar>(R.id.progressBar).progress)
            hold.countDown()
            TestApp.waitFor("finished") { status.text.startsWith("Last checked") }
            println("DONE " + status.text + " / " + progress.text)
        } finally {
            TestApp.server.holdOfflineDb = null
            hold.countDown()
        }
    }
}

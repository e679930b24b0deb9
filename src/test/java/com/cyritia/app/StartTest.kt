package com.cyritia.app

import android.os.Looper
import androidx.startup.InitializationProvider
import com.cyritia.app.ui.onboarding.welcome.WelcomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.VendorServer

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallStartsOnTheWelcomePager() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val onboarding = activity.supportFragmentManager.primaryNavigationFragment!!
        val shown = onboarding.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        assertTrue(shown.single() is WelcomeFragment)
    }

    companion object {
        private lateinit var server: VendorServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = VendorServer.start(0)
            System.setProperty("vendor.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}

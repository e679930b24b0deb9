/*
 * Checks that the boolean, int, long and string delegates made from a SharedPreferences give their
 * default when a key is absent, and store assigned values under the key each was given. Both tests
 * run under Robolectric with a plain Application. Both build Settings over the private preferences
 * file "test".
 */
package com.melsanor.apputils.common.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {

    private class Settings(preferences: SharedPreferences) {
        var agreed: Boolean by preferences.boolean("agreed", false)
        var type: Int by preferences.int("type", 0)
        var expiresAt: Long by preferences.long("expires-at", -1)
        var name: String by preferences.string("name", "")
    }

    /**
     * Every call asks the application for the file named "test", so values written through one
     * Settings are seen by the direct getters below.
     */
    private fun preferences() = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)

    @Test
    fun absentKeysGiveTheDefaults() {
        val settings = Settings(preferences())
        assertEquals(false, settings.agreed)
        assertEquals(0, settings.type)
        assertEquals(-1L, settings.expiresAt)
        assertEquals("", settings.name)
    }

    @Test
    fun writtenValuesAreStoredUnderTheirKeys() {
        Settings(preferences()).apply {
            agreed = true
            type = 3
            expiresAt = 1_700_000_000_000L
            name = "user"
        }
        val stored = preferences()
        assertEquals(true, stored.getBoolean("agreed", false))
        assertEquals(3, stored.getInt("type", 0))
        assertEquals(1_700_000_000_000L, stored.getLong("expires-at", 0))
        assertEquals("user", stored.getString("name", null))
        // A new Settings over the same store also reads "user", so the delegate reads from the
        // preferences, not from the object it was written through.
        assertEquals("user", Settings(stored).name)
    }
}

/*
 * Wraps a SharedPreferences so callers can read and observe it but not change it. Every getter and
 * both listener methods forward straight to the wrapped instance, so reads always show the
 * delegate's current contents, including writes made through the delegate itself. edit() and the
 * editor-style helpers below are deprecated at ERROR level, so Kotlin code naming this class gets
 * a compile error. Any call that still reaches them, such as edit() through the SharedPreferences
 * interface type, throws UnsupportedOperationException.
 */
package com.melsanor.apputils.common.util

import android.content.SharedPreferences

/**
 * [SharedPreferences] implementation which delegates all calls to another instance except for
 * [edit]. [edit] and all editing functions throw [UnsupportedOperationException].
 */
class ReadOnlySharedPreferences(private val delegate: SharedPreferences) : SharedPreferences {

    /**
     * Forwarded unchanged, so nullability and contents follow whatever the delegate returns.
     */
    override fun getAll(): MutableMap<String, *>? = delegate.all

    override fun getString(key: String?, defValue: String?): String? = delegate.getString(key, defValue)

    /**
     * The default set is handed to the delegate as is and may come back as the result when the key
     * is absent.
     */
    override fun getStringSet(key: String?, defValue: MutableSet<String>?): MutableSet<String>? =
            delegate.getStringSet(key, defValue)

    override fun getInt(key: String?, defValue: Int): Int = delegate.getInt(key, defValue)

    override fun getLong(key: String?, defValue: Long): Long = delegate.getLong(key, defValue)

    override fun getFloat(key: String?, defValue: Float): Float = delegate.getFloat(key, defValue)

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = delegate.getBoolean(key, defValue)

    override fun contains(key: String?): Boolean = delegate.contains(key)

    @Deprecated(
            message = "This shared preferences cannot be edited",
            level = DeprecationLevel.ERROR)
    /**
     * The return type Nothing is allowed because it is a subtype of SharedPreferences.Editor, and
     * it tells the compiler that code after a call can never run.
     */
    override fun edit(): Nothing {
        throw UnsupportedOperationException("This shared preferences cannot be edited")
    }

    /**
     * Listeners are registered on the delegate, so they fire for changes made through any other
     * handle to the same preferences. Unregister with the same listener instance.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        delegate.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener)
    }

    @Deprecated(
            message = "This shared preferences cannot be edited",
            level = DeprecationLevel.ERROR)
    /**
     * This member has the same shape as the core-ktx edit extension. Because a member wins over an
     * extension in Kotlin, calling edit { } on this type hits this ERROR deprecation instead of
     * editing the delegate.
     */
    inline fun edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit): Nothing {
        throw UnsupportedOperationException("This shared preferences cannot be edited")
    }

    @Deprecated(
            message = "This shared preferences cannot be edited",
            level = DeprecationLevel.ERROR)
    /**
     * The put, remove and clear members that follow use the same shadowing: each matches a
     * possible write-helper extension signature with an optional commit flag, is an ERROR-level
     * deprecation, and throws if reached.
     */
    fun putLong(key: String, value: Long, commit: Boolean = false): Nothing {
        throw UnsupportedOperationException("This shared preferences cannot be edited")
    }

    @Deprecated(
            message = "This shared preferences cannot be edited",
            level = DeprecationLevel.ERROR)
    fun putFloat(key: String, value: Float, commit: Boolean = false): Nothing {
        throw UnsupportedOperationException("This shared preferences cannot be edited")
    }

    @Deprecated(
            message = "This shared preferences cannot be edited",
            level = DeprecationLevel.ERROR)
    fun putInt(key: String, value: Int, commit: Boolean = false): Nothing {
        throw UnsupportedOperationException("This shared preferences cannot be edited")
    }

    @Deprecated(
            message = "This shared preferences cannot be edited",
            level = DeprecationLevel.ERROR)
    fun putBoolean(key: String, value: Boolean, commit: Boolean = false): Nothing {
        throw UnsupportedOperationException("This shared preferences cannot be edited")
    }

    @Deprecated(
            message = "This shared preferences cannot be edited",
            level = DeprecationLevel.ERROR)
    fun putString(key: String, value: String?, commit: Boolean = false): Nothing {
        throw UnsupportedOperationException("This shared preferences cannot be edited")
    }

    @Deprecated(
            message = "This shared preferences cannot be edited",
            level = DeprecationLevel.ERROR)
    fun putStringSet(key: String, value: MutableSet<String>?, commit: Boolean = false): Nothing {
        throw UnsupportedOperationException("This shared preferences cannot be edited")
    }

    @Deprecated(
            message = "This shared preferences cannot be edited",
            level = DeprecationLevel.ERROR)
    fun remove(key: String, commit: Boolean = false): Nothing {
        throw UnsupportedOperationException("This shared preferences cannot be edited")
    }

    @Deprecated(
            message = "This shared preferences cannot be edited",
            level = DeprecationLevel.ERROR)
    /**
     * The commit argument is never read, because the body throws before any write could happen.
     */
    fun clear(commit: Boolean = false): Nothing {
        throw UnsupportedOperationException("This shared preferences cannot be edited")
    }
}

/*
 * Wraps a SharedPreferences so that a one-time migration runs before any read or edit. The first
 * call to init, directly or through a getter, contains, edit or previousVersion, reads the version
 * stored under versionKey. It then hands an editor and a read-only view of the current data to the
 * migrator, writes currentVersion into the same editor and applies it all together. Later calls
 * return at once through the volatile isInitialized flag, while the lock and isInitializing run
 * the migration once and reject reentry from the migrator.
 */
package com.melsanor.apputils.common.util

import android.content.Context
import android.content.SharedPreferences
import java.util.Collections

/**
 * A convenience class for managing migrations of the data saved in preferences. Use this to keep
 * track of the version of the data in the saved preferences.
 *
 * Example usage:
 *
 * ```
 * private const val SHARED_PREFS_VERSION = 1
 *
 * val prefs = MigratableSharedPreferences(context, "prefs", currentVersion = SHARED_PREFS_VERSION) { _, oldVersion, _ ->
 *     when (oldVersion) {
 *         // migrate version 0 to version 1
 *         null, 0 -> {
 *             Log.w("Prefs", "Initializing shared preferences data from old version")
 *
 *             val oldPrefs = context.getSharedPreferences("oldPrefs", Context.MODE_PRIVATE)
 *
 *             val oldValue = oldPrefs.getString("someKey", null)
 *             putString("newKey", oldValue)
 *             oldPrefs.edit().clear().apply()
 *         }
 *     }
 * }
 *
 * if ((prefs.previousVersion ?: 0) > prefs.currentVersion) {
 *     Log.w("Prefs", "Trying to load a shared preferences object with data from a newer version (${prefs.previousVersion}) that this ${prefs.currentVersion} code doesn't understand!")
 * }
 * ```
 */
class MigratableSharedPreferences(
    private val delegate: SharedPreferences,
    val currentVersion: Int,
    private val versionKey: String = DEFAULT_VERSION_KEY,
    private val migrator: SharedPreferences.Editor.(preferences: ReadOnlySharedPreferences, oldVersion: Int?, newVersion: Int) -> Unit,
) : SharedPreferences {

    /**
     * Adapts a migrator that ignores the read-only preferences by wrapping it into the
     * three-argument form.
     */
    @Deprecated("Use the version that receives a shared preferences instance too")
    constructor(
        delegate: SharedPreferences,
        currentVersion: Int,
        versionKey: String = DEFAULT_VERSION_KEY,
        migrator: SharedPreferences.Editor.(oldVersion: Int?, newVersion: Int) -> Unit,
    ) : this(delegate, currentVersion, versionKey, { _, oldVersion, newVersion -> migrator(oldVersion, newVersion) })

    /**
     * Opens the named preferences file in private mode and delegates to the primary constructor.
     */
    constructor(
        context: Context,
        preferenceName: String,
        currentVersion: Int,
        versionKey: String = DEFAULT_VERSION_KEY,
        migrator: SharedPreferences.Editor.(preferences: ReadOnlySharedPreferences, oldVersion: Int?, newVersion: Int) -> Unit,
    ) : this(context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE), currentVersion, versionKey, migrator)

    @Deprecated("Use the version that receives a shared preferences instance too")
    constructor(
        context: Context,
        preferenceName: String,
        currentVersion: Int,
        versionKey: String = DEFAULT_VERSION_KEY,
        migrator: SharedPreferences.Editor.(oldVersion: Int?, newVersion: Int) -> Unit,
    ) : this(context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE), currentVersion, versionKey, { _, oldVersion, newVersion -> migrator(oldVersion, newVersion) })

    private val mutex = Any()
    /**
     * Read without the lock as a fast path; it is set only after previousVersion is stored.
     */
    @Volatile private var isInitialized = false
    /**
     * True only while the lock holder runs the migrator. Other threads wait on mutex, so the check
     * below fires only when the same thread reenters.
     */
    @Volatile private var isInitializing = false

    /**
     * Holds the version found before migration, or null if the key was absent; reading it triggers
     * init.
     */
    var previousVersion: Int? = null
        get() {
            init()
            return field
        }
        private set

    fun init() {
        if (isInitialized) return

        synchronized(mutex) {
            check(!isInitializing) { "Reentrant calls are not supported. This is caused by accessing MigratableSharedPreferences from the migrator block." }

            if (!isInitialized) {
                isInitializing = true
                // An absent key yields null, meaning the data was never versioned; the -1 default
                // is never reached after contains. Example: stored 1 with currentVersion 2 gives
                // oldVersion 1.
                val oldVersion = if (delegate.contains(versionKey)) delegate.getInt(versionKey, -1) else null

                val editor = delegate.edit()

                // Runs on the first init even when oldVersion equals currentVersion, so the
                // migrator must treat that case as a no-op.
                migrator(editor, ReadOnlySharedPreferences(delegate), oldVersion, currentVersion)

                // Update to the actual version now that the migration has completed.
                editor.putInt(versionKey, currentVersion)
                // The migrator's writes and the new version land in one batch; apply updates
                // memory at once, so later reads see migrated values.
                editor.apply()

                previousVersion = oldVersion
                // Set after previousVersion, so a thread passing the unlocked check reads the
                // final value.
                isInitialized = true
                isInitializing = false
            }
        }
    }

    override fun contains(key: String): Boolean {
        init()
        return delegate.contains(key)
    }

    override fun getAll(): MutableMap<String, *> {
        init()
        val all = delegate.all
        return Collections.unmodifiableMap(all)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        init()
        return delegate.getBoolean(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        init()
        return delegate.getFloat(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        init()
        return delegate.getInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        init()
        return delegate.getLong(key, defValue)
    }

    override fun getString(key: String, defValue: String?): String? {
        init()
        return delegate.getString(key, defValue)
    }

    override fun getStringSet(key: String, defValues: Set<String>?): MutableSet<String>? {
        init()
        return delegate.getStringSet(key, defValues)
    }

    /**
     * Runs init first so that edits start only after the migration's batch is applied.
     */
    override fun edit(): SharedPreferences.Editor {
        init()
        return delegate.edit()
    }

    /**
     * Listener registration skips init, so a listener added before first access may be notified of
     * the migration's own writes.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) = delegate.registerOnSharedPreferenceChangeListener(listener)
    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) = delegate.unregisterOnSharedPreferenceChangeListener(listener)

    companion object {
        const val DEFAULT_VERSION_KEY = "version"
    }
}

/*
 * Extension functions over Android SharedPreferences: getters that fill in a fixed default (0, 0f,
 * false or null), one-key writers that choose between commit and apply, and ReadWriteProperty
 * delegates that read with a caller-given default and always write through apply. The mapped
 * delegates convert between a caller type T and a stored primitive, string or string set through
 * PreferenceMapper's serialize and deserialize. Every write opens its own Editor, so two calls are
 * never batched into one transaction. The only shared state is the SharedPreferences instance
 * itself.
 */
package com.melsanor.apputils.common.util

import android.content.Context
import android.content.SharedPreferences
import java.util.Collections
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * At ERROR level any call fails to compile, and the IDE offers the replaceWith expression, whose
 * argument order matches this function's parameters.
 */
@Deprecated(
    message = "Replace with MigratableSharedPreferences",
    replaceWith = ReplaceWith("MigratableSharedPreferences(context, preferenceName, currentVersion, versionKey, migrator)", "com.melsanor.apputils.common.util.MigratableSharedPreferences"),
    level = DeprecationLevel.ERROR,
)
/**
 * The lambda built below drops its first argument and passes its own receiver `this` to the old
 * migrator as the editor, with oldVersion and newVersion unchanged.
 */
fun MigratablePreferences(
    context: Context,
    preferenceName: String,
    currentVersion: Int,
    versionKey: String = "version",
    migrator: (SharedPreferences.Editor, oldVersion: Int?, newVersion: Int) -> Unit,
) : MigratableSharedPreferences =
    MigratableSharedPreferences(
        context,
        preferenceName,
        currentVersion,
        versionKey,
    ) { _, oldVersion, newVersion -> migrator(this, oldVersion, newVersion) }

/**
 * The result of contains is discarded and the key need not exist; only the blocking read has an
 * effect.
 */
fun SharedPreferences.init() {
    // Touching the preferences waits until they have been loaded from disk
    contains("foo")
}

/**
 * These one-argument overloads differ from the platform's two-argument members only by the fixed
 * default, so an absent key reads as 0. A key stored with another type makes the platform getter
 * throw ClassCastException.
 */
fun SharedPreferences.getLong(key: String) = getLong(key, 0)

/**
 * commit writes synchronously and returns a success flag, which is dropped here because the
 * function returns Unit. apply updates memory at once and writes to disk in the background, so a
 * write failure goes unreported either way.
 */
fun SharedPreferences.putLong(key: String, value: Long, commit: Boolean = false): Unit = edit().putLong(key, value).let {
    if (commit) {
        it.commit()
    } else {
        it.apply()
    }
}

fun SharedPreferences.getFloat(key: String) = getFloat(key, 0f)

fun SharedPreferences.putFloat(key: String, value: Float, commit: Boolean = false): Unit = edit().putFloat(key, value).let {
    if (commit) {
        it.commit()
    } else {
        it.apply()
    }
}

fun SharedPreferences.getInt(key: String) = getInt(key, 0)

fun SharedPreferences.putInt(key: String, value: Int, commit: Boolean = false): Unit = edit().putInt(key, value).let {
    if (commit) {
        it.commit()
    } else {
        it.apply()
    }
}

fun SharedPreferences.getBoolean(key: String) = getBoolean(key, false)

fun SharedPreferences.putBoolean(key: String, value: Boolean, commit: Boolean = false): Unit = edit().putBoolean(key, value).let {
    if (commit) {
        it.commit()
    } else {
        it.apply()
    }
}

/**
 * An absent key yields null rather than an empty string.
 */
fun SharedPreferences.getString(key: String) = getString(key, null)

/**
 * On the platform Editor, putString with a null value acts like remove.
 */
fun SharedPreferences.putString(key: String, value: String?, commit: Boolean = false): Unit = edit().putString(key, value).let {
    if (commit) {
        it.commit()
    } else {
        it.apply()
    }
}

/**
 * The platform forbids changing the returned set, and this overload passes it on unwrapped. The
 * delegates below wrap it read-only.
 */
fun SharedPreferences.getStringSet(key: String) = getStringSet(key, null)

/**
 * As with putString, a null set removes the key.
 */
fun SharedPreferences.putStringSet(key: String, value: Set<String>?, commit: Boolean = false): Unit = edit().putStringSet(key, value).let {
    if (commit) {
        it.commit()
    } else {
        it.apply()
    }
}

fun SharedPreferences.remove(key: String, commit: Boolean = false): Unit = edit().remove(key).let {
    if (commit) {
        it.commit()
    } else {
        it.apply()
    }
}

/**
 * Removes every key in this preferences file, not only the keys these helpers wrote.
 */
fun SharedPreferences.clear(commit: Boolean = false): Unit = edit().clear().let {
    if (commit) {
        it.commit()
    } else {
        it.apply()
    }
}


////////////////////////////// Property delegates //////////////////////////////


@ExperimentalApi
fun SharedPreferences.int(
    key: String,
    defaultValue: Int,
): ReadWriteProperty<Any?, Int> = object : ReadWriteProperty<Any?, Int> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int =
        getInt(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        // Delegate writes always use apply and offer no commit option, so a read right after a
        // write sees the new value in memory even before it reaches disk.
        edit().putInt(key, value).apply()
    }
}


@ExperimentalApi
fun <T> SharedPreferences.int(
    key: String,
    defaultValue: T,
    mapper: PreferenceMapper<T, Int>,
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    // Computed once, when the delegate is created, so serialize runs a single time. For example,
    // with a mapper from an enum to its ordinal and a default whose ordinal is 1, an absent key
    // reads 1, which deserialize turns back into that enum value.
    private val serializedDefault = mapper.serialize(defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        mapper.deserialize(getInt(key, serializedDefault))

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        edit().putInt(key, mapper.serialize(value)).apply()
    }
}


@ExperimentalApi
fun SharedPreferences.long(
    key: String,
    defaultValue: Long,
): ReadWriteProperty<Any?, Long> = object : ReadWriteProperty<Any?, Long> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        getLong(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        edit().putLong(key, value).apply()
    }
}


@ExperimentalApi
fun <T> SharedPreferences.long(
    key: String,
    defaultValue: T,
    mapper: PreferenceMapper<T, Long>,
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    // As with the Int variant, the default is serialized once and round-trips through the mapper
    // on every read of an absent key.
    private val serializedDefault = mapper.serialize(defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        mapper.deserialize(getLong(key, serializedDefault))

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        edit().putLong(key, mapper.serialize(value)).apply()
    }
}


@ExperimentalApi
fun SharedPreferences.float(
    key: String,
    defaultValue: Float,
): ReadWriteProperty<Any?, Float> = object : ReadWriteProperty<Any?, Float> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Float =
        getFloat(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        edit().putFloat(key, value).apply()
    }
}


@ExperimentalApi
fun <T> SharedPreferences.float(
    key: String,
    defaultValue: T,
    mapper: PreferenceMapper<T, Float>,
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    // Same once-only default serialization as the Int and Long variants.
    private val serializedDefault = mapper.serialize(defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        mapper.deserialize(getFloat(key, serializedDefault))

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        edit().putFloat(key, mapper.serialize(value)).apply()
    }
}


@ExperimentalApi
fun SharedPreferences.boolean(
    key: String,
    defaultValue: Boolean,
): ReadWriteProperty<Any?, Boolean> = object : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        getBoolean(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        edit().putBoolean(key, value).apply()
    }
}


@ExperimentalApi
fun <T> SharedPreferences.boolean(
    key: String,
    defaultValue: T,
    mapper: PreferenceMapper<T, Boolean>,
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    // Same once-only default serialization as the other mapped primitive delegates.
    private val serializedDefault = mapper.serialize(defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        mapper.deserialize(getBoolean(key, serializedDefault))

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        edit().putBoolean(key, mapper.serialize(value)).apply()
    }
}


@ExperimentalApi
fun SharedPreferences.string(
    key: String,
): ReadWriteProperty<Any?, String?> = object : ReadWriteProperty<Any?, String?> {
    // Absent and null are indistinguishable here, and assigning null removes the key.
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        getString(key, null)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        edit().putString(key, value).apply()
    }
}


@ExperimentalApi
fun SharedPreferences.string(
    key: String,
    defaultValue: String,
): ReadWriteProperty<Any?, String> = object : ReadWriteProperty<Any?, String> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
        getString(key, null) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        edit().putString(key, value).apply()
    }
}


@ExperimentalApi
fun <T> SharedPreferences.string(
    key: String,
    defaultValue: T,
    mapper: PreferenceMapper<T, String>,
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        getString(key, null).let { if (it == null) defaultValue else mapper.deserialize(it) }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        edit().putString(key, mapper.serialize(value)).apply()
    }
}


@ExperimentalApi
fun SharedPreferences.stringSet(
    key: String,
): ReadWriteProperty<Any?, Set<String>?> = object : ReadWriteProperty<Any?, Set<String>?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String>? =
        getStringSet(key, null)?.let(Collections::unmodifiableSet)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>?) {
        edit().putStringSet(key, value).apply()
    }
}


@ExperimentalApi
fun SharedPreferences.stringSet(
    key: String,
    defaultValue: Set<String> = emptySet(),
): ReadWriteProperty<Any?, Set<String>> = object : ReadWriteProperty<Any?, Set<String>> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> =
        getStringSet(key, null)?.let(Collections::unmodifiableSet) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) {
        edit().putStringSet(key, value).apply()
    }
}


@ExperimentalApi
fun <T> SharedPreferences.stringSet(
    key: String,
    defaultValue: T,
    mapper: PreferenceMapper<T, Set<String>>,
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val stringSet = getStringSet(key, null)
        // The mapper receives a read-only view, so deserialize cannot change the set the
        // preferences hold. A missing key skips the mapper and returns defaultValue directly.
        return if (stringSet == null) defaultValue else mapper.deserialize(Collections.unmodifiableSet(stringSet))
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Whatever set serialize returns is stored as given, and apply defers the disk write.
        edit().putStringSet(key, mapper.serialize(value)).apply()
    }
}

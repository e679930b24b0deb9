package com.melsanor.apputils.common.util

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import com.melsanor.apputils.common.collect.toUnmodifiableList
import com.melsanor.apputils.common.concurrent.ThreadUtils
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale

/**
 * Helper class for managing [Locale]s, and ensuring the correct locale is always in use.
 *
 * This class has lifecycle callbacks that ensure our [Activity]s are created with the correct
 * locale. These callbacks need to be registered with an [Application]:
 * ```
 * // In Application.onCreate():
 * registerActivityLifecycleCallbacks(localeHelper)
 * registerComponentCallbacks(localeHelper)
 * ```
 */
class LocaleHelper(
    private val implementation: Implementation,
    supportedLocales: Iterable<Locale>
) : ComponentCallbacks, Application.ActivityLifecycleCallbacks {

    constructor(
        context: Context,
        supportedLocales: Iterable<Locale>
    ) : this(
        if (Build.VERSION.SDK_INT >= 24) ImplementationApi24(context) else ImplementationBase(context),
        supportedLocales
    ) {
        // Only this constructor applies the locale immediately. Instances built through the
        // primary constructor must call ensureCorrectLocale themselves.
        ensureCorrectLocale()
    }

    constructor(
        context: Context,
        defaultLocale: Locale,
        vararg supportedLocales: Locale
    ) : this(context, listOf(defaultLocale, *supportedLocales))

    /** All supported [Locale]s */
    val supportedLocales: List<Locale> = supportedLocales.toUnmodifiableList()

    /** Contains the [Locale]s from the system configuration */
    var systemLocales: List<Locale> = implementation.systemLocales.toUnmodifiableList()
        /**
         * The setter wraps again, so callers can never keep a mutable reference to the stored
         * list.
         */
        private set(value) {
            field = value.toUnmodifiableList()
        }

    /** The [Locale] given in [setOverrideLocale], if any */
    private var overrideLocale: Locale? = null

    /**
     * Remember at which locale each `Activity` was created at, so we can determine when it needs
     * to be recreated.
     */
    private val createdLocales = LinkedHashMap<Activity, Locale>()

    /** All [Activity] instances that are currently resumed */
    private val resumedActivities: LinkedList<Activity> = LinkedList()

    /**
     * Guards defaultLocale, which calls first() and would otherwise throw NoSuchElementException
     * on an empty list.
     */
    init {
        require(this.supportedLocales.isNotEmpty()) {
            "No supported locales given"
        }
    }

    /**
     * Which [Locale] should be used throughout the app. This method is guaranteed to always return
     * a [Locale] that is supported.
     */
    val pickedLocale: Locale
        get() {
            val locale = overrideLocale
            // An override is dropped silently when its language is not supported, and automatic
            // picking takes over.
            if (locale != null && isLocaleValid(locale)) return locale
            val automaticLocale = getAutomaticallyPickedLocale()
            // getAutomaticallyPickedLocale already returns a valid locale, so the defaultLocale
            // branch here is only a second guard.
            return if (isLocaleValid(automaticLocale)) automaticLocale else defaultLocale
        }

    /**
     * The first [Locale] in [supportedLocales], and the locale that should be used as a fallback
     * in e.g. error handling, where we can't be sure another locale is available
     */
    val defaultLocale: Locale
        get() = supportedLocales.first()

    /**
     * Returns the locale that will be used when no locale is picked in
     * [setOverrideLocale]. This will typically be the first supported locale that
     * matches a [system locale][systemLocales], and falls back to [defaultLocale].
     *
     * This method is guaranteed to always return a [Locale] that is supported.
     */
    fun getAutomaticallyPickedLocale(): Locale {
        // System locales are checked in the user's preference order, so the first one with a
        // supported language wins.
        for (systemLocale in systemLocales) {
            if (isLocaleValid(systemLocale)) {
                // The system locale itself is returned, not the matching supported one. For
                // example, system en_GB with supported en_US gives en_GB.
                return systemLocale
            }
        }
        return defaultLocale
    }

    /**
     * Ensures the currently "active locale" is the same as the [pickedLocale], by propagating it
     * to the [Resources] objects.
     *
     * It also sets [Locale.setDefault], as this is used when things like date/number format etc
     * are determined.
     */
    fun ensureCorrectLocale() {
        val pickedLocale = pickedLocale
        // The JVM default is set before the Resources are updated, so formatting code that runs
        // during the resource update already sees the new locale.
        implementation.setDefault(pickedLocale)
        implementation.setResourcesLocale(this, pickedLocale)
    }

    /**
     * Extracts the [Resources] from the given [Context] and ensures that the correct
     * locale is set.
     *
     * @return `true` if the locale was changed from what was previously set
     */
    fun setLocaleForContext(context: Context): Boolean {
        return context.resources.setResourcesLocale(pickedLocale)
    }

    /**
     * Provides a way to override the default locale (which is picked based on system and app
     * configuration) with another locale.
     *
     * Unless the given locale is supported (see [supportedLocales]), the
     * [automatically picked locale][getAutomaticallyPickedLocale] will be used.
     *
     * This method will call [ensureCorrectLocale] to update the locale.
     *
     * @return `true` if the new locale is different from what is was when this method was called.
     */
    fun setOverrideLocale(locale: Locale?): Boolean {
        // The JVM default is captured before the change so the return value can compare before and
        // after.
        val defaultLocale = implementation.getDefault()
        overrideLocale = locale
        ensureCorrectLocale()
        // Only the JVM default is compared, so a change to the override that resolves to the same
        // picked locale returns false.
        return implementation.getDefault() != defaultLocale
    }

    private fun isLocaleValid(locale: Locale): Boolean {
        // Only the language is compared. sv_FI counts as supported when sv_SE is listed, and the
        // country is ignored.
        return supportedLocales.any { it.language == locale.language }
    }

    override fun onLowMemory() {
        // Not used
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The system list is refreshed first, then the locale is re-applied, so a system change
        // can never override an explicit override locale.
        systemLocales = implementation.getLocales(newConfig).toUnmodifiableList()
        setOverrideLocale(overrideLocale)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setLocaleForContext(activity)
        // The locale is read after setLocaleForContext, so the value recorded is the one the
        // activity was actually created with.
        val locale = activity.resources.configuration.locale
        // Entries stay in the map until onActivityDestroyed, where they are removed.
        createdLocales[activity] = locale
    }

    override fun onActivityDestroyed(activity: Activity) {
        createdLocales.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // The activity is added before ensureCorrectLocale so that its own resources are included
        // in the update or recreation pass.
        resumedActivities.add(activity)
        ensureCorrectLocale()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Not used
    }

    override fun onActivityStarted(activity: Activity) {
        // Not used
    }

    override fun onActivityStopped(activity: Activity) {
        // Not used
    }

    /**
     * Used to implement backwards and forwards compatibility with different Android versions.
     */
    interface Implementation {
        val systemLocales: List<Locale>

        fun getLocales(configuration: Configuration): List<Locale>

        fun getDefault(): Locale

        fun setDefault(value: Locale)

        fun setResourcesLocale(localeHelper: LocaleHelper, locale: Locale)
    }

    /**
     * Base implementation of [Implementation].
     */
    internal open class ImplementationBase(private val context: Context) : Implementation {
        override val systemLocales: List<Locale>
            get() = listOf(Locale.getDefault())

        override fun getDefault(): Locale = Locale.getDefault()

        override fun setDefault(value: Locale) {
            Locale.setDefault(value)
        }

        override fun getLocales(configuration: Configuration): List<Locale> {
            return listOf(configuration.locale)
        }

        override fun setResourcesLocale(localeHelper: LocaleHelper, locale: Locale) {
            // Update application and system resources
            context.resources.setResourcesLocale(locale)
            // The system Resources are also updated, so framework strings that are loaded from
            // them follow the app locale.
            Resources.getSystem().setResourcesLocale(locale)

            // Update resources of the resumed activities
            for (activity in localeHelper.resumedActivities) {
                // An activity created with this locale only needs its resources refreshed. Any
                // other activity must be recreated to reload its layouts.
                if (locale == localeHelper.createdLocales[activity]) {
                    activity.resources.setResourcesLocale(locale)
                    continue
                }
                // activity has not been destroyed and recreated with the new locale yet, do it now
                ThreadUtils.defer(Runnable { activity.recreate() })
            }
        }
    }

    /**
     * Implementation of [Implementation] specific to API 24 and newer.
     */
    private class ImplementationApi24(context: Context) : ImplementationBase(context) {
        override val systemLocales: List<Locale>
            get() = LocaleList.getDefault().toList()

        override fun getLocales(configuration: Configuration): List<Locale> {
            return configuration.locales.toList()
        }

        override fun getDefault(): Locale {
            return super.getDefault()
        }

        override fun setDefault(value: Locale) {
            // On API 24 and above, LocaleList.setDefault also updates Locale.getDefault, so the
            // inherited getDefault still reflects this value.
            LocaleList.setDefault(LocaleList(value))
        }
    }
}

private fun LocaleList.toList(): List<Locale> = List(size(), ::get)

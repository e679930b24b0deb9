package com.melsanor.apputils.appcompat.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlin.jvm.JvmStatic

/**
 * Holds a single component for dependency injection that survives configuration changes.
 */
object RetainedComponents {

    /**
     * One holder per fragment manager, so each manager keeps only one component; a later call with
     * a different creator still gets the first one.
     */
    private const val TAG_HOLDER_FRAGMENT = "com.melsanor.apputils:RetainedComponents:HolderFragment"

    /** Returns the retained component held by the child fragment manager of [fragment]. */
    @JvmStatic
    fun <T> get(fragment: Fragment, componentCreator: () -> T): T = get(fragment.childFragmentManager, componentCreator)

    /** Returns the retained component held by the support fragment manager of [activity]. */
    @JvmStatic
    fun <T> get(activity: FragmentActivity, componentCreator: () -> T): T = get(activity.supportFragmentManager, componentCreator)

    /**
     * Returns a retained component from the provided [fragmentManager].
     * If no component is stored yet, one is created and cached using the provided [componentCreator].
     */
    @JvmStatic
    fun <T> get(fragmentManager: FragmentManager, componentCreator: () -> T): T {
        // Load (if any)
        @Suppress("UNCHECKED_CAST")
        val holderFragment = fragmentManager.findFragmentByTag(TAG_HOLDER_FRAGMENT) as HolderFragment<T>?
                             ?: HolderFragment<T>().also {
                                 // commitNow makes the holder findable by tag at once, so a second
                                 // call before the next frame reuses it instead of adding another.
                                 // It throws if the manager has already saved its state.
                                 fragmentManager.beginTransaction()
                                     .add(it, TAG_HOLDER_FRAGMENT)
                                     .commitNow() // Synchronous operation
                             }

        // The creator runs only while the holder has no component. A null result is stored as
        // "none", so the creator runs again next time.
        return holderFragment.component ?: componentCreator().also { holderFragment.component = it }
    }

    /** Retained fragment that holds the component. */
    class HolderFragment<T> : Fragment() {
        @Suppress("MemberVisibilityCanPrivate")
        @JvmField
        var component: T? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // This keeps the instance, and its component, through configuration changes only.
            // After process death the holder is recreated with a null component.
            retainInstance = true
        }
    }
}

package com.melsanor.apputils.appcompat.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Superclass for generating fragment arguments for a particular [Fragment].
 * This class simplifies supplying arguments to a [Fragment], and
 * get type-safe arguments inside that fragment.
 *
 * Override [setup] to add default arguments to the
 * [Fragment].
 *
 * @param B The subclass of this builder.
 * @param F The type of the [Fragment].
 */
abstract class FragmentBuilder<B : FragmentBuilder<B, F>, F : Fragment> {

    @JvmField
    protected val context: Context

    @JvmField
    protected val arguments: Bundle

    /**
     * Set only after a successful build, so a build that fails in verify or createFragment can be
     * retried.
     */
    protected var isSpent = false
        private set

    @JvmField
    protected var targetFragment: Fragment? = null
    @JvmField
    protected var requestCode: Int = 0

    constructor(context: Context) : this(context, Bundle())

    constructor(context: Context, arguments: Bundle) {
        this.context = context
        this.arguments = arguments
    }

    /**
     * Safe as long as the subclass passes itself as B.
     */
    @Suppress("UNCHECKED_CAST")
    fun setTargetFragment(targetFragment: Fragment?, requestCode: Int): B {
        this.targetFragment = targetFragment
        this.requestCode = requestCode
        return this as B
    }

    /**
     * Creates the [Fragment] with the arguments supplied to this
     * builder. Can only be used once.
     */
    fun build(): F {
        // The arguments Bundle is handed to the fragment, not copied, so a second build would
        // share it.
        check(!isSpent) { "Builder cannot be used twice" }
        verify()
        val fragment = createFragment()
        setup(fragment)
        // Marked only after setup, so exceptions leave the builder usable.
        isSpent = true
        return fragment
    }

    /**
     * Adds any arguments to the [fragment] that are not part of the
     * arguments supplied in the constructor of this builder.
     *
     * @param fragment The fragment to add arguments to.
     */
    protected open fun setup(fragment: F) {
        // Subclasses overriding setup should call super or the target and arguments are never
        // applied.
        fragment.setTargetFragment(targetFragment, requestCode)
        fragment.arguments = arguments
    }

    /**
     * Verify that the arguments are valid and consistent.
     */
    protected open fun verify() {}

    protected abstract fun createFragment(): F

    protected fun verifyNotNull(key: String) {
        // Fails for keys set to null, unlike verifySet.
        checkNotNull(arguments[key]) { "$key must be set" }
    }

    protected fun verifySet(key: String) {
        // Passes for keys explicitly set to null.
        check(arguments.containsKey(key)) { "$key must be set" }
    }
}

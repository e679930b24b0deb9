package com.melsanor.apputils.appcompat.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Base class for typed Intent builders. A builder can only be used once.
 */
abstract class IntentBuilder {

    /**
     * Only a plain context is kept, so build() works but start() and startForResult() throw for
     * lack of an activity or fragment.
     */
    constructor(context: Context, clazz: Class<*>) {
        this.context = context
        this.activity = null
        this.fragment = null
        this.intent = Intent(context, clazz)
    }

    constructor(activity: Activity, clazz: Class<*>) {
        this.context = activity
        this.activity = activity
        this.fragment = null
        this.intent = Intent(this.context, clazz)
    }

    constructor(fragment: Fragment, clazz: Class<*>) {
        // Resolved once at construction, so the fragment must already be attached here; the later
        // start goes through the fragment itself.
        this.context = fragment.requireContext()
        this.activity = null
        this.fragment = fragment
        this.intent = Intent(this.context, clazz)
    }

    protected var isUsed: Boolean = false
        private set

    /**
     * Hook run by build() after verify() passes and before the builder is marked used, so it may
     * still change the intent.
     */
    protected open fun preBuild() { }

    /**
     * Hook run before build(), so it runs even if verify() later rejects the builder.
     */
    protected open fun onStart() { }

    protected open fun verify() {
        check(!isUsed) { "Builder can only be used once" }
    }

    /** Check that an extra has been set */
    protected fun verifyNotNull(key: String) = check(intent.extras?.get(key) != null) { "$key cannot be null" }

    protected val context: Context
    protected val activity: Activity?
    protected val fragment: Fragment?
    protected val intent: Intent

    /** Creates the built Intent */
    fun build(): Intent {
        verify()
        preBuild()
        // Marked only after verify() and preBuild() succeed, so a failed check leaves the builder
        // usable for another try.
        isUsed = true
        return intent
    }

    /** Builds and starts the Intent. The builder cannot be reused. */
    fun start(options: Bundle? = null) {
        onStart()
        // build() is called inside the chain, so when neither a fragment nor an activity is set
        // the intent is never built and the builder stays unused.
        fragment?.startActivity(build(), options)
            ?: activity?.startActivity(build(), options)
            ?: throw UnsupportedOperationException("An activity or fragment must be supplied for start to be supported")
    }

    /** Builds and starts the Intent for result. The builder cannot be reused. */
    fun startForResult(requestCode: Int, options: Bundle? = null) {
        onStart()
        // The fragment wins over the activity, so the result is delivered to the fragment's
        // onActivityResult when both could apply.
        fragment?.startActivityForResult(build(), requestCode, options)
            ?: activity?.startActivityForResult(build(), requestCode, options)
            ?: throw UnsupportedOperationException("An activity or fragment must be supplied for startForResult to be supported")
    }
}

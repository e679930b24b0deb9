/*
 * Declares listener callbacks for the stages of a Fragment's lifecycle, each with an empty default
 * body, plus an open class that takes all those defaults.
 */
package com.melsanor.apputils.appcompat.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * An implementer overrides only the callbacks it needs and inherits the empty ones for the rest. F
 * lets each callback receive the concrete fragment type without a cast.
 */
interface FragmentLifecycleListener<F : Fragment> {
    /**
     * Adds no members of its own. It is an open class that can be instantiated, so it can be
     * subclassed or used as a listener that does nothing.
     */
    open class Adapter<F : Fragment> : FragmentLifecycleListener<F>
    
    /** See [Fragment.onAttach] */
    fun onFragmentPreAttached(fragment: F, context: Context) {
    }
    
    /** See [Fragment.onAttach] */
    fun onFragmentAttached(fragment: F, context: Context) {
    }
    
    /** See [Fragment.onCreate] */
    fun onFragmentCreated(fragment: F, savedInstanceState: Bundle?) {
    }
    
    /** See [Fragment.onCreateView] */
    fun onFragmentViewCreated(fragment: F, view: View, savedInstanceState: Bundle?) {
    }
    
    /** See [Fragment.onActivityCreated] */
    fun onFragmentActivityCreated(fragment: F, savedInstanceState: Bundle?) {
    }
    
    /** See [Fragment.onStart] */
    fun onFragmentStarted(fragment: F) {
    }
    
    /** See [Fragment.onResume] */
    fun onFragmentResumed(fragment: F) {
    }
    
    /** See [Fragment.onPause] */
    fun onFragmentPaused(fragment: F) {
    }
    
    /** See [Fragment.onStop] */
    fun onFragmentStopped(fragment: F) {
    }
    
    /** See [Fragment.onSaveInstanceState] */
    fun onFragmentSaveInstanceState(fragment: F, outState: Bundle) {
    }
    
    /** See [Fragment.onDestroyView] */
    fun onFragmentViewDestroyed(fragment: F) {
    }
    
    /** See [Fragment.onDestroy] */
    fun onFragmentDestroyed(fragment: F) {
    }
    
    /** See [Fragment.onDetach] */
    fun onFragmentDetached(fragment: F) {
    }
}

package com.melsanor.apputils.appcompat.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the fragment's lifecycle to register for view-created callbacks, and runs setup each
 * time this fragment's view is created.
 */
internal abstract class FragmentFindViewProperty<out T : View>(private val fragment: Fragment, private var setup: ((T) -> Unit)?) : FragmentManager.FragmentLifecycleCallbacks(), FindViewProperty<T>, DefaultLifecycleObserver {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        // The callbacks are registered for the whole fragment manager, so only react to the fragment this property belongs to
        if (f === fragment) setup?.invoke(targetView)
    }
    
    override fun onCreate(owner: LifecycleOwner) {
        // Registered with recursive = false, so only fragments directly in this manager report,
        // which includes this fragment.
        fragment.requireFragmentManager().registerFragmentLifecycleCallbacks(this, false)
        // If the lifecycle owner is created after the fragment is created, the callback for the creation of the view will be missed
        if (fragment.view != null) setup?.invoke(targetView)
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        // Unregistering on destroy keeps the fragment manager from holding this property after the
        // fragment is gone.
        fragment.requireFragmentManager().unregisterFragmentLifecycleCallbacks(this)
    }
}

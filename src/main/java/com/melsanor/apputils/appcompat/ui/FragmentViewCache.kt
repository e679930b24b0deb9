package com.melsanor.apputils.appcompat.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.melsanor.apputils.common.concurrent.ensureMainThread

/**
 * Holds the properties that cached views from the current fragment view and clears them all when
 * the view lifecycle is destroyed.
 */
class FragmentViewCache(internal val fragment: Fragment) : ViewCache(), DefaultLifecycleObserver {
    /**
     * Read on each access because the fragment gets a new view lifecycle owner every time its view
     * is recreated.
     */
    private val lifecycle: Lifecycle
        get() = fragment.viewLifecycleOwner.lifecycle
    
    /**
     * Depending on how the property is declared, it's reasonable to expect the use of only one property more often than the use of more than one (the case where this property is called by lazy delegates, for example), in that case, it's better not to initialize the list. So the first property is stored directly and a list is only initialized when it is needed.
     */
    private var primaryProperty: FindViewProperty<*>? = null
    private var secondaryProperties: MutableList<FindViewProperty<*>>? = null
    
    override fun onDestroy(owner: LifecycleOwner) {
        clear()
    }
    
    override fun addProperty(property: FindViewProperty<*>) {
        ensureMainThread()
        // A destroyed view lifecycle will never send onDestroy again, so a cached view could never
        // be released.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // We cannot add the property, but in order to keep failing safely, we just make sure the property doesn't cache the view
            property.clear()
            return
        }
        primaryProperty?.let { primary ->
            // Initialize the list
            val list = secondaryProperties.let { secondary ->
                if (secondary != null) {
                    // The list has already been initialized
                    secondary
                } else {
                    ArrayList<FindViewProperty<*>>().also { secondaryProperties = it }
                }
            }
            list.add(property)
        } ?: // No primary property yet
                run {
                    primaryProperty = property
                }
    
        // Adding an already registered observer has no effect, so calling this once per property
        // is harmless.
        lifecycle.addObserver(this)
    }
    
    override fun clear() {
        // Stops observing the ended lifecycle; the next addProperty observes whichever view
        // lifecycle is current then.
        lifecycle.removeObserver(this)
        
        val primary = primaryProperty
        val secondary = secondaryProperties
        //Clear the property list in order to clear the state of the cache and then notify the properties that they should clear their own cache
        primaryProperty = null
        secondaryProperties = null
        
        primary?.clear()
        
        secondary?.forEach {
            it.clear()
        }
    }
}

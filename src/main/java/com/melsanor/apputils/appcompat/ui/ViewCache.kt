package com.melsanor.apputils.appcompat.ui

/**
 * A view cache uses a group of view properties to later quickly clear their references to allow for easier GC handling.
 */
open class ViewCache {

    object NoOp : ViewCache() {

        override fun addProperty(property: FindViewProperty<*>) {}
        /**
         * NoOp drops properties, so clearing it has nothing to do.
         */
        override fun clear() {}

    }

    /**
     * Created lazily on the first property so unused caches allocate no list.
     */
    private var properties: MutableList<FindViewProperty<*>>? = null

    internal open fun addProperty(property: FindViewProperty<*>) {
        val properties = properties
        if (properties == null) {
            this.properties = mutableListOf(property)
        } else {
            properties.add(property)
        }
    }

    /**
     * Each property drops its view reference first, then the list is emptied; the cache can be
     * reused after.
     */
    open fun clear() {
        properties?.forEach { it.clear() }
        properties?.clear()
    }

}

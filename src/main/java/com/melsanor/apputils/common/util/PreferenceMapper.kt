package com.melsanor.apputils.common.util

/**
 *  This class is used to map preferences to a specific object when read.
 */
@ExperimentalApi
interface PreferenceMapper<T, R> {
    /**
     *  Function to be used for mapping raw data from preferences into the final expected object.
     */
    fun deserialize(value: R): T

    /**
     * Function used to map the final expected object into its corresponding raw type. This value
     * is used to persist data.
     */
    fun serialize(value: T): R
}

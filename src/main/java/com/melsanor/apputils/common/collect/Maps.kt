/*
 * Supplies one shared function that reads an entry's value, cast to each caller's value type.
 */
package com.melsanor.apputils.common.collect

@Suppress("UNCHECKED_CAST")
fun <V> valueFunction(): (Map.Entry<*, V>) -> V {
    return VALUE_FUNCTION as (Map.Entry<*, V>) -> V
}

private val VALUE_FUNCTION: (Map.Entry<*, *>) -> Any? = {
    it.value
}

package com.melsanor.apputils.common.collect

/** Joins parts into text with [separator] between them; a null part is written as [nullText], or is an error. */
class Joiner(private val separator: String, private val nullText: String? = null) {
    /**
     * Returns a new Joiner; this one keeps its own nullText.
     */
    fun useForNull(nullText: String): Joiner = Joiner(separator, nullText)

    fun withKeyValueSeparator(keyValueSeparator: String): MapJoiner = MapJoiner(keyValueSeparator)

    /**
     * Without nullText, a null key or value throws IllegalStateException.
     */
    private fun text(part: Any?): String = part?.toString() ?: checkNotNull(nullText) { "null part and no useForNull text" }

    /** Joins the entries of a map as key, [keyValueSeparator], value. */
    inner class MapJoiner internal constructor(private val keyValueSeparator: String) {
        /**
         * Entries come in the map's iteration order, with separator between them.
         */
        fun <A : Appendable> appendTo(appendable: A, map: Map<*, *>): A =
            map.entries.joinTo(appendable, separator) { text(it.key) + keyValueSeparator + text(it.value) }
    }
}

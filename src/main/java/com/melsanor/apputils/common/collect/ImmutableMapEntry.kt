/*
 * Implements an immutable map entry whose equality and hash follow the Map.Entry contract. Its
 * subclasses add a link to the next entry in a key hash bucket and, for bimaps, to the next entry
 * in a value hash bucket.
 */
package com.melsanor.apputils.common.collect

open class ImmutableMapEntry<K : Any, V : Any> internal constructor(override val key: K, override val value: V) : Map.Entry<K, V> {

    override fun equals(other: Any?): Boolean =
            other is Map.Entry<*, *> && key == other.key && value == other.value

    /**
     * XOR of the key and value hashes, as Map.Entry specifies, so this entry hashes the same as
     * any other entry with an equal key and value.
     */
    override fun hashCode(): Int =
            key.hashCode() xor value.hashCode()

    override fun toString(): String =
            "$key=$value"

    internal open val nextInKeyBucket: ImmutableMapEntry<K, V>?
        get() = null

    internal open val nextInValueBucket: ImmutableMapEntry<K, V>?
        get() = null

    /**
     * The base entry reports true, while both link-carrying subclasses override this to report
     * false.
     */
    internal open val isReusable: Boolean
        get() = true

    internal open class NonTerminalImmutableMapEntry<K : Any, V : Any> internal constructor(key: K, value: V, override val nextInKeyBucket: ImmutableMapEntry<K, V>?) : ImmutableMapEntry<K, V>(key, value) {
        override val isReusable: Boolean
            get() = false
    }

    internal class NonTerminalImmutableBiMapEntry<K : Any, V : Any> internal constructor(key: K, value: V, nextInKeyBucket: ImmutableMapEntry<K, V>?, override val nextInValueBucket: ImmutableMapEntry<K, V>?) : NonTerminalImmutableMapEntry<K, V>(key, value, nextInKeyBucket)

    companion object {

        /**
         * Returns a new array of the given length with every slot null, for callers to fill with
         * entries.
         */
        @JvmStatic
        fun <K, V> createEntryArray(size: Int): Array<Map.Entry<K, V>?> =
                arrayOfNulls(size)
    }
}

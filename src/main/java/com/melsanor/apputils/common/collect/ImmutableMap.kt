package com.melsanor.apputils.common.collect

import kotlin.LazyThreadSafetyMode.PUBLICATION
import kotlin.collections.Map.Entry

/**
 * A [Map] whose contents will never change, with many other important properties detailed at
 * [ImmutableCollection].
 */
public abstract class ImmutableMap<K : Any, V : Any> : Map<K, V> {
  /** Returns the entries in this map as an [ImmutableSet]. */
  public abstract override val entries: ImmutableSet<Entry<K, V>>

  /**
   * Computed at most once per instance; concurrent first reads may each build a view, but all
   * agree, so PUBLICATION suffices.
   */
  public override val keys: ImmutableSet<K> by lazy(PUBLICATION) {
    // An empty map shares the empty set rather than wrapping itself.
    if (isEmpty()) ImmutableSet.of() else ImmutableMapKeySet(this)
  }

  public override val values: ImmutableCollection<V> by lazy(PUBLICATION) {
    ImmutableMapValues(this)
  }

  public abstract override val size: Int

  @JvmName("immutableEntrySet") public fun entrySet(): ImmutableSet<Entry<K, V>> = entries
  @JvmName("immutableKeySet") public fun keySet(): ImmutableSet<K> = keys
  @JvmName("immutableValues") public fun values(): ImmutableCollection<V> = values

  /**
   * Presizing to this map's size lets putAll fill the builder without regrowing.
   */
  public fun toBuilder(): Builder<K, V> = builder<K, V>(size).apply { putAll(this@ImmutableMap) }

  public override fun containsValue(value: V): Boolean = values.contains(value)
  public override fun isEmpty(): Boolean = size == 0
  /**
   * Because values are non-null, a null result from get means the key is absent.
   */
  public override fun containsKey(key: K): Boolean = get(key) != null // Soft null-safety

  internal open fun isHashCodeFast(): Boolean = false

  internal fun keyIterator(): UnmodifiableIterator<K> = object : UnmodifiableIterator<K>() {
    // Keys are read straight off the entry iterator, so they come out in entry iteration order.
    private val entryIterator = entrySet().iterator()

    override fun hasNext(): Boolean = entryIterator.hasNext()

    override fun next(): K = entryIterator.next().key
  }

  // Equals and hashCode

  /** Compares the specified object with this map for equality. */
  public override fun equals(other: Any?): Boolean = this === other ||
    other is Map<*, *> &&
    entrySet() == other.entries

  /** Returns the hash code for this map. */
  public override fun hashCode(): Int = entrySet().sumBy { entry ->
    entry.hashCode()
  }

  // Object

  /**
   * Returns a string representation of the map, with the same format as
   * [java.util.AbstractMap.toString].
   */
  public override fun toString(): String = buildString(minOf(size * 8L, (1 shl 30).toLong()).toInt()) {
    // The size hint in buildString assumes roughly eight characters per entry, capped at 2^30 so a
    // huge map cannot overflow the Int capacity; for example, 10 entries reserve 80 characters.
    append('{').apply { STANDARD_JOINER.appendTo(this, this@ImmutableMap) }.append('}')
  }

  // Nested classes

  /**
   * A builder for creating immutable map instances. Example:
   *
   *   ImmutableMap<String, Integer> luckyNumbers =
   *       new ImmutableMap.Builder<String, Integer>()
   *           .put("bob", 3)
   *           .put("alice", 5)
   *           .put("lenny", 10)
   *           .build();
   *
   * For _small_ immutable maps, the [ImmutableMap.of] methods are even more convenient.
   *
   * Builder instances can be reused; it is safe to call [build] multiple times to build multiple
   * maps in series.
   */
  public open class Builder<K : Any, V : Any>(
    private val initialCapacity: Int = 4,
  ) {

    // These fields satisfy the following invariants:
    //
    // - If `entries` is non-null, its first `size` elements are non-null. Additional elements,
    //   if present, are null.
    // - If `entriesUsed` is true, `entries` may be referenced by a built map, so it must be
    //   copied before it is reordered.
    // - `valueComparator`, if non-null, specifies an ordering of the entries by value.

    protected var entries: Array<Entry<K, V>?>? = null
    protected var size: Int = 0
    protected var entriesUsed: Boolean = false
    protected var valueComparator: Comparator<in V>? = null

    /**
     * Ensures [entries] is non-null and has capacity for at least `minCapacity` entries, growing
     * it if necessary.
     */
    private fun ensureCapacity(minCapacity: Int): Array<Entry<K, V>?> = entries?.takeUnless {
      // The current array is kept only when it can already hold minCapacity entries; otherwise a
      // larger capacity is computed from its length, or from initialCapacity when there is no
      // array yet.
      it.size < minCapacity
    } ?: ImmutableCollection.Builder.expandedCapacity(entries?.size ?: initialCapacity, minCapacity).coerceAtLeast(initialCapacity).let { newCapacity ->
      entries?.takeIf {
        // A new array is allocated only when the grown capacity exceeds the current length, never
        // shrinking below initialCapacity.
        it.size >= newCapacity
      } ?: entries?.copyOf(newCapacity).also {
        entries = it
      } ?: arrayOfNulls<Entry<K, V>?>(newCapacity).also {
        entries = it
      }
    }

    /**
     * Associates `key` with `value` in the built map. Duplicate keys are not allowed, and will
     * cause [build] to fail.
     */
    public open fun put(key: K, value: V): Builder<K, V> {
      ensureCapacity(size + 1)
      // ensureCapacity above guarantees entries is non-null with room at index size, so the
      // non-null assertion holds.
      entries!![size++] = entryOf(key, value)
      return this
    }

    /**
     * Adds the given `entry` to the map, making it immutable if necessary. Duplicate keys are not
     * allowed, and will cause [build] to fail.
     */
    public open fun put(entry: Entry<K, V>): Builder<K, V> = put(entry.key, entry.value)

    /**
     * Associates all of the given map's keys and values in the built map. Duplicate keys are not
     * allowed, and will cause [build] to fail.
     */
    public open fun putAll(map: Map<out K, V>): Builder<K, V> = putAll(map.entries)

    public open fun putAll(entries: Iterable<Entry<K, V>>): Builder<K, V> {
      if (entries is Collection) {
        // Only collections report a size up front, letting the array grow once instead of
        // repeatedly; other iterables grow per entry.
        ensureCapacity(size + entries.size)
      }

      entries.forEach { entry ->
        put(entry)
      }

      return this
    }

    /**
     * Configures this `ImmutableMap.Builder` to order entries by value according to the specified
     * comparator.
     *
     * The sort order is stable, that is, if two entries have values that compare as equivalent,
     * the entry that was inserted first will be first in the built map's iteration order.
     */
    public open fun orderEntriesByValue(valueComparator: Comparator<in V>): Builder<K, V> {
      // The comparator can be set once per builder; a second call throws IllegalStateException.
      check(this@Builder.valueComparator == null) { "valueComparator was already set" }
      this@Builder.valueComparator = valueComparator
      return this
    }

    /** Returns a newly created map of the appropriate type, with the entries provided. */
    public open fun build(): ImmutableMap<K, V> = when (size) {
      // An empty builder yields the shared empty map, even if entries was never allocated.
      0 -> of()
      // With exactly one entry, slot 0 is non-null by the builder invariant, so a singleton map is
      // built directly.
      1 -> entries!![0]!!.let { (k, v) -> of(k, v) }
      else -> entries!!.let { es1 ->
        val es2: Array<Entry<K, V>?> = if (valueComparator != null) {
          // When sorting, a previously built map may still reference the array, so sort a copy
          // trimmed to size and adopt it as the new backing array.
          if (entriesUsed) entries!!.copyOf(size).also { entries = it } else es1
        } else es1
        if (valueComparator != null) {
          (es2 as Array<Entry<*, V>>).sortWith(
            (valueComparator as Comparator<V>).asOrdering().onResultOf(valueFunction()),
            0,
            size,
          )
        }
        // Record whether the built map shares the whole array; a later sort must then copy it
        // first so the earlier map keeps its order.
        entriesUsed = size == es2.size
        RegularImmutableMap.fromEntryArray<K, V>(es2, size)
      }
    }
  }

  public companion object {
    /**
     * Null keys or values print as "null", and entries print as key=value separated by ", ",
     * matching java.util.AbstractMap.
     */
    private val STANDARD_JOINER: Joiner.MapJoiner = Joiner(", ").useForNull("null").withKeyValueSeparator("=")

    @JvmStatic
    public fun <K : Any, V : Any> of(): ImmutableMap<K, V> = EmptyImmutableMap as ImmutableMap<K, V>
    @JvmStatic
    public fun <K : Any, V : Any> of(k1: K, v1: V): ImmutableMap<K, V> = ImmutableSingletonMap(k1, v1)

    @JvmStatic
    public fun <K : Any, V : Any> of(
      k1: K, v1: V,
      k2: K, v2: V,
    ): ImmutableMap<K, V> = RegularImmutableMap.fromEntries<K, V>(
      entryOf(k1, v1),
      entryOf(k2, v2),
    )

    @JvmStatic
    public fun <K : Any, V : Any> of(
      k1: K, v1: V,
      k2: K, v2: V,
      k3: K, v3: V,
    ): ImmutableMap<K, V> = RegularImmutableMap.fromEntries<K, V>(
      entryOf(k1, v1),
      entryOf(k2, v2),
      entryOf(k3, v3),
    )

    @JvmStatic
    public fun <K : Any, V : Any> of(
      k1: K, v1: V,
      k2: K, v2: V,
      k3: K, v3: V,
      k4: K, v4: V,
    ): ImmutableMap<K, V> = RegularImmutableMap.fromEntries<K, V>(
      entryOf(k1, v1),
      entryOf(k2, v2),
      entryOf(k3, v3),
      entryOf(k4, v4),
    )

    @JvmStatic
    public fun <K : Any, V : Any> of(
      k1: K, v1: V,
      k2: K, v2: V,
      k3: K, v3: V,
      k4: K, v4: V,
      k5: K, v5: V,
    ): ImmutableMap<K, V> = RegularImmutableMap.fromEntries<K, V>(
      entryOf(k1, v1),
      entryOf(k2, v2),
      entryOf(k3, v3),
      entryOf(k4, v4),
      entryOf(k5, v5),
    )

    @JvmStatic
    internal fun <K : Any, V : Any> entryOf(key: K, value: V): ImmutableMapEntry<K, V> = ImmutableMapEntry(key, value)

    @JvmStatic
    @JvmOverloads
    public fun <K : Any, V : Any> builder(initialCapacity: Int = 4): Builder<K, V> = Builder(initialCapacity)

    @JvmStatic
    internal fun checkNoConflict(safe: Boolean, conflictDescription: String, entry1: Entry<*, *>, entry2: Entry<*, *>) {
      // Throws IllegalArgumentException naming both clashing entries when safe is false.
      require(safe) { "Multiple entries with same $conflictDescription: $entry1 and $entry2" }
    }

    /**
     * Returns an immutable map containing the same entries as `map`. If `map` already is an
     * [ImmutableMap], it is returned as is.
     */
    @JvmStatic
    public fun <K : Any, V : Any> copyOf(map: Map<out K, V>): ImmutableMap<K, V> =
      (map as? ImmutableMap<K, V>) ?: copyOf(map.entries)

    /**
     * Returns an immutable map containing the specified entries. The returned map iterates over
     * keys in the order they were first encountered in the collection.
     */
    @JvmStatic
    public fun <K : Any, V : Any> copyOf(entries: Iterable<Entry<K, V>>): ImmutableMap<K, V> {
      val es = copyEntries(entries)
      return when (es.size) {
        0 -> of<K, V>()
        // A single copied entry becomes a singleton map rather than a one-element regular map.
        1 -> of<K, V>(es[0]!!.key, es[0]!!.value)
        else -> RegularImmutableMap.fromEntryArray<K, V>(es)
      }
    }

    private fun <K : Any, V : Any> copyEntries(entries: Iterable<Entry<K, V>>): Array<ImmutableMapEntry<K, V>?> =
      arrayOfNulls<ImmutableMapEntry<K, V>>(entries.count()).apply {
        var i = 0
        entries.forEach { entry ->
          this[i++] = ImmutableMapEntry(
            key = entry.key,
            value = entry.value,
          )
        }
      }
  }
}

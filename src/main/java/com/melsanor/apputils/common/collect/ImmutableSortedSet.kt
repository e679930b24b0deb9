/*
 * An immutable navigable set ordered by a comparator: every mutator throws
 * UnsupportedOperationException, and subclasses supply the head, tail and sub views and both
 * iterators. The companion factories and the Builder all funnel into construct, which sorts the
 * first n array slots, compacts duplicates in place and wraps them in a RegularImmutableSortedSet,
 * or returns an empty set when n is 0. lower, floor, ceiling and higher are derived from a head or
 * tail view plus one step of an iterator. The descending view is created lazily and cached on both
 * sides.
 */
package com.melsanor.apputils.common.collect

import java.util.Comparator
import java.util.NavigableSet
import java.util.SortedSet
import java.util.function.Predicate

abstract class ImmutableSortedSet<E : Any> : ImmutableSet<E>(), NavigableSet<E>, SortedIterable<E> {
  /**
   * Reuses the parent builder's size and contents storage, but build orders and deduplicates them
   * with the stored comparator.
   */
  class Builder<E : Any> @JvmOverloads constructor(
    private val comparator: Comparator<in E>,
    capacity: Int = 4
  ) : ImmutableSet.Builder<E>(capacity) {
    /**
     * These overrides only narrow the return type, so chained calls keep the sorted builder type.
     */
    override fun add(element: E): ImmutableSortedSet.Builder<E> = apply {
      super.add(element)
    }

    override fun add(vararg elements: E): ImmutableSortedSet.Builder<E> = apply {
      super.add(*elements)
    }

    override fun addAll(elements: Iterable<E>): ImmutableSortedSet.Builder<E> = apply {
      super.addAll(elements)
    }

    override fun addAll(elements: Iterator<E>): ImmutableSortedSet.Builder<E> = apply {
      super.addAll(elements)
    }

    /**
     * construct sorts and deduplicates contents in place, so size is reset to the built set's size
     * and later adds go into a fresh copy instead of the array just handed to construct. Example:
     * adding 3, 1, 3 gives size 3; after build the set is [1, 3] and size becomes 2.
     */
    override fun build(): ImmutableSortedSet<E> = construct(comparator, size, contents)
        .also {
          size = it.size
          contents = contents.copyOf()
        }
  }

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  @Deprecated("Unsupported operation.")
  override fun add(element: E): Nothing = throw UnsupportedOperationException()

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  @Deprecated("Unsupported operation.")
  override fun addAll(elements: Collection<E>): Nothing = throw UnsupportedOperationException()

  @Deprecated("Unsupported operation.")
  override fun clear(): Nothing = throw UnsupportedOperationException()

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  @Deprecated("Unsupported operation.")
  final override fun remove(element: E): Nothing = throw UnsupportedOperationException()

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  @Deprecated("Unsupported operation.")
  final override fun removeAll(elements: Collection<E>): Nothing =
      throw UnsupportedOperationException()

  @Deprecated("Unsupported operation.")
  override fun removeIf(filter: Predicate<in E>): Nothing = throw UnsupportedOperationException()

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  @Deprecated("Unsupported operation.")
  final override fun retainAll(elements: Collection<E>): Nothing =
      throw UnsupportedOperationException()

  /**
   * Compares untyped values with this set's comparator through an unchecked cast, so callers must
   * pass elements of the right type.
   */
  internal fun unsafeCompare(a: Any, b: Any) = unsafeCompare(comparator(), a, b)

  /**
   * Default bounds follow NavigableSet: headSet excludes toElement, subSet includes from and
   * excludes to, and tailSet includes from.
   */
  override fun headSet(toElement: E) = headSet(toElement, false)

  override fun subSet(fromElement: E, toElement: E): ImmutableSortedSet<E> =
      subSet(fromElement, true, toElement, false)

  final override fun subSet(
    fromElement: E,
    fromInclusive: Boolean,
    toElement: E,
    toInclusive: Boolean
  ): ImmutableSortedSet<E> {
    // Throws IllegalArgumentException when fromElement sorts after toElement. Equal bounds pass,
    // so subSet(5, 5) yields an empty view.
    require(comparator().compare(fromElement, toElement) <= 0)
    return subSetImpl(fromElement, fromInclusive, toElement, toInclusive)
  }

  /**
   * Implementations receive bounds already checked to be in order.
   */
  internal abstract fun subSetImpl(
    fromElement: E,
    fromInclusive: Boolean,
    toElement: E,
    toInclusive: Boolean
  ): ImmutableSortedSet<E>

  override fun tailSet(fromElement: E) = tailSet(fromElement, true)

  abstract override fun headSet(toElement: E, inclusive: Boolean): ImmutableSortedSet<E>

  internal abstract fun indexOf(target: E): Int

  abstract override fun tailSet(fromElement: E, inclusive: Boolean): ImmutableSortedSet<E>

  /**
   * Reads the largest element of the strict head view; nextOrNull yields null when nothing
   * precedes e. Example: in {1, 3, 5}, lower(3) gives 1 and floor(3) gives 3.
   */
  override fun lower(e: E) = headSet(e, false).descendingIterator().nextOrNull()

  override fun floor(e: E) = headSet(e, true).descendingIterator().nextOrNull()

  /**
   * Mirrors lower and floor, using tail views in ascending order.
   */
  override fun ceiling(e: E) = tailSet(e, true).iterator().nextOrNull()

  override fun higher(e: E) = tailSet(e, false).iterator().nextOrNull()

  /**
   * There is no emptiness check here; on an empty set, the result depends on what the iterator's
   * next() does.
   */
  override fun first() = iterator().next()

  override fun last() = descendingIterator().next()

  @Deprecated("Unsupported operation.")
  override fun pollFirst(): Nothing = throw UnsupportedOperationException()

  @Deprecated("Unsupported operation.")
  override fun pollLast(): Nothing = throw UnsupportedOperationException()

  /**
   * The cached reversed view, which stays null until descendingSet() first runs.
   */
  internal var descendingSet: ImmutableSortedSet<E>? = null

  internal abstract fun createDescendingSet(): ImmutableSortedSet<E>

  /**
   * Setting the new view's cache back to this means reversing twice returns the original instance
   * without another allocation.
   */
  override fun descendingSet(): ImmutableSortedSet<E> =
      descendingSet ?: createDescendingSet().also {
        descendingSet = it
        it.descendingSet = this
      }

  abstract override fun descendingIterator(): UnmodifiableIterator<E>

  abstract override fun iterator(): UnmodifiableMutableIterator<E>

  companion object {
    @JvmStatic
    fun <E : Any> of(): ImmutableSortedSet<E> = EmptyImmutableSortedSet as ImmutableSortedSet<E>

    @JvmStatic
    fun <E : Comparable<E>> of(element: E): ImmutableSortedSet<E> =
        RegularImmutableSortedSet(ImmutableList.of(element), Ordering.natural())

    @JvmStatic
    fun <E : Comparable<E>> of(e1: E, e2: E): ImmutableSortedSet<E> = construct(e1, e2)

    @JvmStatic
    fun <E : Comparable<E>> of(e1: E, e2: E, e3: E): ImmutableSortedSet<E> = construct(e1, e2, e3)

    @JvmStatic
    fun <E : Comparable<E>> of(e1: E, e2: E, e3: E, e4: E): ImmutableSortedSet<E> =
        construct(e1, e2, e3, e4)

    @JvmStatic
    fun <E : Comparable<E>> of(e1: E, e2: E, e3: E, e4: E, e5: E): ImmutableSortedSet<E> =
        construct(e1, e2, e3, e4, e5)

    @JvmStatic
    fun <E : Comparable<E>> of(e1: E, e2: E, e3: E, e4: E, e5: E, e6: E, vararg remaining: E):
        ImmutableSortedSet<E> = construct(e1, e2, e3, e4, e5, e6, *remaining)

    // The array is cloned because construct sorts it and nulls its trailing slots in place, which
    // would otherwise alter the caller's array.
    @JvmStatic
    fun <E : Comparable<E>> copyOf(elements: Array<E>): ImmutableSortedSet<E> =
        construct(Ordering.natural(), elements.size, elements.clone() as Array<E?>)

    @JvmStatic
    fun <E : Comparable<E>> copyOf(elements: Iterable<E>): ImmutableSortedSet<E> =
        copyOf(Ordering.natural(), elements)

    @JvmStatic
    fun <E : Comparable<E>> copyOf(elements: Collection<E>): ImmutableSortedSet<E> =
        copyOf(Ordering.natural(), elements)

    @JvmStatic
    fun <E : Comparable<E>> copyOf(elements: Iterator<E>): ImmutableSortedSet<E> =
        copyOf(Ordering.natural(), elements)

    @JvmStatic
    fun <E : Any> copyOf(comparator: Comparator<in E>, elements: Iterator<E>): ImmutableSortedSet<E> =
        Builder(comparator).addAll(elements).build()

    @JvmStatic
    fun <E : Any> copyOf(comparator: Comparator<in E>, elements: Iterable<E>): ImmutableSortedSet<E> {
      // The argument is returned as is only when all three checks pass; otherwise its elements are
      // copied.
      if (hasSameComparator(comparator, elements) &&
          elements is ImmutableSortedSet<E> &&
          !elements.isPartialView()) {
        return elements
      }
      // Non-collection iterables are first gathered into a list. toTypedArray then gives construct
      // a fresh array it can sort and overwrite.
      return elements
          .let { it as? Collection<E> ?: it.toCollection(ArrayList()) }
          .toTypedArray<Any?>().let { construct(comparator, it.size, it as Array<E?>) }
    }

    @JvmStatic
    fun <E : Any> copyOfSorted(sortedSet: SortedSet<E>): ImmutableSortedSet<E> {
      // The source is already sorted and distinct under its comparator, so the elements are copied
      // in iteration order without re-sorting.
      val comparator = getSafeComparator(sortedSet)
      val list = ImmutableList.copyOf(sortedSet)
      return if (list.isEmpty()) emptySet(comparator) else RegularImmutableSortedSet(list, comparator)
    }

    // Each call gets its own vararg array, so construct may reorder it freely.
    private fun <E : Comparable<E>> construct(vararg contents: E) =
        construct(Ordering.natural(), contents.size, contents as Array<E?>)

    @Suppress("UNCHECKED_CAST")
    internal fun <E : Any> construct(
      comparator: Comparator<in E>,
      n: Int,
      contents: Array<E?>
    ): ImmutableSortedSet<E> {
      if (n == 0) {
        return emptySet(comparator)
      }

      // Only the first n slots are checked; a null among them fails with its index in the message.
      for (i in 0 until n) {
        require(contents[i] != null) { "at index $i" }
      }

      (contents as Array<E>).sortWith(comparator, fromIndex = 0, toIndex = n)

      // Move each distinct element to the front, dropping duplicates
      var unique = 1
      (1 until n).forEach { i ->
        contents[i].also {
          // Each element is compared with the last kept one. Example: sorted [1, 1, 2, 3, 3] keeps
          // 1, copies 2 to slot 1 and 3 to slot 2, so unique ends at 3 and slots 3 and 4 are then
          // nulled.
          if (comparator.compare(it, contents[unique - 1]) != 0) {
            contents[unique++] = it
          }
        }
      }

      (contents as Array<E?>).fill(null, unique, n)
      // Only the first unique slots form the list.
      return RegularImmutableSortedSet(ImmutableList.asImmutableList(contents, unique), comparator)
    }

    // Returns a builder that sorts with the given comparator when build is called.
    @JvmStatic
    @JvmOverloads
    fun <E : Any> orderedBy(
      comparator: Comparator<E>,
      initialCapacity: Int = 4
    ): ImmutableSortedSet.Builder<E> = Builder(comparator, initialCapacity)

    @JvmStatic
    @JvmOverloads
    fun <E : Comparable<*>> reverseOrder(
      initialCapacity: Int = 4
    ): ImmutableSortedSet.Builder<E> = Builder(Ordering.natural<E>().reverse(), initialCapacity)

    @JvmStatic
    @JvmOverloads
    fun <E : Comparable<*>> naturalOrder(
      initialCapacity: Int = 4
    ): ImmutableSortedSet.Builder<E> = Builder(Ordering.natural<E>(), initialCapacity)

    @JvmStatic
    @JvmOverloads
    @Deprecated("Use naturalOrder",
        replaceWith = ReplaceWith("naturalOrder(initialCapacity)")
    )
    // Always throws; callers must choose naturalOrder or another ordered builder instead.
    fun builder(initialCapacity: Int = 0): Nothing = throw UnsupportedOperationException()

    // The unchecked cast is made once here so the other helpers can compare untyped values.
    @Suppress("UNCHECKED_CAST") // trust caller
    internal fun unsafeCompare(comparator: Comparator<*>, a: Any, b: Any): Int =
        (comparator as Comparator<Any?>).compare(a, b)

    internal fun <E : Any> emptySet(comparator: Comparator<in E>): ImmutableSortedSet<E> {
      @Suppress("UNCHECKED_CAST") // trust caller
      return if (NaturalOrdering == comparator) {
        EmptyImmutableSortedSet as ImmutableSortedSet<E>
      } else {
        RegularImmutableSortedSet(ImmutableList.of(), comparator)
      }
    }
  }
}

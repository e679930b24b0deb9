/*
 * Wraps an existing set of enum constants as an immutable enum set, forwarding size, membership
 * and iteration to it; the shared empty instance wraps an empty set.
 */
package com.melsanor.apputils.common.collect

/** An enum set over [delegate], which nobody changes afterwards. */
internal class RegularImmutableEnumSet<E : Enum<E>>(private val delegate: Set<E>) : ImmutableEnumSet<E>() {
    override val size: Int get() = delegate.size

    override fun contains(element: E): Boolean = element in delegate

    override fun iterator(): UnmodifiableIterator<E> = delegate.iterator().asUnmodifiable()
}

internal val EmptyImmutableEnumSet: ImmutableEnumSet<Nothing> = RegularImmutableEnumSet(emptySet())

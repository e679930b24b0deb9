package com.melsanor.apputils.common.util

/**
 * A non-null value which can be present or empty.
 *
 * Similar to Kotlin's [T?][kotlin.Any], [Optional] explicitly distinguishes between an absent value (similar to `null`) which is empty, and a present value.
 */
sealed class Optional<out T : Any> {

    /**
     * @return `true` if [value] is present.
     */
    val isPresent: Boolean
        get() = this is Present<*>

    /**
     * Returns the value of this object, or null if the object is empty.
     */
    abstract val value: T?

    abstract operator fun component1(): T?

    /**
     * Returns the value, or throws a [NoSuchElementException] if no such value is present.
     */
    @Deprecated(message = "Use value!! instead", replaceWith = ReplaceWith("value!!"), level = DeprecationLevel.ERROR)
    fun get(): T = value ?: throw NoSuchElementException("No value present")

    /**
     * Returns this [Optional] if the value is present and matches the [predicate], otherwise an empty [Optional].
     */
    fun filter(predicate: (T) -> Boolean): Optional<T> = if (this is Present && predicate(value)) this else empty()

    /**
     * Returns an [Optional] containing the result of the calling the [mapper] block with the current value (if present). If this [Optional] is empty, this returns an empty optional.
     */
    fun <U : Any> map(mapper: (T) -> U): Optional<U> = value?.let(mapper).let { if (it == null) Empty else Present(it) }

    /**
     * Returns the result of the calling the [mapper] block with the current value (if present). If this [Optional] is empty, this returns an empty optional.
     */
    fun <U : Any> flatMap(mapper: (T) -> Optional<U>): Optional<U> = value?.let(mapper) ?: empty()

    /**
     * Returns the value of this object, or the result of [other] if the object is empty.
     */
    @Suppress("UNCHECKED_CAST")
    @Deprecated(message = "Use value ?: other()", replaceWith = ReplaceWith("value ?: other() as T"), level = DeprecationLevel.ERROR)
    fun orElseGet(other: () -> Any?): T = value ?: other() as T

    /**
     * Returns the contained value, or null if no value is present.
     */
    @Deprecated(message = "Use value", replaceWith = ReplaceWith("value"), level = DeprecationLevel.ERROR)
    fun unwrap(): T? = value

    /**
     * Returns this optional's value (if present) or throws an exception of type [X].
     */
    @Deprecated(message = "Use value ?: throw exceptionSupplier()", replaceWith = ReplaceWith("value ?: throw exceptionSupplier()"), level = DeprecationLevel.ERROR)
    @Throws(Throwable::class)
    fun <X : Throwable> orElseThrow(exceptionSupplier: () -> X): T = value ?: throw exceptionSupplier()

    /**
     * Represents the absence of a value.
     */
    object Empty : Optional<Nothing>() {
        // Typed Nothing? so Empty can stand in for Optional of any type under the covariant T.
        override val value: Nothing?
            get() = null

        override fun component1(): Nothing? = null

        override fun toString() = "Optional.Empty"
    }

    /**
     * Represents the presence of a value.
     */
    class Present<out T : Any>(
        override val value: T,
    ) : Optional<T>() {

        /**
         * Lets a present value be destructured, as in val (v) = optional; Empty yields null.
         */
        override operator fun component1() = value

        override fun toString() = "Optional[$value]"
    }

    /**
     * Comparing the runtime class keeps Empty and Present apart; two Present instances are equal
     * when their values are equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Optional<*> || javaClass != other.javaClass -> false
        value != other.value -> false
        else -> true
    }

    /**
     * Empty hashes to 0, the hash of a null value, consistent with equals.
     */
    override fun hashCode(): Int = value.hashCode()

    abstract override fun toString(): String

    companion object {

        @JvmStatic
        fun <T : Any> empty(): Optional<T> = Empty

        @JvmStatic
        inline operator fun <T : Any> invoke(value: T?): Optional<T> = if (value == null) Empty else Present(value)

        @Deprecated(message = "Use the invoke operator", replaceWith = ReplaceWith("Optional(value)"), level = DeprecationLevel.ERROR)
        @JvmStatic
        fun <T : Any> ofNullable(value: T?): Optional<T> = Optional(value)

        @Deprecated(message = "Use the invoke operator or Optional.Present", replaceWith = ReplaceWith("Optional(value)"), level = DeprecationLevel.ERROR)
        @JvmStatic
        fun <T : Any> ofNotNull(value: T): Optional<T> = Present(value)
    }
}

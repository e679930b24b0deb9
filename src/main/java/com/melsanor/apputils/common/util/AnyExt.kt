/*
 * Helpers that run a block on the receiver, either conditionally or once per element, and return
 * the receiver so calls can be chained.
 */
package com.melsanor.apputils.common.util

/**
 * There is no try/finally, so an exception from tryBlock skips finallyBlock.
 */
inline fun <T, R> T.tryFinallyIfSuccessful(tryBlock: T.() -> R, finallyBlock: T.() -> Unit): R =
    this.tryBlock().also { this.finallyBlock() }

inline fun <T> T.applyIf(predicate: Boolean, block: T.() -> Unit): T {
    if (predicate) {
        block()
    }
    return this
}

inline fun <T, E> T.applyEach(iterable: Iterable<E>, block: T.(E) -> Unit): T {
    for (element in iterable) {
        block(element)
    }
    return this
}

inline fun <T, E> T.applyEach(array: Array<E>, block: T.(E) -> Unit): T {
    for (element in array) {
        block(element)
    }
    return this
}

inline fun <T> T.applyUnless(predicate: Boolean, block: T.() -> Unit): T {
    if (!predicate) {
        block()
    }
    return this
}

/*
 * Compares two values of the same type key by key, in lexicographic order: each
 * compareValuesByInlined overload takes two to ten selector lambdas, applies each one to both
 * values in argument order, and compares the two keys with the standard library's compareValues.
 * The first non-zero result is returned, and the last selector's result stands when every earlier
 * pair ties. The overloads share no state and differ only in how many selectors they take; because
 * they are inline, the selector bodies are expanded into the caller.
 */
package com.melsanor.apputils.common.util

/**
 * Two keys. Example: with selectors { it.first } and { it.second }, comparing Pair(1, "b") to
 * Pair(1, "a") gives 0 for the first keys, so the second keys decide and the result is positive
 * because "b" sorts after "a".
 */
inline fun <T> compareValuesByInlined(a: T, b: T, crossinline selector1: (T) -> Comparable<*>?, crossinline selector2: (T) -> Comparable<*>?): Int {
    // compareValues orders null before any non-null key and treats two nulls as equal, so
    // selectors may return null; two non-null keys must be comparable with each other, or
    // compareTo throws a ClassCastException.
    val result = compareValues(selector1(a), selector1(b))
    // Returning here means selector2 is never called when the first keys differ, which matters for
    // selectors that are costly or have side effects.
    if (result != 0) {
        return result
    }
    // The final result is passed through unchanged, so it can be any negative or positive Int, not
    // just -1 or 1; only its sign carries meaning.
    return compareValues(selector2(a), selector2(b))
}

/**
 * Three keys, following the same rule as the two-key form, written as a chain of result == 0
 * checks so that each extra selector runs only while all earlier key pairs have tied.
 */
inline fun <T> compareValuesByInlined(a: T, b: T,
                                      crossinline selector1: (T) -> Comparable<*>?,
                                      crossinline selector2: (T) -> Comparable<*>?,
                                      crossinline selector3: (T) -> Comparable<*>?): Int {
    var result = compareValues(selector1(a), selector1(b))
    // Example: keys (2, 5, 9) against (2, 5, 1) tie on selector1 and selector2, so selector3
    // decides and the result is positive; against (3, 0, 0), selector1 already gives a negative
    // result and selectors 2 and 3 are skipped.
    if (result == 0) {
        result = compareValues(selector2(a), selector2(b))
    }
    // A non-zero result from any earlier step skips every later check and is returned here, so the
    // selectors are consulted strictly in argument order.
    if (result != 0) {
        return result
    }
    // This is reached only when all earlier keys tie, so the last selector alone decides, and 0
    // means the two values are equal on every key.
    return compareValues(selector3(a), selector3(b))
}

/**
 * Four keys; the order of the selector arguments sets the priority of the keys, so swapping two
 * arguments changes the resulting order.
 */
inline fun <T> compareValuesByInlined(a: T, b: T,
                                      crossinline selector1: (T) -> Comparable<*>?,
                                      crossinline selector2: (T) -> Comparable<*>?,
                                      crossinline selector3: (T) -> Comparable<*>?,
                                      crossinline selector4: (T) -> Comparable<*>?): Int {
    var result = compareValues(selector1(a), selector1(b))
    if (result == 0) {
        result = compareValues(selector2(a), selector2(b))
    }
    if (result == 0) {
        result = compareValues(selector3(a), selector3(b))
    }
    // Ties on the first three keys fall through to selector4, the lowest-priority key.
    if (result != 0) {
        return result
    }
    return compareValues(selector4(a), selector4(b))
}

/**
 * Five keys, evaluated with the same short-circuit chain; a selector that returns null for both
 * values counts as a tie and moves on to the next key.
 */
inline fun <T> compareValuesByInlined(a: T, b: T,
                                      crossinline selector1: (T) -> Comparable<*>?,
                                      crossinline selector2: (T) -> Comparable<*>?,
                                      crossinline selector3: (T) -> Comparable<*>?,
                                      crossinline selector4: (T) -> Comparable<*>?,
                                      crossinline selector5: (T) -> Comparable<*>?): Int {
    var result = compareValues(selector1(a), selector1(b))
    if (result == 0) {
        result = compareValues(selector2(a), selector2(b))
    }
    if (result == 0) {
        result = compareValues(selector3(a), selector3(b))
    }
    if (result == 0) {
        result = compareValues(selector4(a), selector4(b))
    }
    if (result != 0) {
        return result
    }
    return compareValues(selector5(a), selector5(b))
}

/**
 * Six keys. Each selector is called at most twice per comparison, once for a and once for b, and
 * only if every earlier key tied.
 */
inline fun <T> compareValuesByInlined(a: T, b: T,
                                      crossinline selector1: (T) -> Comparable<*>?,
                                      crossinline selector2: (T) -> Comparable<*>?,
                                      crossinline selector3: (T) -> Comparable<*>?,
                                      crossinline selector4: (T) -> Comparable<*>?,
                                      crossinline selector5: (T) -> Comparable<*>?,
                                      crossinline selector6: (T) -> Comparable<*>?): Int {
    var result = compareValues(selector1(a), selector1(b))
    if (result == 0) {
        result = compareValues(selector2(a), selector2(b))
    }
    if (result == 0) {
        result = compareValues(selector3(a), selector3(b))
    }
    if (result == 0) {
        result = compareValues(selector4(a), selector4(b))
    }
    if (result == 0) {
        result = compareValues(selector5(a), selector5(b))
    }
    if (result != 0) {
        return result
    }
    return compareValues(selector6(a), selector6(b))
}

/**
 * Seven keys; if selector1 already differs, none of selectors 2 to 7 is called.
 */
inline fun <T> compareValuesByInlined(a: T, b: T,
                                      crossinline selector1: (T) -> Comparable<*>?,
                                      crossinline selector2: (T) -> Comparable<*>?,
                                      crossinline selector3: (T) -> Comparable<*>?,
                                      crossinline selector4: (T) -> Comparable<*>?,
                                      crossinline selector5: (T) -> Comparable<*>?,
                                      crossinline selector6: (T) -> Comparable<*>?,
                                      crossinline selector7: (T) -> Comparable<*>?): Int {
    var result = compareValues(selector1(a), selector1(b))
    if (result == 0) {
        result = compareValues(selector2(a), selector2(b))
    }
    if (result == 0) {
        result = compareValues(selector3(a), selector3(b))
    }
    if (result == 0) {
        result = compareValues(selector4(a), selector4(b))
    }
    if (result == 0) {
        result = compareValues(selector5(a), selector5(b))
    }
    if (result == 0) {
        result = compareValues(selector6(a), selector6(b))
    }
    if (result != 0) {
        return result
    }
    return compareValues(selector7(a), selector7(b))
}

/**
 * Eight keys. If the keys tie on selectors 1 to 7, the result is exactly compareValues of the two
 * eighth keys.
 */
inline fun <T> compareValuesByInlined(a: T, b: T,
                                      crossinline selector1: (T) -> Comparable<*>?,
                                      crossinline selector2: (T) -> Comparable<*>?,
                                      crossinline selector3: (T) -> Comparable<*>?,
                                      crossinline selector4: (T) -> Comparable<*>?,
                                      crossinline selector5: (T) -> Comparable<*>?,
                                      crossinline selector6: (T) -> Comparable<*>?,
                                      crossinline selector7: (T) -> Comparable<*>?,
                                      crossinline selector8: (T) -> Comparable<*>?): Int {
    var result = compareValues(selector1(a), selector1(b))
    if (result == 0) {
        result = compareValues(selector2(a), selector2(b))
    }
    if (result == 0) {
        result = compareValues(selector3(a), selector3(b))
    }
    if (result == 0) {
        result = compareValues(selector4(a), selector4(b))
    }
    if (result == 0) {
        result = compareValues(selector5(a), selector5(b))
    }
    if (result == 0) {
        result = compareValues(selector6(a), selector6(b))
    }
    if (result == 0) {
        result = compareValues(selector7(a), selector7(b))
    }
    if (result != 0) {
        return result
    }
    return compareValues(selector8(a), selector8(b))
}

/**
 * Nine keys; a null key sorts before a non-null one at any position, so a null from selector5
 * decides the order once keys 1 to 4 tie.
 */
inline fun <T> compareValuesByInlined(a: T, b: T,
                                      crossinline selector1: (T) -> Comparable<*>?,
                                      crossinline selector2: (T) -> Comparable<*>?,
                                      crossinline selector3: (T) -> Comparable<*>?,
                                      crossinline selector4: (T) -> Comparable<*>?,
                                      crossinline selector5: (T) -> Comparable<*>?,
                                      crossinline selector6: (T) -> Comparable<*>?,
                                      crossinline selector7: (T) -> Comparable<*>?,
                                      crossinline selector8: (T) -> Comparable<*>?,
                                      crossinline selector9: (T) -> Comparable<*>?): Int {
    var result = compareValues(selector1(a), selector1(b))
    if (result == 0) {
        result = compareValues(selector2(a), selector2(b))
    }
    if (result == 0) {
        result = compareValues(selector3(a), selector3(b))
    }
    if (result == 0) {
        result = compareValues(selector4(a), selector4(b))
    }
    if (result == 0) {
        result = compareValues(selector5(a), selector5(b))
    }
    if (result == 0) {
        result = compareValues(selector6(a), selector6(b))
    }
    if (result == 0) {
        result = compareValues(selector7(a), selector7(b))
    }
    if (result == 0) {
        result = compareValues(selector8(a), selector8(b))
    }
    if (result != 0) {
        return result
    }
    return compareValues(selector9(a), selector9(b))
}

/**
 * Ten keys, the widest overload in this file; the chain below checks keys 2 to 9 only while result
 * is still 0.
 */
inline fun <T> compareValuesByInlined(a: T, b: T,
                                      crossinline selector1: (T) -> Comparable<*>?,
                                      crossinline selector2: (T) -> Comparable<*>?,
                                      crossinline selector3: (T) -> Comparable<*>?,
                                      crossinline selector4: (T) -> Comparable<*>?,
                                      crossinline selector5: (T) -> Comparable<*>?,
                                      crossinline selector6: (T) -> Comparable<*>?,
                                      crossinline selector7: (T) -> Comparable<*>?,
                                      crossinline selector8: (T) -> Comparable<*>?,
                                      crossinline selector9: (T) -> Comparable<*>?,
                                      crossinline selector10: (T) -> Comparable<*>?): Int {
    var result = compareValues(selector1(a), selector1(b))
    if (result == 0) {
        result = compareValues(selector2(a), selector2(b))
    }
    if (result == 0) {
        result = compareValues(selector3(a), selector3(b))
    }
    if (result == 0) {
        result = compareValues(selector4(a), selector4(b))
    }
    if (result == 0) {
        result = compareValues(selector5(a), selector5(b))
    }
    if (result == 0) {
        result = compareValues(selector6(a), selector6(b))
    }
    if (result == 0) {
        result = compareValues(selector7(a), selector7(b))
    }
    if (result == 0) {
        result = compareValues(selector8(a), selector8(b))
    }
    if (result == 0) {
        result = compareValues(selector9(a), selector9(b))
    }
    if (result != 0) {
        return result
    }
    // Only when keys 1 to 9 all tie does selector10 decide; 0 here means the two values match on
    // all ten keys.
    return compareValues(selector10(a), selector10(b))
}

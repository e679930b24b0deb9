@file:JvmName("Canvases")

package com.melsanor.apputils.common.util

import android.graphics.Canvas

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * Saves this Canvas at the current state and restores to the same state after the given block is executed.
 */
@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "Use withSave",
    replaceWith = ReplaceWith("withSave { block() }", "androidx.core.graphics.withSave"),
)
inline fun Canvas.save(block: () -> Unit) {
    // The save count lets restoreToCount undo nested saves left unbalanced by the block.
    val count = save()

    try {
        block()
    } finally {
        // Restores even when the block throws.
        restoreToCount(count)
    }
}

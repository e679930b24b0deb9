/*
 * Holds the save and restore lambdas that a caller declares in a DSL block. Each call replaces the
 * lambda stored before it.
 */
package com.melsanor.apputils.common.mvp

import android.os.Parcelable

@StateRestorationDsl
public class StateRestoration<P: Parcelable> {
    internal var saveState: (() -> P)? = null
    internal var restoreState: ((P?) -> Unit)? = null

    public fun saveState(block: () -> P) {
        saveState = block
    }

    public fun restoreState(block: (P?) -> Unit) {
        restoreState = block
    }
}

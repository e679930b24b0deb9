package com.melsanor.apputils.common.mvp

import android.os.Parcelable

/**
 * Method to construct a [StateRestoration] [Extension][BasePresenter.Extension] using your [BasePresenter].
 *
 * The first parameter allows us to scope the saved state of different Extensions with different
 * generic types by using a different key.
 *
 * To use, simple define the block where you initialize your SavedState.
 *
 * ```
 * fun BasePresenter<..>.myRestore() {
 *   stateRestoration<MyParcelable> {
 *       saveState {
 *           MyParcelable(data)
 *       }
 *       restoreState {
 *           data = it?.data
 *       }
 *   }
 * }
 * ```
 *
 * @param key Key is a key used to scope the value in the bundle.
 */
fun <P : Parcelable> BasePresenter<*, *>.stateRestoration(
    key: String = "com.melsanor.apputils.common.mvp.SavedState",
    block: StateRestoration<P>.() -> Unit
) {
    // The block runs at once, so saveState and restoreState must both be set inside it; otherwise
    // install is never reached and an IllegalArgumentException is thrown.
    val restoration = StateRestoration<P>().apply(block)

    // The key scopes the saved value, so two restorations on one presenter need distinct keys to
    // avoid overwriting each other.
    install(
        StateRestorationExtension(
            key,
            requireNotNull(restoration.saveState) { "You must call saveState" },
            requireNotNull(restoration.restoreState) { "You must call restoreState" }
        )
    )
}

/**
 * Only restore the state if it's non-null. Used to prevent us from needing to write
 * the nullability logic in the restore method.
 */
fun <P : Parcelable> StateRestoration<P>.restoreStateNotNull(block: (P) -> Unit) {
    // Replaces any restoreState set earlier on this builder; a null restored value skips the block
    // entirely.
    restoreState {
        it?.let { block(it) }
    }
}

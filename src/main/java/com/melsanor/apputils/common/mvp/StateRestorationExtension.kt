/*
 * A presenter extension that keeps one Parcelable in the instance-state Bundle under its key
 * string. It saves the value returned by saveState and hands the restored value back to
 * restoreState.
 */
package com.melsanor.apputils.common.mvp

import android.os.Bundle
import android.os.Parcelable

internal class StateRestorationExtension<P: Parcelable>(
    key: String,
    private val saveState: () -> P,
    private val restoreState: (P?) -> Unit
) : BasePresenter.Extension<BasePresenter<*, *>> {
    public override val key: Key = Key(key)

    override fun onUninstalled(presenter: BasePresenter<*, *>) {
    }

    override fun onSaveInstanceState(presenter: BasePresenter<*, *>, outState: Bundle) {
        outState.putParcelable(key.key, saveState())
    }

    override fun onRestoreState(presenter: BasePresenter<*, *>, savedInstanceState: Bundle?) {
        // Passes null when there is no saved Bundle or no entry under the key.
        restoreState(savedInstanceState?.getParcelable<P>(key.key))
    }

    /**
     * Because Key is a data class, extensions built with the same string have equal keys.
     */
    public data class Key(
        val key: String
    ) : BasePresenter.Extension.Key<StateRestorationExtension<*>>

    public companion object {
        public const val KEY_STATE: String = "com.melsanor.apputils.common.mvp.SavedState"
    }

}

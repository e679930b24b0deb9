/*
 * Keeps a presenter-owned Bundle that is written whole into the saved state under one fixed key
 * and merged back into the same Bundle on restore.
 */
package com.melsanor.apputils.common.mvp

import android.os.Bundle

private class SavedStateDelegatesExtension : BasePresenter.Extension<BasePresenter<*, *>> {
    val values = Bundle()

    companion object Key : BasePresenter.Extension.Key<SavedStateDelegatesExtension> {
        private const val KEY_VALUES = "com.melsanor.apputils.common.mvp.SavedStateDelegatesExtension"
    }

    override val key: BasePresenter.Extension.Key<*>
        get() = Key

    override fun onSaveInstanceState(presenter: BasePresenter<*, *>, outState: Bundle) {
        outState.putBundle(KEY_VALUES, values)
    }

    override fun onRestoreState(presenter: BasePresenter<*, *>, savedInstanceState: Bundle?) {
        // A null state or a missing entry leaves values untouched; otherwise putAll overwrites
        // matching keys and keeps any others already present.
        savedInstanceState?.getBundle(KEY_VALUES)?.let { values.putAll(it) }
    }
}

/*
 * Keeps a presenter's extensions keyed by their Key: install adds one and replays the presenter's
 * current attach and start state to it, get looks one up, uninstall removes it, and getOrInstall
 * creates one only when the key is absent. The private dispatch helpers each forward one lifecycle
 * call to a single extension.
 */
@file:JvmName("BasePresenterKt")

package com.melsanor.apputils.common.mvp

import android.os.Bundle
import com.melsanor.apputils.common.mvp.BasePresenter.Extension
import java.util.concurrent.CopyOnWriteArrayList

fun <P : BasePresenter<*, *>> P.install(extension: Extension<in P>) {
    // Keys are unique, so a second extension under the same key throws IllegalArgumentException; a
    // null list counts as empty.
    require(extensions?.none { it.key == extension.key } ?: true) {
        "Extension with key ${extension.key} is already registered"
    }

    if (extensions == null) {
        extensions = CopyOnWriteArrayList()
    }

    @Suppress("UNCHECKED_CAST")
    extensions!!.add(extension as Extension<BasePresenter<*, *>>)
    extension.onInstalled(this)

    // A late install still receives onAttach and then onStart, in lifecycle order, but never
    // onRestoreState.
    if (isAttached) {
        extension.onAttach(this)
    }

    if (this.isStarted) {
        extension.onStart(this)
    }
}

@Suppress("UNCHECKED_CAST")
fun <E : BasePresenter.Extension<*>> BasePresenter<*, *>.uninstall(key: BasePresenter.Extension.Key<E>) {
    val extension = get(key) as? BasePresenter.Extension<BasePresenter<*, *>> ?: return
    // Runs before removal; the default onUninstalled throws, so the extension stays installed
    // unless it overrides that hook.
    extension.onUninstalled(this)
    extensions?.remove(extension)
}

@Suppress("UNCHECKED_CAST")
operator fun <E : BasePresenter.Extension<*>> BasePresenter<*, *>.get(
        key: BasePresenter.Extension.Key<E>
): E? = extensions?.find { it.key == key } as E?

fun <P : BasePresenter<*, *>, E : Extension<in P>> P.getOrInstall(
        key: Extension.Key<E>,
        default: () -> E
): E = get(key) ?: default().also { install(it) }

private fun BasePresenter<*, *>.dispatchOnAttach(extension: Extension<in BasePresenter<*, *>>) {
    extension.onAttach(this)
}

private fun BasePresenter<*, *>.dispatchOnRestoreState(
        extension: Extension<in BasePresenter<*, *>>,
        savedInstanceState: Bundle?
) {
    extension.onRestoreState(this, savedInstanceState)
}

private fun BasePresenter<*, *>.dispatchOnStart(extension: Extension<in BasePresenter<*, *>>) {
    extension.onStart(this)
}

private fun BasePresenter<*, *>.dispatchOnStop(extension: Extension<in BasePresenter<*, *>>) {
    extension.onStop(this)
}

private fun BasePresenter<*, *>.dispatchOnSaveInstanceState(
        extension: Extension<in BasePresenter<*, *>>,
        outState: Bundle
) {
    extension.onSaveInstanceState(this, outState)
}

private fun BasePresenter<*, *>.dispatchOnDetach(extension: Extension<in BasePresenter<*, *>>) {
    extension.onDetach(this)
}

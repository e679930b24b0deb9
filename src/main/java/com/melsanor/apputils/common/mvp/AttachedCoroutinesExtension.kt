/*
 * Gives coroutines the lifetime of a view attachment: attach creates a fresh scope, and detach
 * cancels it and clears it for the next attach.
 */
package com.melsanor.apputils.common.mvp

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

@ExperimentalCoroutinesExtensions
class AttachedCoroutinesExtension(
        context: CoroutineContext = defaultPresenterContext
) : BaseCoroutinesExtension(context) {

    override val key: BasePresenter.Extension.Key<*>
        get() = Key

    override fun onAttach(presenter: BasePresenter<*, *>) {
        // The supervisor job keeps one failed child from cancelling its siblings.
        scope = CoroutineScope(context + SupervisorJob())
    }

    override fun onDetach(presenter: BasePresenter<*, *>) {
        // Fails if detach comes without a matching attach.
        val scope = checkNotNull(this.scope)
        scope.cancel()
        this.scope = null
    }

    companion object Key : BasePresenter.Extension.Key<AttachedCoroutinesExtension>
}

/*
 * Shows the suggest page: onAttach injects the scoped SuggestModel, and url joins the vendor base
 * URL with that model's path.
 */
package com.cyritia.app.ui.suggest

import android.content.Context
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.network.vendorUrl
import com.cyritia.app.ui.webview.WebViewFragment
import javax.inject.Inject

class SuggestWebViewFragment : WebViewFragment() {

    @Inject
    internal lateinit var viewModel: SuggestModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run here, before anything reads url, because viewModel is lateinit and
        // throws until set.
        context.getComponentAs<SuggestFragmentComponent>().suggestComponentBuilder
            .build()
            .inject(this)
    }

    /**
     * Recomputed on each read, from the base URL and the path fixed at injection.
     */
    override val url: String
        get() = StringBuilder()
            .append(vendorUrl("https://www.toolsupplier.example"))
            .append(viewModel.suggestUrlPath)
            .toString()
}

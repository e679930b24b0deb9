/*
 * Shows web content in a WebView for a path passed as a navigation argument. When the view is
 * created it binds the layout, turns on JavaScript and keeps link clicks inside the view. It also
 * sends the back key through the page history before handing it to the activity. If a network is
 * connected or connecting, it loads url, which is the vendorUrl result for the base address
 * followed by the argument's path. Otherwise it shows an inline offline HTML page built from a
 * string resource. url is open, so a subclass can load a different address through the same setup.
 */
package com.cyritia.app.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.databinding.FragmentWebviewBinding
import com.cyritia.app.network.vendorUrl
import com.cyritia.app.ui.common.BaseFragment

/**
 * View for displaying web content
 */
open class WebViewFragment : BaseFragment(R.layout.fragment_webview) {

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws.
     */
    private lateinit var binding: FragmentWebviewBinding
    override val screenEvent: ScreenEvent? = ScreenEvent.Webview
    private lateinit var connectivityManager: ConnectivityManager
    /**
     * Lazily parsed from the fragment's arguments on first use, which happens when url is read
     * during onViewCreated.
     */
    private val args: WebViewFragmentArgs by navArgs()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWebviewBinding.bind(view)
        // Without this the fragment does not receive the toolbar home item in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        binding.apply {
            // Enable JavaScript
            webView.settings.javaScriptEnabled = true

            // Force links to open in the WebView instead of in a browser
            webView.webViewClient = WebViewClient()

            // Enable going back with the hardware keyboard back-key
            webView.setOnKeyListener { _, keyCode, event ->
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event != null && event.action == KeyEvent.ACTION_UP) {
                    // Only key-up is acted on, so one press steps back one page and not twice
                    // (down and up); the activity handles back only once page history is empty.
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        activity!!.onBackPressed()
                    }
                    // Consuming the key keeps the activity from also treating it as a back press.
                    return@setOnKeyListener true
                }
                // Other keys and key-down events are left to the WebView's default handling.
                return@setOnKeyListener false
            }

            // Display appropriate content depending on if there is internet connection or not
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A null network info means there is no active network and is treated the same as
            // disconnected.
            if (activeNetworkInfo != null &&
                activeNetworkInfo.isConnectedOrConnecting) {
                webView.loadUrl(url)
            } else {
                // With a null base URL the page is rendered from the string alone, so showing it
                // needs no network.
                webView.loadDataWithBaseURL(null, deviceOfflineHtml, "text/HTML", "UTF-8", null)
            }
        }
    }

    /**
     * Construct full URL from the given argument
     *
     * @return the full URL
     */
    open val url: String
        get() = vendorUrl(WEB_BASE_URL) + args.urlPath

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow behaves like the hardware back key at the activity level,
            // without stepping back through page history.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Constructs HTML message for when device offline
     *
     * @return HTML message
     */
    private val deviceOfflineHtml: String
        get() = "<html><head><style>" +
                "body { font-family: 'TradeGothicLTCom-Cn18', sans-serif;" +
                "font-color: #4E4E4E;" +
                "font-size: 20px;" +
                "display: table;" +
                "position: absolute;" +
                "top: 0;" +
                "left: 0;" +
                "height: 100%;" +
                "width: 100%;}" +
                "p {margin-top:200px;" +
                "margin-left: auto;" +
                "margin-right: auto;" +
                "width: 75%;" +
                "text-align: center;}" +
                "</style></head><body>" + "<p> " + getText(R.string.webview_device_offline_text) +  "</p>" +
                "</body>" + "</html>"

    /**
     * No separator is inserted between the base and the path, so with urlPath "/help" url becomes
     * the vendorUrl result followed directly by "/help".
     */
    companion object {

        // Base URL of the web content
        const val WEB_BASE_URL = "https://www.machining.example"
    }
}

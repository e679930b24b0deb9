package com.cyritia.app.auth.signin

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.cyritia.app.auth.R
import com.cyritia.app.auth.databinding.FragmentSignInBinding
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.extensions.createAlertDialogBuilder
import javax.inject.Inject

class SignInFragment : Fragment() {

    private lateinit var binding: FragmentSignInBinding

    /**
     * Set in onAttach, which runs before onViewCreated reads it.
     */
    @Inject internal lateinit var viewModel: SignInModel

    companion object {
        /**
         * Key under which a true result is placed in the previous back-stack entry's saved state
         * after a sign-in that reaches LOGGED_IN_MY_PAGES.
         */
        const val LOGIN_RESULT_KEY = "login"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Requires the context to provide a SignInFragmentComponent; a fresh subcomponent is built
        // on each attach.
        context.getComponentAs<SignInFragmentComponent>()
            .signInFragmentComponentBuilder
            .build()
            .inject(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before the observers below are attached, because LiveData hands its latest value
        // to each new observer.
        viewModel.reset()

        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Without a connected or connecting network nothing is loaded or observed; only the error
        // view is shown.
        if (connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true) {
            with(binding.webView) {
                webViewClient = SignInWebViewClient()
                settings.javaScriptEnabled = true
                loadUrl(viewModel.signInUri.toString())
            }

            viewModel.signInComplete.observe(viewLifecycleOwner, Observer {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // With nothing focused, a bare View is used; its null window token still makes the
                // hide call harmless.
                val v = requireActivity().currentFocus ?: View(activity)

                imm.hideSoftInputFromWindow(v.windowToken, 0)

                when (it) {
                    // A plain login that lacks access to My Pages shows an explanatory dialog and
                    // then leaves the screen without setting a result.
                    LoginState.LOGGED_IN -> {
                        showNotLoggedInToMyPagesDialogue()
                        findNavController().popBackStack()
                    }
                    LoginState.LOGGED_IN_MY_PAGES -> {
                        // The previous screen reads true under LOGIN_RESULT_KEY from its saved
                        // state handle; with no previous entry nothing is set, but the screen
                        // still pops.
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(LOGIN_RESULT_KEY, true)
                        findNavController().popBackStack()
                    }
                    else -> {
                    }
                }
            })
            viewModel.error.observe(viewLifecycleOwner, Observer {
                // The error view is only ever shown here, never hidden again for this view.
                if (it) {
                    binding.errorView.visibility = View.VISIBLE
                }
            })
        } else {
            binding.errorView.visibility = View.VISIBLE
        }
    }

    private fun showNotLoggedInToMyPagesDialogue() {
        requireContext().createAlertDialogBuilder(
            R.string.authenticate_user_title,
            R.string.authenticate_user_text
        ).show()
    }

    /**
     * Every load failure, whether network, HTTP status or SSL, hides the WebView and shows the
     * error view, including failures of sub-resources on the page.
     */
    inner class SignInWebViewClient : WebViewClient() {

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            binding.webView.visibility = View.GONE
            binding.errorView.visibility = View.VISIBLE
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            binding.webView.visibility = View.GONE
            binding.errorView.visibility = View.VISIBLE
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            binding.webView.visibility = View.GONE
            binding.errorView.visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Returning true stops the WebView from trying to load the app's own scheme, which it
            // cannot open.
            return if (request.url.toString().startsWith("cyritia://")) {
                // The authorization code is read here, since the blocked redirect never finishes loading.
                request.url.getQueryParameter("code")?.let { viewModel.onAuthenticated(it) }
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            view?.scrollTo(0, 0)
            // Runs for every finished page, so the spinner goes away and the WebView appears even
            // after ordinary page loads.
            binding.progressBar.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE

            // Only the app's own redirect carries the authorization code
            if (!(url ?: "").startsWith("cyritia://")) {
                return
            }

            val urlCode = url?.let { Uri.parse(it) }
                ?.getQueryParameter("code")

            if (urlCode == null) {
                // Without a code the redirect is left to the default handling and sign-in does not
                // complete.
                super.onPageFinished(view, url)
            } else {
                viewModel.onAuthenticated(urlCode)
            }
        }
    }
}

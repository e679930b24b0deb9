/*
 * Robolectric tests that drive sign-in through the app's screens against TestApp's server, plus
 * helpers that other test files import. signInAs skips real page loading: it hands a redirect
 * request straight to the sign-in fragment's WebViewClient. startSignedIn chains app start,
 * Settings' log-in button, signInAs with a code the server issued, and the return to Settings. The
 * tests then check the stored preferences, that a code only redeems with its own PKCE verifier,
 * the error view for refused codes, the order of token refresh requests, and that sign-out clears
 * tokens and cookies.
 */
package com.cyritia.app.auth

import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.auth.signin.SignInFragment
import com.cyritia.app.ui.favorites.FavoritesFragment
import com.cyritia.app.ui.settings.SettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Hands the sign-in page's redirect to the shown SignInFragment's web client, as the WebView does: a blocked redirect never finishes loading. */
fun signInAs(activity: FragmentActivity, code: String) {
    // The log-in click navigates asynchronously, so the web view may not exist yet.
    TestApp.waitFor("sign-in page") { TestApp.shown(activity) is SignInFragment }
    val webView = TestApp.shown(activity).requireView().findViewById<WebView>(com.cyritia.app.auth.R.id.webView)
    // The shadow exposes the WebViewClient the fragment installed, whose shouldOverrideUrlLoading
    // catches the redirect.
    val client = shadowOf(webView).webViewClient
    // Same scheme and host as SignInApiService.REDIRECT_URI, carrying the code as the page's
    // redirect would.
    val url = "cyritia://auth?code=$code"
    val request = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    // True means the client took over the redirect; the test fails here if the fragment lets the
    // URL load.
    assertTrue(client.shouldOverrideUrlLoading(webView, request))
}

/** The view [id] of a shown fragment. */
fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

fun tab(activity: FragmentActivity, id: Int) {
    // Setting the selected item navigates just as a tap would, and idle lets the fragment
    // transaction finish.
    activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
    TestApp.idle()
}

/** Starts the app and signs the user in from Settings' log in. */
fun startSignedIn(user: String = "test@example.com"): FragmentActivity {
    val activity = TestApp.start().get()
    tab(activity, R.id.settingsFragment)
    activity.findViewById<View>(R.id.logInButton).performClick()
    // The server issues a code for this user, so the signed-in name that follows is the user's.
    signInAs(activity, TestApp.server.issueCode(user))
    TestApp.waitFor("back in settings") { TestApp.shown(activity) is SettingsFragment }
    return activity
}

/** Opens the Favorites tab and waits for its lists or its sign-in prompt. */
fun favorites(activity: FragmentActivity): FavoritesFragment {
    tab(activity, R.id.favoritesFragment)
    val fragment = TestApp.shown(activity) as FavoritesFragment
    // Either view becoming visible means loading is over: the prompt when signed out, the toolbar
    // title when a list loaded.
    TestApp.waitFor("favorites") { fragment.v<View>(R.id.logged_out).isVisible || fragment.v<View>(R.id.toolbarTitleLayout).isVisible }
    return fragment
}

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun aRedirectWithACodeSignsInStoresTheTokensAndSettingsShowsTheUserName() {
        val activity = startSignedIn()
        with(TestApp.preferences) {
            assertEquals("test@example.com", username)
            assertTrue(accessToken.isNotEmpty() && refreshToken.isNotEmpty())
            // The expiry is in seconds, so this asks for at least 3000 s of validity from now.
            assertTrue(accessTokenExpiresAt > System.currentTimeMillis() / 1000 + 3000)
        }
        TestApp.waitFor("user name") { activity.findViewById<TextView>(R.id.userName).text == "test@example.com" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.logOutButtonLayout).visibility)
    }

    @Test
    fun theSignInPagesCodeIsRedeemedOnlyWithTheVerifierBehindItsChallenge() {
        val activity = TestApp.start().get()
        tab(activity, R.id.settingsFragment)
        activity.findViewById<View>(R.id.logInButton).performClick()
        TestApp.waitFor("sign-in page") { TestApp.shown(activity) is SignInFragment }
        // The last loaded URL is signInUrl, carrying the challenge of the verifier the app now
        // holds.
        val page = Uri.parse(shadowOf(TestApp.shown(activity).v<WebView>(com.cyritia.app.auth.R.id.webView)).lastLoadedUrl)
        assertEquals("S256", page.getQueryParameter("code_challenge_method"))
        // The page's form as the user sends it, with the page's fields; the redirect carries the code.
        fun code(challenge: String) = (URL(page.buildUpon().clearQuery().build().toString()).openConnection() as HttpURLConnection).run {
            instanceFollowRedirects = false
            doOutput = true
            // On map plus, later keys win, so code_challenge overrides the page's value while the
            // other fields stay as the page sent them.
            val fields = page.queryParameterNames.associateWith { page.getQueryParameter(it)!! } +
                mapOf("code_challenge" to challenge, "username" to "test@example.com", "password" to "secret")
            outputStream.write(fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
            Uri.parse(getHeaderField("Location")).getQueryParameter("code")!!
        }
        // This code was issued for a challenge that the app's verifier does not hash to, so the
        // exchange is refused.
        signInAs(activity, code("another sign-in's challenge"))
        TestApp.waitFor("error view") { TestApp.shown(activity).v<View>(com.cyritia.app.auth.R.id.errorView).isVisible }
        // With the page's own challenge the verifier matches; the fragment is still usable after
        // the refused code.
        signInAs(activity, code(page.getQueryParameter("code_challenge")!!))
        TestApp.waitFor("back in settings") { TestApp.shown(activity) is SettingsFragment }
        assertEquals("test@example.com", TestApp.preferences.username)
    }

    @Test
    fun aUserWithoutMyPagesIsToldAndARefusedCodeShowsTheErrorView() {
        val activity = startSignedIn("guest@example.com")
        // The guest user signs in but gets this notice; the username is still stored.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(com.cyritia.app.auth.R.string.authenticate_user_text), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertEquals("guest@example.com", TestApp.preferences.username)

        // Signed-out preferences again, so the log-in button starts a new sign-in.
        TestApp.preferences.resetSignInPreferences()
        activity.findViewById<View>(R.id.logInButton).performClick()
        // The server never issued this code, so the exchange fails, the app stays on the sign-in
        // page and stores no token.
        signInAs(activity, "never-issued")
        val errorView = TestApp.shown(activity).requireView().findViewById<View>(com.cyritia.app.auth.R.id.errorView)
        TestApp.waitFor("error view") { errorView.isVisible }
        assertTrue(TestApp.shown(activity) is SignInFragment)
        assertEquals("", TestApp.preferences.accessToken)
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheRequestRepeated() {
        val activity = startSignedIn()
        val token = TestApp.preferences.accessToken
        // Only the server considers the tokens expired, so the app sends the request first, gets
        // it refused, refreshes, then repeats it: three calls.
        TestApp.server.expireAccessTokens()
        // Cleared so the list below holds only the calls made by opening Favorites.
        TestApp.server.requests.clear()
        assertTrue(favorites(activity).v<View>(R.id.toolbarTitleLayout).isVisible)
        val calls = TestApp.server.requests.filter { it.startsWith("POST /oauth2") || it.startsWith("GET /api/favorites") }
        assertEquals(listOf("GET /api/favorites", "POST /oauth2/token", "GET /api/favorites"), calls)
        assertTrue(TestApp.preferences.accessToken != token)

        // Expired on the device: refreshed before the request is made.
        TestApp.preferences.accessTokenExpiresAt = 0
        TestApp.server.requests.clear()
        // Leaving the tab first makes favorites() re-enter it and load again.
        tab(activity, R.id.findFragment)
        assertTrue(favorites(activity).v<View>(R.id.toolbarTitleLayout).isVisible)
        val again = TestApp.server.requests.filter { it.startsWith("POST /oauth2") || it.startsWith("GET /api/favorites") }
        assertEquals(listOf("POST /oauth2/token", "GET /api/favorites"), again)
    }

    @Test
    fun aFailedRefreshLeavesTheUserSignedOut() {
        val activity = startSignedIn()
        // The server refuses this refresh token, so the refresh after the 401 fails and the tab
        // shows the sign-in prompt.
        TestApp.preferences.refreshToken = "revoked"
        TestApp.server.expireAccessTokens()
        assertTrue(favorites(activity).v<View>(R.id.logged_out).isVisible)
    }

    @Test
    fun signingOutClearsTheTokensAndCookies() {
        val activity = startSignedIn()
        // The cookie is set on the server's URL so the check below can see sign-out clear WebView
        // cookies too.
        CookieManager.getInstance().setCookie(TestApp.server.url(), "session=1")
        activity.findViewById<View>(R.id.logOutButton).performClick()
        TestApp.idle()
        with(TestApp.preferences) {
            // The concatenation is empty only if all three values are empty.
            assertEquals("", username + accessToken + refreshToken)
            // The expiry key must be removed from the stored preferences, not just set to zero.
            assertFalse(preferences.contains("access-token-expires-at"))
        }
        assertEquals(null, CookieManager.getInstance().getCookie(TestApp.server.url()))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.logInButtonLayout).visibility)
        assertTrue(favorites(activity).v<View>(R.id.logged_out).isVisible)
    }
}

/*
 * Builds the sign-in page URL and redeems its redirect code for tokens under OAuth 2 PKCE. Reading
 * signInUrl stores a fresh code verifier in the service, and getToken later sends whatever
 * verifier that latest read left behind. Because of this, signInUrl has to be read before
 * getToken, and only the most recent page's code can be redeemed. The authorize URL and both token
 * calls share the retrofit base URL, CLIENT_ID and REDIRECT_URI, and the server checks that these
 * match between the two steps.
 */
package com.cyritia.app.network

import android.util.Base64
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.network.dagger.SignInApi
import com.cyritia.app.network.data.RefreshTokenResponse
import java.security.MessageDigest
import java.security.SecureRandom
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The sign-in host's OAuth 2 token endpoint.
 */
interface TokenApi {
    /**
     * Both methods post a form to the same path relative to the base URL and differ only in grant
     * type and fields.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun getToken(
        @Field("grant_type") grantType: String,
        @Field("code") code: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code_verifier") codeVerifier: String
    ): RefreshTokenResponse

    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String
    ): RefreshTokenResponse
}

/**
 * Sign-in by the authorization code flow with PKCE (RFC 7636): the sign-in page (signInUrl)
 * redirects to REDIRECT_URI with a code, which getToken exchanges for tokens together with the
 * verifier behind that page's code challenge; refreshToken renews them.
 */
@Singleton
class SignInApiService @Inject constructor(
    @SignInApi private val retrofit: Retrofit
) {
    /**
     * Built once per instance; the class is a Singleton, so one proxy serves every call.
     */
    private val api: TokenApi = retrofit.create(TokenApi::class.java)

    /**
     * Shared between the signInUrl getter and getToken; each read of signInUrl overwrites it.
     */
    private var codeVerifier: String = ""

    /** Each read starts a new sign-in with a new code verifier. */
    val signInUrl: String
        get() {
            // 32 random bytes encode without padding to 43 characters, the shortest verifier PKCE
            // allows.
            codeVerifier = base64Url(ByteArray(32).also { SecureRandom().nextBytes(it) })
            // S256 challenge: the SHA-256 of the verifier's ASCII bytes, so 32 bytes again and 43
            // base64url characters.
            val codeChallenge = base64Url(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()))
            // Starting from the token API's base URL keeps the authorize page on the same host and
            // path prefix as oauth2/token.
            return retrofit.baseUrl().newBuilder()
                .addPathSegments("oauth2/authorize")
                .addQueryParameter("response_type", "code")
                .addQueryParameter("client_id", CLIENT_ID)
                .addQueryParameter("redirect_uri", REDIRECT_URI)
                .addQueryParameter("scope", "openid offline_access")
                .addQueryParameter("code_challenge", codeChallenge)
                .addQueryParameter("code_challenge_method", "S256")
                .build().toString()
        }

    /**
     * PKCE needs base64url with no '=' padding and no line breaks, which is what these three flags
     * give.
     */
    private fun base64Url(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    suspend fun getToken(code: String): Resource<RefreshTokenResponse> = wrapApiCallToResource {
        // The redirect URI must equal the one in signInUrl, and codeVerifier must be the one whose
        // hash went out as that page's challenge.
        api.getToken("authorization_code", code, CLIENT_ID, REDIRECT_URI, codeVerifier)
    }

    suspend fun refreshToken(refreshToken: String): Resource<RefreshTokenResponse> = wrapApiCallToResource {
        // A refresh needs no verifier; only the refresh token and the client id identify the
        // grant.
        api.refreshToken("refresh_token", refreshToken, CLIENT_ID)
    }

    companion object {
        /**
         * Sent both in the authorize URL and in every token request.
         */
        const val CLIENT_ID = "android-app"
        /**
         * The sign-in page redirects here with ?code=…, and the token exchange repeats it.
         */
        const val REDIRECT_URI = "cyritia://auth"
    }
}

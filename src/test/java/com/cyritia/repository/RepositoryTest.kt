/*
 * Builds the repository layer by hand, without the test application. A VendorServer runs on a free
 * port and its URL is published through a system property, then the static provide methods of the
 * network and persistence module factories create the OkHttp clients, Retrofit instances and the
 * database, as the app's modules do. Tests run suspend functions inside runBlocking and unwrap
 * Resource.Success with data(), so an Error result fails with a ClassCastException. They cover
 * search, details, cultures, error mapping, favourite lists with sign-in and token refresh, and
 * the offline database download.
 */
package com.cyritia.repository

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.auth0.android.jwt.JWT
import com.cyritia.app.TestApp
import com.cyritia.app.auth.signin.AuthViewModel
import com.cyritia.app.common.utils.Error
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.network.SecoApiService
import com.cyritia.app.network.SignInApiService
import com.cyritia.app.network.VENDOR_URL_PROPERTY
import com.cyritia.app.network.dagger.NetworkModule_ProvideOkHttpClientBuilderFactory.provideOkHttpClientBuilder
import com.cyritia.app.network.dagger.SecoNetworkModule_ProvideDefaultOkHttpClientFactory
import com.cyritia.app.network.dagger.SecoNetworkModule_ProvideDefaultRetrofitFactory
import com.cyritia.app.network.dagger.SignInNetworkModule_ProvideDefaultOkHttpClientFactory
import com.cyritia.app.network.dagger.SignInNetworkModule_ProvideDefaultRetrofitFactory
import com.cyritia.app.network.data.DownloadProgress
import com.cyritia.app.preferences.SecoPreferences
import com.cyritia.persistence.`PersistenceModule_ProvideProductDatabase$persistence_releaseFactory`
import com.cyritia.persistence.SecoDatabaseManager
import com.cyritia.repository.data.FavoriteList
import com.cyritia.repository.data.OfflineDbInfo
import java.security.MessageDigest
import java.time.LocalDate
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.VendorServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryTest {
    private lateinit var server: VendorServer
    private lateinit var preferences: SecoPreferences
    private lateinit var repository: SecoRepository
    private lateinit var auth: AuthViewModel
    private lateinit var favorites: FavoritesRepository
    private lateinit var signIn: SignInApiService

    @Before
    fun buildAsTheAppDoes() {
        // Port 0 lets the system choose a free port; url() then reports the real address.
        server = VendorServer.start(0)
        // Set before any client is built so the providers below see the local server address.
        System.setProperty(VENDOR_URL_PROPERTY, server.url())
        val context = RuntimeEnvironment.getApplication()
        preferences = SecoPreferences(context)
        val api = SecoApiService(SecoNetworkModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(
            SecoNetworkModule_ProvideDefaultOkHttpClientFactory.provideDefaultOkHttpClient(provideOkHttpClientBuilder())))
        signIn = SignInApiService(SignInNetworkModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(
            SignInNetworkModule_ProvideDefaultOkHttpClientFactory.provideDefaultOkHttpClient(provideOkHttpClientBuilder())))
        val database = `PersistenceModule_ProvideProductDatabase$persistence_releaseFactory`
            .`provideProductDatabase$persistence_release`(context)
        // One SecoPreferences instance fills three constructor parameters, so all three share the
        // same stored values.
        repository = SecoRepository(context, api, SecoDatabaseManager(database), preferences, preferences, preferences)
        auth = AuthViewModel(preferences)
        favorites = FavoritesRepository(auth, signIn, api, preferences)
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps the next test's setup from seeing a stopped server's
        // address.
        System.clearProperty(VENDOR_URL_PROPERTY)
    }

    /**
     * Casts without checking, so an Error fails the test at the call site.
     */
    private fun <T> Resource<T>.data() = (this as Resource.Success).data

    /**
     * Asks the server for an authorization code for the user, exchanges it for tokens, then signs
     * in with the id token's subject, the access and refresh tokens and the expiry.
     */
    private fun signInAs(user: String) = runBlocking {
        val tokens = signIn.getToken(server.issueCode(user)).data()
        auth.signIn(JWT(tokens.idToken).subject, tokens.accessToken, tokens.refreshToken!!, tokens.expiresIn)
    }

    @Test
    fun searchFindsTheMarketsProductsSelectionFirst() = runBlocking {
        // A lower-case term in the US market returns the selection product first, with an image
        // link on the same server.
        val products = repository.searchProducts("cnmg", false, "Metric", "US").data()
        assertEquals(listOf("02700047", "02700060"), products.map { it.itemNumber })
        assertEquals(server.url() + "/pictures/02700047.jpg", products[0].imageLink)
        assertTrue(products[0].isSelection && products[0].isOnlineData)
    }

    @Test
    fun detailsComeInTheLanguageWithTheirReplacement() = runBlocking {
        val details = repository.getProductDetails("02700463", "US", "de-DE").data()
        assertEquals("Eckenradius", details.attributes.first { it.name == "RE" }.description)
        assertEquals("02700047", details.replacementProduct!!.itemNumber)
        assertEquals(LocalDate.of(2024, 1, 31), details.replacementProduct!!.replacementDate)
        assertTrue(details.isPhasedOut && details.images.all { it.imageLink.endsWith("jpg") })
    }

    @Test
    fun culturesListOtherCountriesLast() = runBlocking {
        val cultures = repository.getCultures().data()
        // XX, the other-countries entry, comes after the named markets.
        assertEquals(listOf("DE", "US", "XX"), cultures.map { it.code })
        assertTrue(cultures[1].isNafta)
    }

    @Test
    fun unknownOrOtherMarketProductIsNotFound() = runBlocking {
        assertEquals(Resource.Error(Error.Api.NotFound), repository.getProductDetails("99999999", "US", "en-US"))
        // 02700073 is found in the DE search, but asked for in the US market it is NotFound, like
        // an unknown number.
        assertEquals(Resource.Error(Error.Api.NotFound), repository.getProductDetails("02700073", "US", "en-US"))
    }

    @Test
    fun unreachableServerIsNetworkInterrupted() = runBlocking {
        server.stop()
        // With the server stopped, the connection failure is mapped to NetworkInterrupted rather
        // than thrown.
        assertEquals(Resource.Error(Error.Api.NetworkInterrupted), repository.getCultures())
    }

    @Test
    fun favoriteListsAreSavedAndDeletedOnTheServer() = runBlocking {
        signInAs("test@example.com")
        val lists = favorites.getFavoriteLists().data()
        // The signed-in user starts with one list of two products, the second without a note.
        assertEquals(listOf("roughing", null), lists.single().products.map { it.note })
        // Copies the first product's fields and changes only the item number and note.
        val drill = lists.single().products[0].copy(itemNumber = "03100269", note = "spare")
        favorites.saveFavoriteList(FavoriteList("TF42", "Drills", null, listOf(drill))).data()
        // The saved list comes back with the existing one, Drills first.
        assertEquals(listOf("Drills", "My inserts"), favorites.getFavoriteLists().data().map { it.name })
        assertEquals("spare", favorites.getFavoriteLists().data()[0].products.single().note)
        favorites.deleteFavoriteList(lists.single()).data()
        // Deleting the original list leaves only the one saved under id TF42.
        assertEquals(listOf("TF42"), favorites.getFavoriteLists().data().map { it.id })
    }

    @Test
    fun aFavoriteItemNumberIsMatchedWhole() {
        favorites.addFavoriteItemNumber("03100269")
        // Item numbers are compared whole, so a prefix of a stored number is not a favourite until
        // added itself.
        assertFalse(favorites.isFavorite("0310026"))
        favorites.addFavoriteItemNumber("0310026")
        assertTrue(favorites.isFavorite("0310026"))
    }

    @Test
    fun rejectedTokenIsRefreshedOnceAndTheCallRetried() = runBlocking {
        signInAs("test@example.com")
        val firstToken = auth.accessToken
        // The server now rejects the current access token; the call still succeeds and the stored
        // token changes, showing one refresh and a retry.
        server.expireAccessTokens()
        assertEquals("My inserts", favorites.getFavoriteLists().data().single().name)
        assertNotEquals(firstToken, auth.accessToken)
    }

    @Test
    fun signedOutFavoritesAreUnauthorized() = runBlocking {
        // Without a sign-in, the favourites call returns Unauthorized rather than a list.
        assertEquals(Resource.Error(Error.Api.Unauthorized), favorites.getFavoriteLists())
    }

    @Test
    fun offlineDatabaseIsDownloadedWithItsChecksumAndSearchedWithoutNetwork() = runBlocking {
        val served = OkHttpClient().newCall(Request.Builder().url(server.url() + VendorServer.OFFLINE_DB_PATH).build()).execute()
        // The expected checksum is the Base64 MD5 of the bytes the server serves at the offline
        // database path.
        val md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(served.body!!.bytes()))
        preferences.offlineData = true
        TestApp.workManager()
        var stored: OfflineDbInfo? = null
        repository.downloadOfflineDbIfRequired(object : OfflineDbDownloadListener {
            override fun onDownloadProgress(progress: DownloadProgress) {}
            override fun onDownloadFailure(error: Error) = throw AssertionError(error)
            override fun onDownloadComplete(offlineDbInfo: OfflineDbInfo) { stored = offlineDbInfo }
        })
        // Polls up to 201 times, idling the main looper and sleeping 50 ms each time, about ten
        // seconds, until onDownloadComplete sets stored; a missing result then fails at the next
        // assertion.
        for (i in 0..200) if (stored == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(md5, repository.getLocalOfflineDbInfo()!!.checksum)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // Once the network is removed, the same search is answered from the downloaded database
        // with the same item numbers.
        shadowOf(connectivity as ConnectivityManager).setActiveNetworkInfo(null)
        val offline = repository.searchProducts("CNMG", false, "Metric", "US").data()
        assertEquals(listOf("02700047", "02700060"), offline.map { it.itemNumber })
    }
}

/*
 * Turns the Retrofit SecoApi interface into suspend functions that each return a Resource, so
 * callers get a success or an error value instead of a raw response. One SecoApi proxy is created
 * from the injected Retrofit instance and shared by every call, and the Singleton scope keeps one
 * service per injector. Every method except getOfflineDbChecksum passes a lambda to
 * wrapApiCallToResource. Before making the call, these lambdas shape their arguments: tokens get a
 * "Bearer " prefix, lists become indexed map keys, and device details become a user-agent string.
 * getOfflineDbChecksum instead reads a response header and maps HTTP status codes to Error.Api
 * values itself.
 */
package com.cyritia.app.network

import com.cyritia.app.common.utils.Error
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.network.dagger.DefaultApi
import com.cyritia.app.network.data.RegisterDeviceRequest
import com.cyritia.app.network.data.RegisterProductTreeFilter
import com.cyritia.app.network.data.RemoteCulture
import com.cyritia.app.network.data.RemoteFavoriteList
import com.cyritia.app.network.data.RemoteManufacturingData
import com.cyritia.app.network.data.RemoteProduct
import com.cyritia.app.network.data.RemoteProductDetails
import com.cyritia.app.network.data.RemoteProductSummary
import com.cyritia.app.network.data.RemoteProductTreeFilters
import com.cyritia.app.network.data.RemoteProductTreeNode
import com.cyritia.app.network.data.RemoteProductTreeProducts
import com.cyritia.app.network.data.UserAuthenticationStatus
import com.cyritia.app.network.data.VersionStatus
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.SerializationException
import retrofit2.Retrofit

@Singleton
class SecoApiService @Inject constructor(
    @DefaultApi retrofit: Retrofit
) {

    /**
     * Created once per service instance from the Retrofit setup qualified by DefaultApi, and
     * reused by every method below.
     */
    private val api: SecoApi = retrofit.create(SecoApi::class.java)

    suspend fun userAuthentication(
        token: String
    ): Resource<UserAuthenticationStatus>
            = wrapApiCallToResource{
        // Callers pass the bare token and the prefix is added here, so a token that already starts
        // with "Bearer " would be sent with the prefix twice.
        api.userAuthentication(token = "Bearer $token")
    }

    suspend fun getVersionStatus(
        appName: String,
        appVersion: String,
        deviceModel: String,
        osVersion: Int,
        language: String
    ): Resource<VersionStatus>
            = wrapApiCallToResource{
        // For example, appName "app", appVersion "1.2", deviceModel "X1", osVersion 34 and
        // language "en" give "app/1.2 (Android; X1; 34; en)".
        val userAgentInfo = "$appName/$appVersion (Android; $deviceModel; $osVersion; $language)"
        api.getVersionStatus(
            userAgentInfo = userAgentInfo
        )
    }

    suspend fun registerDevice(
        handle:String
    ): Resource<String>
    = wrapApiCallToResource{
        // The type is always "fcm"; only the handle changes between calls.
        val registerDeviceRequest: RegisterDeviceRequest
                = RegisterDeviceRequest(deviceHandle = handle, type = "fcm")
        api.registerDevice(registerDeviceRequest = registerDeviceRequest)
    }

    suspend fun getCultures(): Resource<List<RemoteCulture>>
            = wrapApiCallToResource {
        api.getCultures()
    }

    //Return list of suggestions
    suspend fun searchProducts(
        searchTerm: String,
        naftaSearch: String,
        unitType: String,
        productMarket: String
    ): Resource<List<RemoteProduct>>
            = wrapApiCallToResource{
        api.searchProducts(
            searchTerm = searchTerm,
            naftaSearch = naftaSearch,
            unitType = unitType,
            productMarket = productMarket
        )
    }

    suspend fun getManufacturingData(
        dataMatrix: String
    ): Resource<RemoteManufacturingData>
            = wrapApiCallToResource {
        api.getManufacturingData(dataMatrix)
    }

    suspend fun getProductDetails(
        itemNumber: String,
        market: String,
        language: String
    ): Resource<RemoteProductDetails>
            = wrapApiCallToResource{
        api.getProductDetails(itemNumber, market, language)
    }

    /**
     * Get favorite Lists
     */
    suspend fun getFavoriteLists(
        token: String
    ): Resource<List<RemoteFavoriteList>>
            = wrapApiCallToResource{
        api.getFavoriteLists(
            token = "Bearer $token"
        )
    }

    suspend fun saveFavoriteList(
        token: String,
        note: String?,
        name: String,
        items: List<Pair<String?, String?>>,
        id: String,
    ): Resource<Unit> = wrapApiCallToResource{
        // LinkedHashMap keeps insertion order, so entries stay in index order. Each pair fills
        // Items[i][ItemNumber] and Items[i][Note], and a null half is skipped while the index
        // still counts it. For example, pairs ("A", null) and (null, "x") give only
        // Items[0][ItemNumber]=A and Items[1][Note]=x.
        val itemsMap = LinkedHashMap<String,String>()
        items.forEachIndexed { index, item ->
            item.first?.let {
                itemsMap["Items[${index}][ItemNumber]"] = it
            }
            item.second?.let {
                itemsMap["Items[${index}][Note]"] = it
            }
        }
        // The arguments are positional, and name, note and id are all strings, so the order must
        // match the SecoApi declaration: token, name, note, id, then the item map.
        api.saveFavoriteList(
            "Bearer $token",
            name,
            note,
            id,
            itemsMap
        )
    }

    suspend fun deleteFavoriteList(
        token: String,
        id: String
    ): Resource<Unit> = wrapApiCallToResource {
        api.deleteFavoriteList(
            "Bearer $token",
            id
        )
    }

    suspend fun getProductSummary(
        itemNos: List<String>,
        market: String
    ): Resource<List<RemoteProductSummary>>
            = try {
        // Market is inserted first, then one entry per item number. For example, ["A","B"] with
        // market "M" gives Market=M, Items[0][ItemNumber]=A, Items[1][ItemNumber]=B, and an empty
        // list sends only Market.
        val itemsMap = mutableMapOf("Market" to market)
        itemNos.forEachIndexed { index, item ->
            itemsMap["Items[${index}][ItemNumber]"] = item
        }
        // The catch below only takes effect if a SerializationException escapes from
        // wrapApiCallToResource; in that case the caller receives Success with an empty list
        // rather than an error.
        wrapApiCallToResource{
            api.getProductSummary(itemsMap)
        }
    } catch (e: SerializationException) {
        //A response that cannot be parsed yields an empty list
        Resource.Success(data = listOf())
    }

    suspend fun getOfflineDbChecksum(): Resource<String> {
        return try{
            val response = api.getOfflineDbInfo()
            // A successful reply without a Content-MD5 header still takes the error branch. A 200
            // reply with no header becomes HttpError(200, ...) because 200 has no case of its own.
            val checksum = response.headers()["Content-MD5"]

            if(response.isSuccessful && checksum != null){
                Resource.Success(data = checksum)
            } else {
                Resource.Error(
                    error = when(response.code()) {
                        400 -> Error.Api.BadRequest
                        401 -> Error.Api.Unauthorized
                        404 -> Error.Api.NotFound
                        500 -> Error.Api.ServerError
                        else -> Error.Api.HttpError(response.code(), response.errorBody()?.string())
                    }
                )
            }
        } catch (exception: IOException) {
            // Only IOException is caught here; any other exception propagates to the caller.
            exception.printStackTrace()
            Resource.Error(
                error = Error.Api.NetworkInterrupted
            )
        }
    }

    suspend fun getProductTree(
        id: String,
        market: String,
        language: String
    ): Resource<RemoteProductTreeNode> = wrapApiCallToResource{
        // Language is passed before market, the reverse of this method's parameter order. Both are
        // strings, so a mistake here would not be caught by the compiler.
        api.getProductTreeNode(
            id,
            language,
            market
        )
    }

    suspend fun getFirstLevelProductTree(
        market: String,
        language: String,
    ): Resource<List<RemoteProductTreeNode>> = wrapApiCallToResource{
        api.getFirstLevelProductTree(
            language,
            market,
        )
    }

    suspend fun searchProductsInProductTree(
        id: String,
        market: String,
        skip: Int,
        take: Int,
        filter: List<RegisterProductTreeFilter>?,
    ): Resource<RemoteProductTreeProducts> = wrapApiCallToResource {
        // The filter may be null and is forwarded unchanged, together with the skip and take
        // values.
        api.postProductsFromProductTree(id, market, skip, take, filter)
    }

    suspend fun postFiltersFromProductTree(
        id: String,
        language: String,
        market: String,
        filter: List<RegisterProductTreeFilter>?,
    ): Resource<RemoteProductTreeFilters> = wrapApiCallToResource {
        // The call takes language, market, then id, which differs from this method's parameter
        // order. These are all strings, so a swap would not be caught by the compiler.
        api.postFiltersFromProductTree(language, market, id, filter)
    }

}

/*
 * Declares the app's HTTP endpoints as suspend functions from which Retrofit builds the
 * implementation; paths resolve against the Retrofit base URL, except getOfflineDbInfo, whose full
 * URL comes from vendorUrl. Functions returning a decoded body throw HttpException on a non-2xx
 * status and IOException on network failure, the two cases wrapApiCallToResource maps to
 * Resource.Error. getOfflineDbInfo returns Response<Void>, so its status must be read from the
 * response.
 */
package com.cyritia.app.network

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
import com.cyritia.repository.OFFLINE_DB_URL
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The vendor API behind SecoApiService (paths relative to the default base URL).
 */
interface SecoApi {
    /**
     * The token goes into Authorization exactly as passed, so any scheme prefix must already be
     * part of it.
     */
    @GET("api/user/authentication")
    suspend fun userAuthentication(@Header("Authorization") token: String): UserAuthenticationStatus

    @GET("api/version")
    suspend fun getVersionStatus(@Query("userAgentInfo") userAgentInfo: String): VersionStatus

    /**
     * The request object is written as the body by the Retrofit converter in use, which also
     * decodes the reply to a String.
     */
    @POST("api/devices")
    suspend fun registerDevice(@Body registerDeviceRequest: RegisterDeviceRequest): String

    @GET("api/cultures")
    suspend fun getCultures(): List<RemoteCulture>

    /**
     * All four filters are non-null strings sent as query values, naftaSearch included, so each
     * always appears in the URL.
     */
    @GET("api/products/search")
    suspend fun searchProducts(
        @Query("searchTerm") searchTerm: String,
        @Query("naftaSearch") naftaSearch: String,
        @Query("unitType") unitType: String,
        @Query("productMarket") productMarket: String
    ): List<RemoteProduct>

    @GET("api/manufacturing")
    suspend fun getManufacturingData(@Query("dataMatrix") dataMatrix: String): RemoteManufacturingData

    @GET("api/products/details")
    suspend fun getProductDetails(
        @Query("itemNumber") itemNumber: String,
        @Query("market") market: String,
        @Query("language") language: String
    ): RemoteProductDetails

    @GET("api/favorites")
    suspend fun getFavoriteLists(@Header("Authorization") token: String): List<RemoteFavoriteList>

    /**
     * Form-encoded: Name, ListNote and Id go as named fields and every entry of items as an extra
     * field; a null note leaves ListNote out, and no response body is read.
     */
    @FormUrlEncoded
    @POST("api/favorites")
    suspend fun saveFavoriteList(
        @Header("Authorization") token: String,
        @Field("Name") name: String,
        @Field("ListNote") note: String?,
        @Field("Id") id: String,
        @FieldMap items: Map<String, String>
    )

    /**
     * The list id fills the path segment; the Authorization header works as in the other favorites
     * calls.
     */
    @DELETE("api/favorites/{id}")
    suspend fun deleteFavoriteList(@Header("Authorization") token: String, @Path("id") id: String)

    /**
     * Each map entry becomes one form field, so the caller's keys alone describe the items.
     */
    @FormUrlEncoded
    @POST("api/products/summary")
    suspend fun getProductSummary(@FieldMap items: Map<String, String>): List<RemoteProductSummary>

    /**
     * Only the headers are read: Content-MD5 is the checksum of the offline database file.
     */
    @HEAD
    suspend fun getOfflineDbInfo(@Url url: String = vendorUrl(OFFLINE_DB_URL)): Response<Void>

    /**
     * Fetches one node by id, whereas getFirstLevelProductTree below takes no id and returns the
     * top-level list.
     */
    @GET("api/producttree/{id}")
    suspend fun getProductTreeNode(
        @Path("id") id: String,
        @Query("language") language: String,
        @Query("market") market: String
    ): RemoteProductTreeNode

    @GET("api/producttree")
    suspend fun getFirstLevelProductTree(
        @Query("language") language: String,
        @Query("market") market: String
    ): List<RemoteProductTreeNode>

    /**
     * Paged through skip and take, e.g. skip=20&take=10; the filter list is the request body,
     * while id sits in the path.
     */
    @POST("api/producttree/{id}/products")
    suspend fun postProductsFromProductTree(
        @Path("id") id: String,
        @Query("market") market: String,
        @Query("skip") skip: Int,
        @Query("take") take: Int,
        @Body filter: List<RegisterProductTreeFilter>?
    ): RemoteProductTreeProducts

    /**
     * Unlike the products call above, id travels as a query value here, not in the path.
     */
    @POST("api/producttree/filters")
    suspend fun postFiltersFromProductTree(
        @Query("language") language: String,
        @Query("market") market: String,
        @Query("id") id: String,
        @Body filter: List<RegisterProductTreeFilter>?
    ): RemoteProductTreeFilters
}

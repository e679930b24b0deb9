/*
 * Central data access that chooses between the remote API service, the local database and stored
 * preferences. Grade and geometry lookups go straight to the database and map each row to a
 * repository type. Product search and product details call the API when hasNetwork reports a
 * connection. Otherwise they fall back to the downloaded offline database, but only when valid
 * local offline info exists. downloadOfflineDbIfRequired compares stored and remote checksums and
 * starts a download whose callback writes the new info back through setLocalOfflineDbInfo. A
 * default-network callback registered at construction, and every hasNetwork call, record
 * connectivity in networkPreferences.
 */
package com.cyritia.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.annotation.WorkerThread
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.common.preferences.NetworkPreferences
import com.cyritia.app.common.preferences.UserPreferences
import com.cyritia.app.common.utils.Error
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.common.utils.supportedLanguageTagOnlyFirst
import com.cyritia.app.network.SecoApiService
import com.cyritia.app.network.vendorUrl
import com.cyritia.app.network.data.DownloadProgress
import com.cyritia.app.network.data.RegisterProductTreeFilter
import com.cyritia.app.network.data.RemoteProductTreeNode
import com.cyritia.app.network.data.VersionStatus
import com.cyritia.app.network.workmanager.DownloadManager
import com.cyritia.persistence.SecoDatabaseManager
import com.cyritia.repository.data.Culture
import com.cyritia.repository.data.Geometry
import com.cyritia.repository.data.GeometryApplication
import com.cyritia.repository.data.GeometryType
import com.cyritia.repository.data.Grade
import com.cyritia.repository.data.ManufacturingData
import com.cyritia.repository.data.Material
import com.cyritia.repository.data.MaterialSearch
import com.cyritia.repository.data.OfflineDbInfo
import com.cyritia.repository.data.ProductDetails
import com.cyritia.repository.data.ProductSearch
import com.cyritia.repository.data.ProductSummary
import com.cyritia.repository.data.ProductTree
import com.cyritia.repository.data.ProductTreeFilters
import com.cyritia.repository.data.ProductTreeProducts
import com.cyritia.repository.data.Supplier
import com.cyritia.repository.extensions.asGeometry
import com.cyritia.repository.extensions.asGeometryApplication
import com.cyritia.repository.extensions.asGeometryType
import com.cyritia.repository.extensions.asGrade
import com.cyritia.repository.extensions.asMaterial
import com.cyritia.repository.extensions.asSupplier
import com.cyritia.repository.extensions.toCulture
import com.cyritia.repository.extensions.toManufacturingData
import com.cyritia.repository.extensions.toMaterialSearch
import com.cyritia.repository.extensions.toProduct
import com.cyritia.repository.extensions.toProductDetails
import com.cyritia.repository.extensions.toProductSummary
import com.cyritia.repository.extensions.toProductTree
import com.cyritia.repository.extensions.toProductTreeFilters
import com.cyritia.repository.extensions.toProductsInProductTree
import java.time.Instant
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Source of the offline database file; it is passed through vendorUrl before it reaches the
 * download manager.
 */
const val OFFLINE_DB_URL = "https://offline-data.example/mobileapp/offlineDataProd/sma.offlinedump_v2.sqlite"

const val IMAGE_BASE_URL = "https://images.example/pictures"

/**
 * Name of the offline database file; the download manager and removeLocalOfflineDataSettings use
 * the same name as a literal.
 */
const val DB_FILENAME = "products.db"

/**
 * Singleton scope gives one download manager and one registered network callback per injection
 * graph.
 */
@Singleton
class SecoRepository @Inject constructor(
    private val appContext: Context,
    private val secoApiService: SecoApiService,
    private val database: SecoDatabaseManager,
    private val userPreferences: UserPreferences,
    private val marketPreferences: MarketPreferences,
    private val networkPreferences: NetworkPreferences
) {
    /**
     * Shared by the download, progress and cancel paths, so a download started by
     * downloadOfflineDbIfRequired can be polled through getOfflineDbDownloadProgress and cancelled
     * by removeLocalOfflineDataSettings.
     */
    private val offlineDbFileDownloadManager = DownloadManager(
        appContext,
        vendorUrl(OFFLINE_DB_URL),
        "products.db"
    )
    /**
     * Queried on every hasNetwork call for the currently active network.
     */
    private val connectivityManager =
        appContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Registers the network callback as soon as the repository is built, so networkPreferences
     * follows connectivity before any caller asks.
     */
    init {
        initConnectionListener()
    }

    /**
     * Null when the database finds no supplier with this name; otherwise the row is mapped with
     * asSupplier.
     */
    fun getSupplier(name: String): Supplier? =
        database.supplier(name, appContext)?.asSupplier()

    fun getSupplier(id: Int): Supplier? =
        database.supplier(id, appContext)?.asSupplier()

    /**
     * One Supplier per row returned by gradeSuppliers; empty when there are no rows.
     */
    fun getGradeSuppliers(): List<Supplier> =
        database.gradeSuppliers(appContext).map { it.asSupplier() }

    fun getGrades(supplierId: Int): List<Grade> =
        database.gradesBySupplierId(supplierId, appContext).map { it.asGrade() }

    /**
     * Only the first matching row is used, so several rows for the same supplier and grade
     * collapse to one; null when none match.
     */
    fun getGrade(supplierId: Int, grade: String): Grade? =
        database.gradesBySupplierIdAndGrade(supplierId, grade, appContext)
            .firstOrNull()?.asGrade()

    /**
     * Geometry lookups read chipbreaker rows and map them with the as… extension that matches each
     * return type.
     */
    fun getGeometrySuppliers(): List<Supplier> =
        database.chipbreakerSuppliers(appContext).map { it.asSupplier() }

    /**
     * Narrowest geometry lookup: supplier, geometry, material, type and application must all
     * match; null when no row does.
     */
    fun getGeometry(
        supplierId: Int,
        geometry: String,
        material: String,
        geometryType: String,
        geometryApplication: String
    ): Geometry? =
        database.chipbreakerBySupplierIdChipbreakerMaterialChipbreakerTypeAndApplicationType(
            supplierId,
            geometry,
            material,
            geometryType,
            geometryApplication,
            appContext
        )?.asGeometry()

    fun getGeometries(supplierId: Int): List<Geometry> =
        database.chipbreakersBySupplierId(supplierId, appContext).map { it.asGeometry() }

    fun getGeometriesBySecoEq(secoEq: String): List<Geometry> =
        database.chipbreakersBySecoEq(secoEq, appContext).map { it.asGeometry() }

    /**
     * One Material per returned row, in database order.
     */
    fun getMaterials(supplierId: Int, geometry: String): List<Material> =
        database.chipbreakersBySupplierIdAndChipbreaker(supplierId, geometry, appContext)
            .map { it.asMaterial() }

    /**
     * Each step adds one key: materials for a geometry, then types for a material, then
     * applications for a type, and finally getGeometry with all five keys.
     */
    fun getGeometryTypes(
        supplierId: Int,
        geometry: String,
        material: String
    ): List<GeometryType> =
        database.chipbreakersBySupplierIdChipbreakerAndMaterial(
            supplierId,
            geometry,
            material,
            appContext
        ).map { it.asGeometryType() }

    fun getGeometryApplications(
        supplierId: Int,
        geometry: String,
        material: String,
        geometryType: String
    ): List<GeometryApplication> =
        database.chipbreakersBySupplierIdChipbreakerMaterialAndChipbreakerType(
            supplierId,
            geometry,
            material,
            geometryType,
            appContext
        ).map { it.asGeometryApplication() }

    /**
     * With offline mode off, it only clears the stored download info and fetches nothing.
     * Otherwise it compares the stored checksum with the remote one. If they match, or the remote
     * checksum is unavailable, it only updates the last-checked time. A different checksum clears
     * the old download info and starts a download, and results reach the listener through
     * DownloadOfflineDbIfRequiredCallback. Example: on a first run there is no local info,
     * localInfo?.checksum is null, so any non-null remote checksum differs and a download starts.
     */
    suspend fun downloadOfflineDbIfRequired(listener: OfflineDbDownloadListener? = null) {
        if (!isOfflineMode()) {
            removeOfflineDbDownloadedInfo()
            return
        }
        val localInfo = getLocalOfflineDbInfo()
        val remoteChecksum = getRemoteOfflineDbChecksum()

        // A null remote checksum, from no network or an API error, counts as up to date, so the
        // existing file is kept.
        if (remoteChecksum == null || remoteChecksum == localInfo?.checksum) {
            setLocalOfflineDbLastChecked(Instant.now())
        } else {
            removeOfflineDbDownloadedInfo()
            offlineDbFileDownloadManager.startDownload(
                DownloadOfflineDbIfRequiredCallback(
                    this,
                    listener,
                    remoteChecksum
                )
            )
        }
    }

    /**
     * Writes only the last-checked time, in whole epoch seconds, so any sub-second part is
     * dropped.
     */
    private fun setLocalOfflineDbLastChecked(lastChecked: Instant) {
        userPreferences.offlineDataLastChecked = lastChecked.epochSecond
    }

    /**
     * Saves time, size and checksum in one call; the download callback calls this on success, and
     * the Instant is truncated to epoch seconds.
     */
    internal fun setLocalOfflineDbInfo(info: OfflineDbInfo) {
        val lastChecked: Long = info.lastChecked.epochSecond
        userPreferences.setOfflineDataInfo(lastChecked, info.bytes, info.checksum)
    }

    /**
     * Returns null when offline mode is off, when the stored checksum is null or empty, or when
     * the file size is zero; a last-checked time alone never makes the info valid. Example:
     * checksum set with size 0 gives null. Search and details callers read null as having no
     * usable offline database and return DeviceOffline.
     */
    fun getLocalOfflineDbInfo(): OfflineDbInfo? {
        if (!isOfflineMode()) {
            return null
        }

        val md5 = userPreferences.offlineDataMd5
        val lastChecked = userPreferences.offlineDataLastChecked
        val filesize = userPreferences.offlineDataFilesize

        return if (!md5.isNullOrEmpty() && filesize != 0L) {
            OfflineDbInfo(Instant.ofEpochSecond(lastChecked), filesize, md5)
        } else {
            null
        }
    }

    /**
     * Delegates to the shared download manager, so it reports on the download started by
     * downloadOfflineDbIfRequired.
     */
    fun getOfflineDbDownloadProgress(): DownloadProgress? = offlineDbFileDownloadManager.getDownloadProgress()

    /**
     * Stored user setting that gates both downloading and getLocalOfflineDbInfo.
     */
    fun isOfflineMode() = userPreferences.offlineData

    /**
     * Cancels any running download, deletes the database file, then resets the offline
     * preferences. The download callback calls this when a download fails.
     */
    fun removeLocalOfflineDataSettings() {
        offlineDbFileDownloadManager.cancelDownload()
        appContext.getDatabasePath("products.db").delete()
        userPreferences.resetOfflineDataSettings()
    }

    /**
     * Unlike removeLocalOfflineDataSettings, it neither cancels the download nor deletes the file;
     * only the stored download info is reset.
     */
    private fun removeOfflineDbDownloadedInfo() {
        userPreferences.resetOfflineDataDownloadInfo()
    }

    /**
     * Returns null without calling the API when there is no network, and also null on any API
     * error, so the two cases look the same to callers; success yields the checksum string.
     */
    internal suspend fun getRemoteOfflineDbChecksum(): String? {
        if (!hasNetwork()) return null
        return when (val checksumResource = secoApiService.getOfflineDbChecksum()) {
            is Resource.Error -> null
            is Resource.Success -> checksumResource.data
        }
    }

    /**
     * Uses the selected culture's market code, or XX when no culture is selected; each summary is
     * mapped with toProductSummary(null).
     */
    suspend fun getProductSummary(ids: List<String>): Resource<List<ProductSummary>> {
        val market = getSelectedCulture()?.marketCode ?: "XX"
        return when (val response = secoApiService.getProductSummary(ids, market)) {
            is Resource.Success -> Resource.Success(response.data.map { it.toProductSummary(null) })
            is Resource.Error -> Resource.Error(response.error)
        }
    }

    /**
     * Builds two groups, each sorted by name, and joins them. Example: cultures B(code XX), C and
     * A come back as A, C, B. The response is mapped once for each group.
     */
    suspend fun getCultures(): Resource<List<Culture>> {
        return when (val response = secoApiService.getCultures()) {
            is Resource.Success -> {
                // Cultures with code "XX" are listed after all others
                val naftaAndEuCultures = response.data.map { it.toCulture() }
                    .filter { it.code != "XX" }
                    .sortedBy { it.name }
                val hqAndOtherCultures = response.data.map { it.toCulture() }
                    .filter { it.code == "XX" }
                    .sortedBy { it.name }
                Resource.Success(naftaAndEuCultures + hqAndOtherCultures)
            }
            is Resource.Error -> Resource.Error(response.error)
        }
    }

    /**
     * Backed by marketPreferences; the setter goes through setUseMetricSystem rather than a plain
     * property write.
     */
    var useMetricSystem: Boolean
        get() = marketPreferences.isMetric
        set(value) = marketPreferences.setUseMetricSystem(value)

    /**
     * Only the first country code is saved, so getSelectedCulture cannot rebuild the full list.
     */
    fun setSelectedCulture(culture: Culture) {
        marketPreferences.setSelectedCulture(
            culture.code,
            culture.name,
            culture.marketCode,
            culture.isNafta,
            culture.countryCodes?.firstOrNull()
        )
    }

    /**
     * Rebuilt from preferences; null unless code, name and market code are all non-empty, and
     * countryCodes is always null in the result.
     */
    fun getSelectedCulture(): Culture? {
        val code: String = marketPreferences.selectedCultureCode
        val name: String = marketPreferences.selectedCultureName
        val marketCode: String = marketPreferences.selectedCultureMarketCode
        val isNafta: Boolean = marketPreferences.selectedCultureIsNafta

        return if (code.isNotEmpty() && name.isNotEmpty() && marketCode.isNotEmpty()) {
            Culture(code, name, marketCode, isNafta, null)
        } else {
            null
        }
    }

    /**
     * Reads the active network, records the result in networkPreferences on every call, and
     * returns it; a network that is still connecting counts as connected.
     */
    @Suppress("Deprecation")
    fun hasNetwork(): Boolean {
        val isConnected =
            connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting
        networkPreferences.setHasNetwork(isConnected)
        return isConnected
    }

    /**
     * A blank query fails with Error.Api.Generic before any I/O. Online, the query goes to the
     * same API search as searchProducts. Offline, it needs valid local info, then uses barcode
     * lookup when the offline database supports it. Otherwise isEDPNumber chooses between
     * EDP-number search and text search.
     */
    suspend fun searchProductsFromScan(
        query: String,
        naftaSearch: Boolean,
        unitType: String,
        productMarket: String,
        isEDPNumber: Boolean
    ): Resource<List<ProductSearch>> {
        if (query.isBlank()) {
            return Resource.Error(Error.Api.Generic)
        }
        return if (hasNetwork()) {
            // The API search runs on Dispatchers.IO.
            withContext(Dispatchers.IO) {
                onlineSearchProducts(query, naftaSearch, unitType, productMarket)
            }
        } else {
            if (getLocalOfflineDbInfo() == null) {
                return Resource.Error(Error.DeviceOffline)
            }
            // Barcode lookup takes precedence over isEDPNumber whenever the barcode check
            // succeeds.
            if (isNewBarCodeSupported()) {
                searchProductsFromScan(query, productMarket)
            } else {
                if (isEDPNumber) offlineSearchProductWithEdpNumber(query , productMarket)
                else offlineSearchProducts(query, productMarket)
            }
        }
    }

    /**
     * Uses the same blank-query, online and offline-info rules as searchProductsFromScan, but
     * offline it always uses text search.
     */
    suspend fun searchProducts(
        query: String,
        naftaSearch: Boolean,
        unitType: String,
        productMarket: String
    ): Resource<List<ProductSearch>> {
        if (query.isBlank()) {
            return Resource.Error(Error.Api.Generic)
        }
        return if (hasNetwork()) {
            withContext(Dispatchers.IO) {
                onlineSearchProducts(query, naftaSearch, unitType, productMarket)
            }
        } else {
            if (getLocalOfflineDbInfo() == null) {
                return Resource.Error(Error.DeviceOffline)
            }
            return offlineSearchProducts(query, productMarket)
        }
    }

    /**
     * Sends naftaSearch as its string form, maps each hit with toProduct and passes API errors
     * through unchanged.
     */
    @WorkerThread
    internal suspend fun onlineSearchProducts(
        query: String,
        naftaSearch: Boolean,
        unitType: String,
        productMarket: String
    ): Resource<List<ProductSearch>> {
        return when (val searchResult =
            secoApiService.searchProducts(query, naftaSearch.toString(), unitType, productMarket)) {
            is Resource.Error -> Resource.Error(searchResult.error)
            is Resource.Success -> Resource.Success(searchResult.data.map { it.toProduct() })
        }
    }

    /**
     * Asks the database about the Barcode and AltBarcode columns of ProductSearchView; any
     * exception counts as no support.
     */
    private fun isNewBarCodeSupported(): Boolean {
        return try {
            database.hasAnyOf(
                listOf("Barcode", "AltBarcode"),
                "ProductSearchView"
            )
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Uses only the first emission of the database flow; any exception is logged and becomes
     * Error.Db.NotFound.
     */
    internal suspend fun offlineSearchProductWithEdpNumber(
        edpNumber: String,
        productMarket: String
    ): Resource<List<ProductSearch>> {
        return try {
            val offlineSearchResult = database.searchProductsWithEdpNumber(edpNumber, productMarket).first()
            Resource.Success(offlineSearchResult.map { it.toProduct() })
        } catch (e: Exception) {
            Timber.d("Got exception no found prod")
            Resource.Error(Error.Db.NotFound)
        }
    }

    /**
     * Falls back to phased-out products only when the market search returns an empty list, and
     * that fallback query takes no market. Any exception becomes Error.Db.NotFound.
     */
    internal suspend fun offlineSearchProducts(
        query: String,
        productMarket: String
    ): Resource<List<ProductSearch>> {
        return try {
            var offlineSearchResult =
                database.searchProducts(query, productMarket).first()
            if (offlineSearchResult.isEmpty()) {
                offlineSearchResult =
                    database.searchPhasedOutProducts(query).first()
            }
            Resource.Success(offlineSearchResult.map { it.toProduct() })
        } catch (e: Exception) {
            Timber.d("Got exception no found prod")
            Resource.Error(Error.Db.NotFound)
        }
    }


    /**
     * Overload that takes only query and market: it does a barcode lookup on the first emission
     * for the market and maps exceptions to NotFound without logging.
     */
    internal suspend fun searchProductsFromScan(
        query: String,
        market: String
    ): Resource<List<ProductSearch>> {
        return try {
            val offlineSearchResult =
                database.scanProductsWithBarcode(query, market).first()
            Resource.Success(offlineSearchResult.map { it.toProduct() })
        } catch (e: Exception) {
            Resource.Error(Error.Db.NotFound)
        }
    }

    /**
     * hasNetwork chooses online or offline. Offline without valid local info returns
     * DeviceOffline, and language is only used online.
     */
    suspend fun getProductDetails(
        itemNumber: String,
        market: String,
        language: String
    ): Resource<ProductDetails> {
        return if (hasNetwork()) {
            onlineGetProductDetails(itemNumber, market, language)
        } else {
            if (getLocalOfflineDbInfo() == null) Resource.Error(Error.DeviceOffline)
            else offlineGetProductDetails(itemNumber, market)
        }
    }

    /**
     * Three reads that depend on each other: the product, its attributes keyed by the product's
     * item number, and the replacement product only when a replacement item number is present. A
     * null item number or any failed read is logged and ends in Error.Db.NotFound.
     */
    @WorkerThread
    internal suspend fun offlineGetProductDetails(
        itemNumber: String,
        market: String
    ): Resource<ProductDetails> {
        return try {
            val productView = database.product(itemNumber, market).first()
            val productAttributesView = database.productAttributes(productView.itemNumber!!).first()
            val replacementProductView = productView.replacementProductItemNumber?.let {
                database.replacementProducts(it).first()
            }
            Resource.Success(
                productView.toProductDetails(
                    productAttributesView,
                    replacementProductView
                )
            )
        } catch (e: Exception) {
            Timber.e(e, "Got exception not found prod")
            Resource.Error(Error.Db.NotFound)
        }
    }

    /**
     * Maps the API response with the no-argument toProductDetails, while the offline path passes
     * attributes and replacement explicitly.
     */
    @WorkerThread
    internal suspend fun onlineGetProductDetails(
        itemNumber: String,
        market: String,
        language: String
    ): Resource<ProductDetails> {
        return when (val response =
            secoApiService.getProductDetails(itemNumber, market, language)) {
            is Resource.Success -> Resource.Success(response.data.toProductDetails())
            is Resource.Error -> Resource.Error(response.error)
        }
    }

    /**
     * Online only: there is no hasNetwork check or offline fallback, and API errors pass through.
     */
    suspend fun getManufacturingData(dataMatrix: String): Resource<ManufacturingData> {
        return when (val response = secoApiService.getManufacturingData(dataMatrix)) {
            is Resource.Success -> Resource.Success(response.data.toManufacturingData())
            is Resource.Error -> Resource.Error(response.error)
        }
    }

    /**
     * onAvailable records true and onLost records false in networkPreferences for the default
     * network.
     */
    private fun initConnectionListener() {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networkPreferences.setHasNetwork(true)
                Timber.d("Has connection")
            }

            override fun onLost(network: Network) {
                Timber.d("lostConnection")
                networkPreferences.setHasNetwork(false)
            }
        }

        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Returns the API result as is, with no mapping.
     */
    suspend fun getVersionStatus(
        appName: String,
        appVersion: String,
        deviceModel: String,
        osVersion: Int,
        language: String
    ): Resource<VersionStatus> {
        return secoApiService.getVersionStatus(
            appName,
            appVersion,
            deviceModel,
            osVersion,
            language
        )
    }

    suspend fun registerDevice(token: String) =
        secoApiService.registerDevice(token)

    /**
     * Takes the market from preferences and the language from the default locale, and maps the
     * result to ProductTree.
     */
    suspend fun getProductTree(id: Int): Resource<ProductTree> {
        val language = Locale.getDefault().supportedLanguageTagOnlyFirst
        val market = marketPreferences.selectedCultureMarketCode
        return when (val response = secoApiService.getProductTree(id.toString(), market, language)) {
            is Resource.Success -> Resource.Success(response.data.toProductTree())
            is Resource.Error -> Resource.Error(response.error)
        }
    }

    /**
     * Returns the API nodes without mapping, unlike getProductTree.
     */
    suspend fun getFirstLevelProductTree(): Resource<List<RemoteProductTreeNode>> =
        secoApiService.getFirstLevelProductTree(marketPreferences.selectedCultureMarketCode, Locale.getDefault().supportedLanguageTagOnlyFirst)

    /**
     * skip and take are passed through for paging, and a null filter is sent as an empty list.
     */
    suspend fun searchProductsInProductTree(
        id: Int,
        skip: Int,
        take: Int,
        filter: List<RegisterProductTreeFilter>? = null
    ): Resource<ProductTreeProducts> {
        val market = marketPreferences.selectedCultureMarketCode
        return when (val response = secoApiService.searchProductsInProductTree(id.toString(), market, skip, take, filter ?: emptyList())) {
            is Resource.Success -> Resource.Success(response.data.toProductsInProductTree())
            is Resource.Error -> Resource.Error(response.error)
        }
    }

    /**
     * The API call takes language before market, the reverse of the getProductTree call.
     */
    suspend fun postFiltersFromProductTree(id: String , filter: List<RegisterProductTreeFilter>) : Resource<ProductTreeFilters> {
        val language = Locale.getDefault().supportedLanguageTagOnlyFirst
        val market = marketPreferences.selectedCultureMarketCode
        return when (val response = secoApiService.postFiltersFromProductTree(id , language, market ,filter)) {
            is Resource.Success -> Resource.Success(response.data.toProductTreeFilters())
            is Resource.Error -> Resource.Error(response.error)
        }
    }

    /**
     * Reads only the local database, with no network check. The language comes from the default
     * locale, isMetric is applied during mapping, and exceptions become NotFound.
     */
    suspend fun searchMaterialCategories(searchTerm: String, isMetric: Boolean): Resource<List<MaterialSearch>> {
        return try {
            val offlineSearchResult =
                database.searchMaterialCategories(searchTerm, Locale.getDefault().supportedLanguageTagOnlyFirst, appContext).first()
            Resource.Success(offlineSearchResult.map { it.toMaterialSearch(isMetric) })
        } catch (e: Exception) {
            Timber.e(e, "Got exception not found prod")
            Resource.Error(Error.Db.NotFound)
        }
    }
}

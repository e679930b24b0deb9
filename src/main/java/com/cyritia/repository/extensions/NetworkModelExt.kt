/*
 * Converts network-layer Remote models into the repository's data models, with one extension
 * function per type. Each mapper copies fields across, turns null lists into empty lists, maps
 * string codes onto enums and puts the vendorUrl picture base in front of image paths. Nested
 * values are converted by calling the sibling mappers: details use the image, attribute and
 * replacement mappers, a favorite list uses the summary mapper for each product, and the tree
 * mappers recurse through children while passing the depth down. No state is shared, so the
 * functions can be called in any order.
 */
package com.cyritia.repository.extensions

import com.cyritia.app.network.data.RemoteCulture
import com.cyritia.app.network.data.RemoteFavoriteList
import com.cyritia.app.network.data.RemoteImage
import com.cyritia.app.network.data.RemoteManufacturingData
import com.cyritia.app.network.data.RemoteMarket
import com.cyritia.app.network.data.RemoteProduct
import com.cyritia.app.network.data.RemoteProductAttribute
import com.cyritia.app.network.data.RemoteProductDetails
import com.cyritia.app.network.data.RemoteProductSummary
import com.cyritia.app.network.data.RemoteProductTreeFilters
import com.cyritia.app.network.data.RemoteProductTreeNode
import com.cyritia.app.network.data.RemoteProductTreeProducts
import com.cyritia.app.network.data.RemoteReplacementProduct
import com.cyritia.app.network.vendorUrl
import com.cyritia.repository.data.Culture
import com.cyritia.repository.data.FavoriteList
import com.cyritia.repository.data.ManufacturingData
import com.cyritia.repository.data.Market
import com.cyritia.repository.data.ProductAttribute
import com.cyritia.repository.data.ProductDetails
import com.cyritia.repository.data.ProductImage
import com.cyritia.repository.data.ProductSearch
import com.cyritia.repository.data.ProductSummary
import com.cyritia.repository.data.ProductTree
import com.cyritia.repository.data.ProductTreeFilterApplication
import com.cyritia.repository.data.ProductTreeFilters
import com.cyritia.repository.data.ProductTreeNode
import com.cyritia.repository.data.ProductTreeProduct
import com.cyritia.repository.data.ProductTreeProducts
import com.cyritia.repository.data.ReplacementProduct
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Market codes that toCulture compares against to set isNafta.
 */
const val CANADA = "CA"
const val USA = "US"
const val MEXICO = "MX"

fun RemoteMarket.toMarket(): Market {
    return Market(
        code = code,
        name = name,
        countryCodes = countryCodes,
        officePresent = officePresent,
        primaryLanguage = primaryLanguage,
        newUsersDefaultFolderName = newUsersDefaultFolderName,
        sosMarket = sosMarket
    )
}

/**
 * isNafta is true only when the nested market code exactly equals one of the three constants. The
 * comparison is case-sensitive, so "ca" gives false. The market code and country codes come from
 * the nested market, not from the culture itself.
 */
fun RemoteCulture.toCulture(): Culture {
    return Culture(
        code = code,
        name = name,
        marketCode = market.code,
        // True for the North American markets
        isNafta = market.code == CANADA || market.code == MEXICO || market.code == USA,
        countryCodes = market.countryCodes
    )
}

/**
 * The id is the low 64 bits of a random UUID written as decimal text, so every call produces a new
 * id, even for the same item. isOnlineData is always true for products built here.
 */
fun RemoteProduct.toProduct(): ProductSearch {
    return ProductSearch(
        id = UUID.randomUUID().leastSignificantBits.toString(),
        itemNumber = itemNumber,
        edpNo = edpNo,
        designation = designation,
        designationAnsi = designationAnsi,
        grade = grade,
        globalDiscountGroup = globalDiscountGroup,
        gdgDescription = gdgDescription,
        isSelection = isSelection,
        imageLink = (vendorUrl("https://cdn.example/pictures") + image?.imageLink),
        isOnlineData = true
    )
}

/**
 * The note comes from the caller; toFavoriteList passes the note of the matching list item. The
 * image link is built the same way as in toProduct.
 */
fun RemoteProductSummary.toProductSummary(
    note: String?
): ProductSummary {
    return ProductSummary(
        itemNumber = itemNumber,
        edpNo = edpNo,
        designation = designation,
        designationAnsi = designationAnsi,
        grade = grade,
        globalDiscountGroup = globalDiscountGroup,
        gdgDescription = gdgDescription,
        isSelection = isSelection,
        note = note,
        imageLink = (vendorUrl("https://cdn.example/pictures") + image?.imageLink)
    )
}

/**
 * Null images, attributes or replacement product become empty lists or null rather than failing.
 */
fun RemoteProductDetails.toProductDetails(): ProductDetails {
    return ProductDetails(
        id = id,
        itemNumber = itemNumber,
        edpNo = edpNo,
        designation = designation,
        designationAnsi = designationAnsi,
        grade = grade,
        globalDiscountGroup = globalDiscountGroup,
        gdgDescription = gdgDescription,
        images =
        images
            ?.mapNotNull { it.toProductImage() }
            ?.filter { it.imageLink.endsWith("jpg") } ?: emptyList(),
        attributes
        = attributes?.map { it.toProductAttribute() } ?: emptyList(),
        inventoryClassCode = inventoryClassCode,
        replacementProduct = replacementProduct
            ?.toReplacementProduct(),
        isSelection = isSelection,

        isPhasedOut = isPhasedOut,
        priceBookCode = when (priceBookCode) {
            "C" -> ProductDetails.PriceBookCode.C
            "E" -> ProductDetails.PriceBookCode.E
            "N" -> ProductDetails.PriceBookCode.N
            "O" -> ProductDetails.PriceBookCode.O
            "S" -> ProductDetails.PriceBookCode.S
            "Y" -> ProductDetails.PriceBookCode.Y
            "Z" -> ProductDetails.PriceBookCode.Z
            "D" -> ProductDetails.PriceBookCode.D
            else -> null
        },
        description = description,
        numberOfMachineProducts = numberOfMachineProducts,
        numberOfWorkpieceProducts = numberOfWorkpieceProducts,
        numberOfPeripheralProducts = numberOfPeripheralProducts,
        numberOfApplicableProducts = numberOfApplicableProducts,
        toolType = tooltype,
    )
}

/**
 * Returns null unless both the type and the link are non-empty. Otherwise it returns an image
 * whose type may still be null.
 */
fun RemoteImage.toProductImage(): ProductImage? {
    return if (imageType.isNullOrEmpty() || imageLink.isNullOrEmpty()) {
        null
    } else {
        // The non-null assertions here cannot throw, because the check above has already excluded
        // null. Lowercasing makes the match case-insensitive, so "Photo Still" maps to
        // PHOTO_STILL. An unrecognized type keeps the image but leaves imageType null.
        val enumType = when (imageType!!.lowercase()) {
            "bw image" -> ProductImage.ImageTypes.BW_IMAGE
            "color illustration" -> ProductImage.ImageTypes.COLOR_ILLUSTRATION
            "callout illustration" -> ProductImage.ImageTypes.CALLOUT_ILLUSTRATION
            "as delivered image" -> ProductImage.ImageTypes.AS_DELIVERED_IMAGE
            "photo still" -> ProductImage.ImageTypes.PHOTO_STILL
            else -> null
        }

        // The stored link is the picture base from vendorUrl followed by the raw path.
        ProductImage(
            imageType = enumType,
            imageLink = vendorUrl("https://cdn.example/pictures") + imageLink!!
        )
    }
}

fun RemoteProductAttribute.toProductAttribute(): ProductAttribute {
    return ProductAttribute(
        name = name,
        displayName = displayName,
        description = description,
        value = value,
        unit = unit,
        dataType = dataType,
        displayDecimalsInch = displayDecimalsInch
    )
}

fun RemoteManufacturingData.toManufacturingData(): ManufacturingData {
    return ManufacturingData(
        batchId = batchId,
        itemNumber = itemNumber
    )
}

fun RemoteReplacementProduct.toReplacementProduct(): ReplacementProduct {
    return ReplacementProduct(
        itemNumber = itemNumber,
        edpNo = edpNo,
        isIGuide = isIGuide,
        replacementDate = replacementDate?.let {
            // The date must be exactly eight digits, year then month then day. Text that does not
            // match makes LocalDate.parse throw, and the exception leaves this mapper uncaught.
            LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyyMMdd"))
        },
        designation = designation,
        designationAnsi = designationAnsi,
        grade = grade,
    )
}

/**
 * A null id makes the elvis return leave the function with null before any FavoriteList is built.
 * Each product's note is taken from the first entry in items with the same itemNumber, or is null
 * if there is none. A null product list still yields a list with no products.
 */
fun RemoteFavoriteList.toFavoriteList(products: List<RemoteProductSummary>?): FavoriteList? {
    return FavoriteList(
        id = id ?: return null,
        name = name,
        note = listNote,
        products = products?.map { product ->
            product.toProductSummary(
                note = items
                    .find { it.itemNumber == product.itemNumber }
                    ?.note
            )
        } ?: emptyList()
    )
}

/**
 * Wraps the root node, converted by toProductTreeNode, in a ProductTree.
 */
fun RemoteProductTreeNode.toProductTree(): ProductTree {
    return ProductTree(
        productTreeNode = toProductTreeNode()
    )
}

/**
 * The level is the number of ancestors, so a node with no ancestors gets 0. Its children get
 * ancestors.size + 1, and deeper nodes count up from there through the list overload, which does
 * not read their own ancestors. For example, a node with two ancestors is level 2, its children
 * are level 3 and its grandchildren level 4. A null isEdgeNode becomes false.
 */
fun RemoteProductTreeNode.toProductTreeNode(): ProductTreeNode {
    return ProductTreeNode(
        id = id,
        title = title,
        description = description,
        children = children.toProductTreeNode(level = ancestors.size + 1),
        isEdgeNode = isEdgeNode ?: false,
        imageUrl = imageUrl,
        iconUrl = iconUrl,
        level = ancestors.size
    )
}

/**
 * Recursion goes as deep as the tree, adding one to the level at each step down. Because the
 * default is 0, calling this on a top-level list numbers those nodes 0, their children 1, and so
 * on.
 */
fun List<RemoteProductTreeNode>.toProductTreeNode(level: Int = 0): List<ProductTreeNode> {
    return map { remoteProductTreeNode ->
        ProductTreeNode(
            id = remoteProductTreeNode.id,
            title = remoteProductTreeNode.title,
            description = remoteProductTreeNode.description,
            children = remoteProductTreeNode.children.toProductTreeNode(level = level + 1),
            isEdgeNode = remoteProductTreeNode.isEdgeNode ?: false,
            imageUrl = remoteProductTreeNode.imageUrl,
            iconUrl = remoteProductTreeNode.iconUrl,
            level = level,
        )
    }
}

/**
 * A null product list becomes empty. hasMore is copied as it is, and each product keeps only its
 * item number, title, image URL and selection flag.
 */
fun RemoteProductTreeProducts.toProductsInProductTree(): ProductTreeProducts {
    return ProductTreeProducts(
        hasMore = hasMore,
        productTreeProduct = products?.map { remoteProduct ->
            ProductTreeProduct(
                itemNumber = remoteProduct.itemNumber,
                title = remoteProduct.title,
                imageUrl = remoteProduct.imageUrl,
                isSelection = remoteProduct.isSelection
            )
        } ?: emptyList()
    )
}

/**
 * A null applications list becomes empty. smgs and productCount are passed through unchanged.
 */
fun RemoteProductTreeFilters.toProductTreeFilters(): ProductTreeFilters {
    return ProductTreeFilters(
        smgs = smgs,
        applications = applications?.map { remoteProductTreeFilterApplication ->
            ProductTreeFilterApplication(
                id = remoteProductTreeFilterApplication.id,
                displayName = remoteProductTreeFilterApplication.displayName,
                imageUrl = remoteProductTreeFilterApplication.imageUrl
            )
        } ?: emptyList(),
        productCount = productCount,
    )
}

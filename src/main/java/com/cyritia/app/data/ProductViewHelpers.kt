/*
 * Turns raw product fields into display-ready values for a product detail screen: a
 * designation-and-grade label, a discount-group label, an item number, an ordered list of status
 * message types and a list of links to article page tabs. The functions keep no state between
 * calls. The link builder reads the unit system and selected culture from the passed
 * SecoRepository, and the device default locale, each time it builds a URL. Where an isNafta flag
 * is given, the ANSI designation or the EDP number is preferred, with the ordinary value as the
 * fallback.
 */
package com.cyritia.app.data

import com.cyritia.app.R
import com.cyritia.repository.SecoRepository
import java.util.Locale

object ProductViewHelpers {

    fun designationAndGrade(
        designation: String?,
        designationAnsi: String?,
        grade: String?,
        isNafta: Boolean
    ): String {
        // With isNafta the ANSI designation is used and designation is only the fallback;
        // otherwise the ANSI form is ignored, and a missing value becomes an empty string.
        val text = when (isNafta) {
            true -> designationAnsi ?: designation ?: ""
            else -> designation ?: ""
        }
        // A null grade is dropped, but text is never null, so a missing designation with grade
        // "P20" yields " P20" with a leading space.
        return listOfNotNull(
            text,
            grade
        ).joinToString(separator = " ")
    }

    fun gdgAndDescription(globalDiscountGroup: String?, gdgDescription: String?): String {
        // The dash is always kept while null parts are dropped: group "A1" with no description
        // gives "A1 -", and both null gives "-".
        return listOfNotNull(globalDiscountGroup, "-", gdgDescription).joinToString(
            separator = " "
        )
    }

    /**
     * Several notices can apply at once; the list keeps the order in which the checks below run.
     */
    fun messages(
        inventoryClassCode: String?,
        isPhasedOut: Boolean,
        replacementProduct: ProductDetailView.ProductDetailViewReplacementProduct?
    ): List<ProductDetailView.MessageType> {
        var messageArray: ArrayList<ProductDetailView.MessageType> = ArrayList()
        when (isPhasedOut) {
            true -> messageArray.add(ProductDetailView.MessageType.NOT_AVAILABLE)
            else -> {
            }
        }
        // Only these three exact, case-sensitive codes add a notice here; any other code,
        // including null, adds none.
        when (inventoryClassCode) {
            "N" -> messageArray.add(ProductDetailView.MessageType.MANUFACTURED_AGAINST_ORDER)
            "S" -> messageArray.add(ProductDetailView.MessageType.NON_STOCKED)
            "SecoDeal" -> messageArray.add(ProductDetailView.MessageType.SECO_DEAL)
            else -> {
            }
        }
        // A replacement counts only when its item number is non-empty; then isIGuide true means it
        // is already replaced, while false or null means a replacement is planned.
        when (replacementProduct?.itemNumberOrEdp.isNullOrEmpty()) {
            false -> messageArray.add(when (replacementProduct?.isIGuide) {
                true -> ProductDetailView.MessageType.REPLACED_BY_PRODUCT
                else -> ProductDetailView.MessageType.REPLACEMENT_PRODUCT_PLANNED
            })
            else -> {
            }
        }
        // A replacement date together with inventory class "D" or "O" adds the expiry notice; a
        // null replacementProduct fails the date check.
        when (replacementProduct?.replacementDate != null &&
                listOf("D", "O").contains(inventoryClassCode)) {
            true -> messageArray.add(ProductDetailView.MessageType.PLANNED_TO_BE_EXPIRED)
            else -> {
            }
        }
        // This condition matches the one above, so when it holds both notices are added: class "O"
        // with a dated replacement and isIGuide true yields PLANNED_TO_BE_EXPIRED followed by
        // REPLACED_BY_DATE.
        when ((replacementProduct?.replacementDate ?: null) != null &&
                listOf("D", "O").contains(inventoryClassCode)) {
            true -> messageArray += when (replacementProduct?.isIGuide) {
                true -> ProductDetailView.MessageType.REPLACED_BY_DATE
                else -> ProductDetailView.MessageType.OUTGOING_BY_DATE
            }
            else -> {
            }
        }
        return messageArray
    }

    /**
     * Links come out in a fixed order (applicable products, cutting data, machine side, workpiece
     * side, spare parts), each only when its condition holds; a null count counts as zero.
     */
    fun createSparePartLinks(
        itemNumber: String?,
        gdg: String?,
        toolType: String?,
        numberOfMachineProducts: Int?,
        numberOfWorkpieceProducts: Int?,
        numberOfPeripheralProducts: Int?,
        numberOfApplicableProducts: Int?,
        repository: SecoRepository
    ): List<SparePartsLink> {

        val productLinks: ArrayList<SparePartsLink> = arrayListOf()

        // Without an item number there is no article path, so the result is empty whatever the
        // counts are.
        if (itemNumber == null) return productLinks

        if (numberOfApplicableProducts != null &&
            numberOfApplicableProducts > 0
        ) {
            productLinks.add(
                createSparePartLink(
                    itemNumber,
                    R.string.product_view_applicable_products,
                    "applicableProducts",
                    R.drawable.ic_icon_applicable_32dp,
                    repository
                )
            )
        }

        // Lower-casing makes the group and tool type checks case-insensitive; a null value equals
        // none of the strings.
        val gdgLowerCase = gdg?.toLowerCase()
        val toolTypeLowerCase = toolType?.toLowerCase()

        // Cutting data applies only to insert, holder or solid tools outside groups c60, c70 and
        // x99; a null group passes the exclusion, but a null tool type fails.
        if (gdgLowerCase != "c60" && gdgLowerCase != "c70" &&
            gdgLowerCase != "x99" &&
            (toolTypeLowerCase == "insert" ||
                    toolTypeLowerCase == "holder" ||
                    toolTypeLowerCase == "solid")
        ) {
            productLinks.add(
                createSparePartLink(
                    itemNumber,
                    R.string.product_view_cutting_data,
                    "cuttingData",
                    R.drawable.ic_cutting_data,
                    repository
                )
            )
        }

        if (numberOfMachineProducts != null &&
            numberOfMachineProducts > 0
        ) {
            productLinks.add(
                createSparePartLink(
                    itemNumber,
                    R.string.product_view_link_machine_side,
                    "machineSide",
                    R.drawable.ic_icon_machine_side_32dp,
                    repository
                )
            )
        }

        if (numberOfWorkpieceProducts != null && numberOfWorkpieceProducts > 0) {
            productLinks.add(
                createSparePartLink(
                    itemNumber,
                    R.string.product_view_link_work_piece,
                    "workpieceSide",
                    R.drawable.ic_icon_workpiece_32dp,
                    repository
                )
            )
        }
        if (numberOfPeripheralProducts != null && numberOfPeripheralProducts > 0) {
            productLinks.add(
                createSparePartLink(
                    itemNumber,
                    R.string.product_view_link_spare_parts,
                    "spareParts",
                    R.drawable.ic_icon_spare_parts_32dp,
                    repository
                )
            )
        }

        return productLinks
    }

    /**
     * The tab string both fills the URL query and selects the link type, so the two always agree.
     */
    private fun createSparePartLink(
        itemNumber: String,
        stringId: Int,
        productDetailsTab: String,
        iconId: Int,
        repository: SecoRepository
    ): SparePartsLink {

        val itemPath = "p_$itemNumber"
        // The language comes from the device default locale, not from the selected culture.
        val languageCode: String? = Locale.getDefault().language
        val systemOfUnits: String? = when (repository.useMetricSystem) {
            true -> "Metric"
            else -> "Imperial"
        }
        // Without a selected culture the market falls back to "XX".
        val marketCode: String? = repository.getSelectedCulture()?.marketCode ?: "XX"
        // Example: item "123", tab "spareParts", metric units, market "XX" and language "en" give
        // /article/p_123?mobileapp=true&productDetailsTab=spareParts&systemofunits=Metric&market=XX&language=en.
        val linkString: String =
        "/article/$itemPath?mobileapp=true&" +
        "productDetailsTab=$productDetailsTab&" +
        "systemofunits=$systemOfUnits&market=$marketCode&" +
        "language=$languageCode"

        // An unlisted tab maps to UNKNOWN; every tab that createSparePartLinks passes is listed
        // here.
        val linkType = when (productDetailsTab) {
            "applicableProducts" -> SparePartsLink.LinkType.APPLICABLE_PRODUCT
            "workpieceSide" -> SparePartsLink.LinkType.WORKPIECE_SIDE
            "cuttingData" -> SparePartsLink.LinkType.CUTTING_DATA
            "machineSide" -> SparePartsLink.LinkType.MACHINE_SIDE
            "spareParts" -> SparePartsLink.LinkType.SPARE_PARTS
            else -> SparePartsLink.LinkType.UNKNOWN
        }

        return SparePartsLink(
            stringId,
            iconId,
            linkString,
            linkType
        )
    }

    /**
     * Under isNafta the EDP number is used with the item number as fallback; otherwise only the
     * item number counts, and a missing value gives an empty string.
     */
    fun itemNumberOrEdpNo(itemNumber: String?, edpNo: String?, isNafta: Boolean): String {
        return when (isNafta) {
            true -> edpNo ?: itemNumber ?: ""
            else -> itemNumber ?: ""
        }
    }
}

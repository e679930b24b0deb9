/*
 * Tests of the product details screen against what TestApp.server returns for each product and
 * market. Each test opens the product through open, which starts the app in the given market,
 * navigates with the item number and waits until the designation is filled in; after that the
 * fields, attribute rows, messages and links can be read. The market decides how values are shown:
 * DE shows metric values and the full item number, while US shows inch values, a shorter number
 * and a price book code. The startApp, row and text helpers are shared from the search tests.
 */
package com.cyritia.app.ui.details

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.MainActivity
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.ui.search.row
import com.cyritia.app.ui.search.startApp
import com.cyritia.app.ui.search.text
import com.cyritia.app.ui.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {

    /** Opens the product from the Find tab and waits until it shows. */
    private fun open(itemNumber: String, market: String): MainActivity {
        val activity = startApp(market)
        // Batch and serial numbers are passed as null, so the screen loads by item number alone.
        TestApp.shown(activity).findNavController().navigate(R.id.productFragment, bundleOf("itemNumber" to itemNumber, "batchNumber" to null, "serialNumber" to null))
        // A non-empty designation shows that the details have loaded; the safe calls let the check
        // run before the view exists.
        TestApp.waitFor("product $itemNumber") { activity.findViewById<TextView>(R.id.designation)?.text?.isNotEmpty() == true }
        return activity
    }

    /**
     * The text of each message row in the messages layout, in order; the list is empty when the
     * product has no messages.
     */
    private fun MainActivity.messages() = findViewById<LinearLayout>(R.id.messages).let { m -> (0 until m.childCount).map { (m.getChildAt(it).findViewById<TextView>(R.id.text)).text.toString() } }

    /**
     * The value column of attribute row i, for example 12.7 MM at row 0 for 02700047 in DE.
     */
    private fun MainActivity.attribute(i: Int) = findViewById<RecyclerView>(R.id.productAttributes).row(i).findViewById<TextView>(R.id.attributeValue).text.toString()

    @Test
    fun aProductInAMetricMarketShowsItsTableAttributesJpgImagesAndSelectionBadgeAndCountsTheView() {
        val activity = open("02700047", "DE")
        assertEquals("CNMG120408-M5 TP2501", activity.text(R.id.designation))
        assertEquals("02700047", activity.text(R.id.itemNumberValue))
        assertEquals("C10 - Turning inserts", activity.text(R.id.gdgCodeValue))
        assertEquals("12.7 MM", activity.attribute(0))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.selectionBadge).visibility)
        // Both rows stay hidden for DE: the price book code row and the batch row, since no batch
        // number was given.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.priceBookCodeRow).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.batchNumberRow).visibility)
        assertEquals(emptyList<String>(), activity.messages())
        // The image pager holds two pages.
        assertEquals(2, activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        // The details request carries the item number, the market and language en.
        assertTrue(TestApp.server.requests.any { it.startsWith("GET /api/products/details?itemNumber=02700047&market=DE&language=en") })
        // Opening the product counts one product view, the counter that ServicesTest checks
        // against its review threshold.
        assertEquals(1, TestApp.preferences.productViews)
        activity.findViewById<View>(R.id.selectionBadge).performClick()
        // The selection badge opens a dialog with the selection explanation text.
        assertEquals(activity.getString(R.string.product_view_selection_dialog_text),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun anImperialNaftaMarketShowsEdpNumberAnsiDesignationInchesAndThePriceBookCode() {
        val activity = open("02700047", "US")
        assertEquals("CNMG432-M5 TP2501", activity.text(R.id.designation))
        // In US the same product 02700047 shows 70047 as its item number.
        assertEquals("70047", activity.text(R.id.itemNumberValue))
        assertEquals("0.5000 Inch", activity.attribute(0))
        assertEquals(activity.getString(R.string.price_book_codes_s), activity.text(R.id.priceBookCodeValue))
    }

    @Test
    fun aPhasedOutProductReplacedInTheRangeLinksToItsReplacement() {
        val activity = open("02700463", "DE")
        // A phased-out product shows two messages, the second naming the replacement's number and
        // designation.
        assertEquals(listOf("Not available", "Replaced by 02700047 CNMG120408-M5 TP2501"), activity.messages())
        // Clicking the messages block navigates to the replacement, confirmed by the itemNumber
        // argument of the current back stack entry.
        activity.findViewById<View>(R.id.messages).performClick()
        TestApp.waitFor("replacement") { TestApp.shown(activity).findNavController().currentBackStackEntry!!.arguments!!.getString("itemNumber") == "02700047" }
    }

    @Test
    fun aProductToBeReplacedByDateNamesTheDateAndIsNotALink() {
        val activity = open("02700489", "DE")
        assertEquals(listOf("Replacement product planned", "Planned to be expired", "Outgoing by 2026-12-31"), activity.messages())
        // A replacement that is only planned by a date leaves the messages block without a click
        // listener.
        assertEquals(false, activity.findViewById<View>(R.id.messages).hasOnClickListeners())
    }

    @Test
    fun aHoldersSparePartsLinkOpensTheWebPageTheCodeBuilds() {
        val activity = open("03100248", "DE")
        val links = activity.findViewById<RecyclerView>(R.id.sparePartLinks)
        // The holder has three spare-part links, and the third opens a web page.
        assertEquals(3, links.adapter!!.itemCount)
        links.row(2).performClick()
        TestApp.waitFor("web page") { TestApp.shown(activity) is WebViewFragment }
        // The page URL is the server URL plus p_ and the item number, with the spare-parts tab,
        // metric units, market DE and language en in the query.
        assertEquals(TestApp.server.url() + "/article/p_03100248?mobileapp=true&productDetailsTab=spareParts&systemofunits=Metric&market=DE&language=en",
            shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}

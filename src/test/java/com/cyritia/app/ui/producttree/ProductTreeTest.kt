/*
 * Browses the product tree from the Find hub by visible text. Tests tap labelled cards down to
 * leaf nodes, check counts and listed products, open product details, the filter and the info
 * sheet, and walk back up. views flattens the shown fragment's hierarchy, texts keeps visible
 * TextViews, see waits until all expected strings are visible, and tap clicks the nearest
 * clickable ancestor of a matching label. The activity field is reassigned whenever the app starts
 * or is recreated, and every helper reads it.
 */
package com.cyritia.app.ui.producttree

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.MainActivity
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.ui.find.FindFragment
import com.cyritia.app.ui.product.details.ProductFragment
import com.cyritia.app.ui.product.details.ProductFragmentArgs
import com.cyritia.app.ui.producttree.info.ProductTreeInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductTreeTest {
    private lateinit var activity: MainActivity

    private fun screen() = TestApp.shown(activity).requireView()
    /**
     * Depth-first walk that returns a view followed by all its descendants; a view that is not a
     * group yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun texts(root: View = screen()) = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    /**
     * runCatching turns exceptions while the screen changes, such as a fragment with no view yet,
     * into false, so waitFor keeps retrying. root is a function so each retry looks at the current
     * view, such as a sheet that appears later.
     */
    private fun see(vararg shown: String, root: () -> View = ::screen) =
        TestApp.waitFor(shown.joinToString()) { runCatching { texts(root()).containsAll(shown.toList()) }.getOrDefault(false) }

    private fun tap(text: String) {
        var view = views(screen()).first { it is TextView && it.isShown && it.text.toString() == text }
        // Labels inside rows usually have no listener of their own, so the loop climbs parents
        // until it finds the view that handles the click.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        TestApp.idle()
    }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        TestApp.idle()
    }

    /**
     * Returns the launch handle from TestApp.start so a test can recreate the activity, and leaves
     * the screen on the Negative inserts leaf with eight products.
     */
    private fun openNegativeInserts() = TestApp.start().also {
        activity = it.get()
        activity.findViewById<View>(R.id.turning).performClick()
        see("Turning inserts", "Turning holders")
        tap("Turning inserts")
        see("Negative inserts", "Positive inserts")
        tap("Negative inserts")
        see("Negative inserts", "8 products found", "CNMG120408-M5 TP2501")
    }

    @Test
    fun walkDownToAnEdgeNodeOpensAProductAndBackLeadsUpToTheHub() {
        val app = openNegativeInserts()
        // Recreating the activity checks that the tree position and its product list survive a
        // configuration change; activity must then be read again from the handle.
        app.recreate()
        activity = app.get()
        see("Negative inserts", "8 products found", "CNMG120408-M5 TP2501")
        tap("CNMG120408-M5 TP2501")
        TestApp.waitFor("details") { TestApp.shown(activity) is ProductFragment }
        assertEquals("02700047", ProductFragmentArgs.fromBundle(TestApp.shown(activity).requireArguments()).itemNumber)
        back()
        see("8 products found", "CNMG120408-M5 TP2501")
        back()
        see("Negative inserts", "Positive inserts")
        // After the second back, the leaf's product count is no longer visible, so the parent node
        // screen shows only its child cards.
        assertFalse("8 products found" in texts())
        back()
        see("Turning inserts", "Turning holders")
        back()
        TestApp.waitFor("the hub") { TestApp.shown(activity) is FindFragment }
    }

    @Test
    fun extraFirstLevelNodeGetsAHubCardAndItsLeafLoadsAHundredProductsAtATime() {
        activity = TestApp.start().get()
        see("Spare parts")
        tap("Spare parts")
        see("Spare parts", "Clamping screws")
        tap("Clamping screws")
        see("130 products found", "SCREW-001")
        val list = activity.findViewById<RecyclerView>(R.id.concatAdapter)
        // Two items besides the products plus a first page of 100. Scrolling to position 101, the
        // last one, loads the next page, giving 2 + 130, and the request for it asks node 7060
        // with skip=100&take=100.
        assertEquals(2 + 100, list.adapter!!.itemCount)
        list.scrollToPosition(101)
        TestApp.waitFor("the next page") { list.adapter!!.itemCount == 2 + 130 }
        assertTrue(TestApp.server.requests.any { it.startsWith("POST /api/producttree/7060/products?") && it.contains("skip=100&take=100") })
    }

    @Test
    fun filterNarrowsTheCountAndTheInfoSheetShowsTheDescription() {
        openNegativeInserts()
        tap("Filter")
        see("Show 8 products", "P", "K", "M", "S", "H", "Roughing")
        tap("M")
        see("M1")
        tap("M1")
        see("Show 1 product")
        // Choosing M1 under M narrows the result to one product and hides the Roughing option,
        // which no longer applies.
        assertFalse("Roughing" in texts())
        tap("Show 1 product")
        see("1 product found", "Filter (1)", "DNMG150608-MF2 TM2000")

        activity.findViewById<View>(R.id.info).performClick()
        // A lambda, so each call finds the current ProductTreeInfoFragment among the shown
        // fragment's siblings; single() fails unless exactly one is open.
        val sheet = { TestApp.shown(activity).parentFragmentManager.fragments.filterIsInstance<ProductTreeInfoFragment>().single().requireView() }
        see("Double-sided inserts", "Strong cutting edges for roughing to finishing", root = sheet)
        sheet().findViewById<View>(R.id.close).performClick()
        TestApp.waitFor("the sheet closed") { TestApp.shown(activity).parentFragmentManager.fragments.none { it is ProductTreeInfoFragment } }
    }
}

/*
 * Tests of the material groups utility: the category list of ISO letters, the details sheet of
 * each letter and the material search, run in DE, in US and with German as the language. The
 * categories helper opens the utility through openUtility and waits for the category list; details
 * opens a letter's sheet; search fills in a query. rows turns each list into one string per row,
 * joined with " | ", so whole rows compare at once. rows reads only the row views that have been
 * laid out, so each list is compared as far as the 1000 dp tall screen configured here shows it.
 */
package com.cyritia.app.ui.materialgroups

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.ui.compare.click
import com.cyritia.app.ui.compare.openUtility
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MaterialGroupsTest {

    /**
     * For each child view, the text of each given id, joined with " | "; a missing view or null
     * text gives "-", as in "K1 | Grey cast iron | Class 35 | -".
     */
    private fun rows(list: View, vararg ids: Int) = (list as ViewGroup).let { group -> (0 until group.childCount).map { group.getChildAt(it) } }
        .map { row -> ids.joinToString(" | ") { row.findViewById<TextView>(it)?.text?.toString() ?: "-" } }

    /**
     * DE is the default market; the wait ends once the category list has at least one row.
     */
    private fun categories(market: String = "DE"): FragmentActivity {
        val activity = openUtility(R.string.material_groups_title, market = market)
        TestApp.waitFor("categories") { TestApp.shown(activity).requireView().findViewById<ViewGroup>(R.id.material_group_list).childCount > 0 }
        return activity
    }

    /** Opens the details sheet of the ISO letter [letter]: its header and its rows (group, description, reference, value). */
    private fun details(activity: FragmentActivity, letter: String): Pair<View, List<String>> {
        // Any sheet still open is dismissed first, and the looper idled so the dismissal
        // completes; otherwise the lookup by the tag "dialog" could find the old sheet.
        activity.supportFragmentManager.findFragmentByTag("dialog")?.let { (it as DialogFragment).dismiss(); TestApp.idle() }
        click(TestApp.shown(activity).requireView(), letter)
        val sheet = activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        val list = sheet.requireView().findViewById<ViewGroup>(R.id.list)
        TestApp.waitFor("group rows") { list.childCount > 0 }
        // The header is the sheet root's second child; its value column is present or absent
        // depending on the letter.
        return (sheet.requireView() as ViewGroup).getChildAt(1) to rows(list, R.id.icon, R.id.description, R.id.ref_material, R.id.value)
    }

    @Test
    fun categoriesAreTheIsoLettersInOrderAndACategoryShowsItsGroupsUnderTheRmHeader() {
        val activity = categories()
        // The categories run P, M, K, N, S, H, and a description may span two lines.
        assertEquals(listOf("P | Unalloyed steel\nlow carbon", "M | Stainless steel\naustenitic", "K | Grey cast iron",
            "N | Aluminium alloys", "S | Heat resistant super alloys", "H | Hardened steel\n45-55 HRC"),
            rows(TestApp.shown(activity).requireView().findViewById(R.id.material_group_list), R.id.icon, R.id.description))
        val (header, groups) = details(activity, "P")
        assertEquals("P", header.findViewById<TextView>(R.id.icon).text)
        // The P header has a value column, matching the N/mm² strengths in its rows.
        assertNotNull(header.findViewById(R.id.value))
        assertEquals(listOf("P1 | Low carbon steel | C15 | 420 N/mm²", "P2 | Medium carbon steel | C45 | 650 N/mm²"), groups)
    }

    @Test
    fun hardnessGroupsShowHrcAndUncalibratedGroupsNoValueAndNaftaMarketsTheirReferencesInImperialUnits() {
        val activity = categories(market = "US")
        // In US the same P groups show other reference names and strengths in ksi instead of
        // N/mm².
        assertEquals(listOf("P1 | Low carbon steel | 1015 | 61 ksi", "P2 | Medium carbon steel | 1045 | 94 ksi"), details(activity, "P").second)
        val (hrcHeader, hardened) = details(activity, "H")
        // The H header has no value column, and its rows give hardness in HRC.
        assertNull(hrcHeader.findViewById(R.id.value))
        assertEquals(listOf("H1 | Hardened steel | D2 | 50 HRC"), hardened)
        val (noneHeader, castIron) = details(activity, "K")
        // K has no value column either, and its row value is "-" because the row has no value
        // text.
        assertNull(noneHeader.findViewById(R.id.value))
        assertEquals(listOf("K1 | Grey cast iron | Class 35 | -"), castIron)
    }

    @Test
    @Config(qualifiers = "+de")
    fun categoriesGroupsAndSearchTakeTheLanguagesTranslationsAndRows() {
        val activity = categories()
        assertEquals("P | Stahl (P1)", rows(TestApp.shown(activity).requireView().findViewById(R.id.material_group_list), R.id.icon, R.id.description).first())
        assertEquals("P1 | Stahl | C15 | 420 N/mm²", details(activity, "P").second.first())
        TestApp.shown(activity).requireView().findViewById<View>(R.id.search).performClick()
        TestApp.idle()
        // The German search row shows the condition Geglüht.
        assertEquals(listOf("P2 | C45 EN | Geglüht | 650 N/mm²"), search(activity, "C45"))
    }

    private fun search(activity: FragmentActivity, query: String): List<String> {
        val view = TestApp.shown(activity).requireView()
        view.findViewById<SearchView>(R.id.searchView).setQuery(query, false)
        // Setting the query does not submit it; moving the main looper's clock 600 ms forward lets
        // any delayed search posted on it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val list = view.findViewById<ViewGroup>(R.id.searchResult)
        TestApp.waitFor("search results") { list.childCount > 0 }
        // Search rows are read as icon, name, condition and calibration.
        return rows(list, R.id.icon, R.id.name, R.id.condition, R.id.calibration)
    }

    @Test
    fun materialSearchKeepsLettersAndDigitsAndShowsEachMaterialsGroupAndStrength() {
        val activity = categories()
        TestApp.shown(activity).requireView().findViewById<View>(R.id.search).performClick()
        TestApp.idle()
        // Queries made of digits and a dot, such as 1.4301 and 0.6025, each find one material,
        // shown with its group and strength.
        assertEquals(listOf("M1 | X5CrNi18-10 EN | Solution annealed | 600 N/mm²"), search(activity, "1.4301"))
        assertEquals(listOf("K1 | EN-GJL-250 EN | As cast | 250 N/mm²"), search(activity, "0.6025"))
    }

    @Test
    fun materialSearchShowsHrcOrImperialStrengthAndTheRowsOfTheLanguage() {
        val activity = categories(market = "US")
        TestApp.shown(activity).requireView().findViewById<View>(R.id.search).performClick()
        TestApp.idle()
        // In US a hardened material shows its hardness in HRC, and C45 shows its strength in ksi
        // with English rows.
        assertEquals(listOf("H1 | X155CrVMo12-1 EN | Hardened | 60 HRC"), search(activity, "12379"))
        assertEquals(listOf("P2 | C45 EN | Annealed | 94 ksi"), search(activity, "C45"))
    }
}

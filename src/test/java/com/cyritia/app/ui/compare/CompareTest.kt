/*
 * Robolectric UI tests for the supplier comparison utility, plus shared helpers. views walks a
 * view tree, and click finds a view by its text, scrolling lists until it shows, then taps it or
 * its nearest clickable parent. openUtility starts the app, optionally signed in, and opens a
 * Utilities row. compare chooses values in the list sheets, runs the search and waits for result
 * cards, which cards reads back as "type: value" strings in screen order.
 */
package com.cyritia.app.ui.compare

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.R
import com.cyritia.app.SecoApplication
import com.cyritia.app.TestApp
import com.cyritia.app.ui.common.InfoBottomSheetDialogFragment
import com.cyritia.app.ui.product.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Depth-first, parent before children, and lazy, so firstOrNull stops at the first match.
 */
fun views(root: View): Sequence<View> = sequenceOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

/** Finds the view showing [text] under [root], scrolling its lists down to it, and clicks it or its first clickable parent. */
fun click(root: View, text: String) {
    // Up to ten rounds, each scrolling every list 400 px further; it returns on the first match
    // and fails after the last round.
    repeat(10) {
        views(root).firstOrNull { it is TextView && it.text.toString() == text }?.let { found ->
            var view = found
            // The shown text must sit under a view with a click listener.
            while (!view.hasOnClickListeners()) view = view.parent as View
            view.performClick()
            TestApp.idle()
            return
        }
        // toList first, so scrolling does not change the tree while it is being walked.
        views(root).filterIsInstance<RecyclerView>().toList().forEach { it.scrollBy(0, 400) }
        TestApp.idle()
    }
    throw AssertionError("no view shows \"$text\"")
}

/** Starts the app and opens the Utilities row titled [title] from the bottom navigation. */
fun openUtility(title: Int, signedIn: Boolean = false, market: String = "US"): FragmentActivity {
    // Written before start, so the app starts signed in with a token that expires in an hour
    // (seconds).
    if (signedIn) with(TestApp.preferences) {
        username = "tester"; accessToken = "token"; accessTokenExpiresAt = System.currentTimeMillis() / 1000 + 3600
    }
    val activity = TestApp.start(market = market).get()
    activity.findViewById<View>(R.id.utilitiesFragment).performClick()
    TestApp.idle()
    click(TestApp.shown(activity).requireView(), activity.getString(title))
    return activity
}

/** Picks [text] in the list sheet the screen opened. */
fun pick(activity: FragmentActivity, text: String) {
    // Waits until the DialogFragment tagged "dialog" has its dialog showing, then searches that
    // dialog's window.
    TestApp.waitFor("the sheet") { (activity.supportFragmentManager.findFragmentByTag("dialog") as? DialogFragment)?.dialog?.isShowing == true }
    click((activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).dialog!!.window!!.decorView, text)
}

@RunWith(RobolectricTestRunner::class)
class CompareTest {

    private fun compare(vararg choices: Pair<Int, String>, geometry: Boolean = false): FragmentActivity {
        val activity = openUtility(R.string.utilities_view_seco_compare_title)
        val fragment = TestApp.shown(activity) as CompareFragment
        val view = fragment.requireView()
        // Reaches the fragment's view model through its getter, found by name.
        val model = fragment.javaClass.methods.first { it.name.startsWith("getViewModel") }.invoke(fragment) as CompareModel
        if (geometry) view.findViewById<View>(R.id.geometryRadioButton).performClick()
        for ((button, choice) in choices) {
            // Each button may only be pressed once suppliers have loaded and the button is shown
            // and enabled.
            TestApp.waitFor("button $button") { model.suppliers.isNotEmpty() && view.findViewById<View>(button).run { isShown && isEnabled } }
            view.findViewById<View>(button).performClick()
            pick(activity, choice)
        }
        TestApp.waitFor("compare enabled") { view.findViewById<View>(R.id.searchButton).isEnabled }
        view.findViewById<View>(R.id.searchButton).performClick()
        TestApp.waitFor("result cards") { (TestApp.shown(activity).view?.findViewById<ViewGroup>(R.id.container)?.childCount ?: 0) > 0 }
        return activity
    }

    /**
     * One "type: value" string per result card, where text is the id of the value field to read.
     */
    private fun cards(activity: FragmentActivity, text: Int) = TestApp.shown(activity).requireView().findViewById<ViewGroup>(R.id.container)
        .let { container -> (0 until container.childCount).map { container.getChildAt(it) } }
        .map { "${it.findViewById<TextView>(R.id.suggestion_type_text).text}: ${it.findViewById<TextView>(text).text}" }

    @Test
    fun gradeComparisonShowsTheEquivalentAndEachAlternativeAndACardSearchesForTheGrade() {
        val activity = compare(R.id.chooseSupplierButton to "OtherCo", R.id.chooseGradeButton to "XC25")
        val view = TestApp.shown(activity).requireView()
        assertEquals("XC25", view.findViewById<TextView>(R.id.search_grade_text).text)
        // Five cards in this order; card 1 (TP1501) is then tapped.
        assertEquals(listOf("Best choice: TP2501", "Higher wear resistance: TP1501", "Higher toughness: TP3501",
            "Higher speed capability: TH1000", "Universal: TP2501"), cards(activity, R.id.grade_text))
        view.findViewById<ViewGroup>(R.id.container).getChildAt(1).findViewById<View>(R.id.search_layout).performClick()
        TestApp.idle()
        val search = TestApp.shown(activity)
        assertTrue(search is SearchFragment)
        // The card's search opens product search with its grade as the query.
        assertEquals("TP1501", search.requireArguments().getString("query"))
    }

    @Test
    fun aSupplierWithOneGradeIsComparedAtOnceAndAlternativesItLacksAreLeftOut() {
        val activity = compare(R.id.chooseSupplierButton to "ThirdCo")
        // Only the supplier is chosen; its single grade is taken without a sheet, and the
        // alternatives it lacks are missing: three cards.
        assertEquals(listOf("Best choice: TP3501", "Higher toughness: TP3501", "Universal: TP2501"), cards(activity, R.id.grade_text))
    }

    @Test
    fun geometryComparisonShowsTheEquivalentAndTheHigherAndLowerFeedGeometries() {
        val activity = compare(R.id.chooseSupplierButton to "OtherCo", R.id.chooseGeometryButton to "PM",
            R.id.chooseMaterialButton to "P", geometry = true)
        assertEquals(listOf("Best choice: M5", "Higher feed: R5", "Lower feed: MF2"), cards(activity, R.id.geometry_text))
    }

    @Test
    fun singleChoicesAreTakenAtOnceAndAGeometryWithNoSecoMatchIsLeftOut() {
        val activity = compare(R.id.chooseSupplierButton to "OtherCo", R.id.chooseGeometryButton to "PM",
            R.id.chooseMaterialButton to "M", geometry = true)
        // Material M leaves only the equivalent card.
        assertEquals(listOf("Best choice: M5"), cards(activity, R.id.geometry_text))
    }

    @Test
    fun aSupplierThatTheComparisonDataLacksIsNone() {
        TestApp.start()
        val repository = (RuntimeEnvironment.getApplication() as SecoApplication).component.secoRepository
        // Unknown supplier ids and names give null.
        assertNull(repository.getSupplier(-1))
        assertNull(repository.getSupplier("NoSuchCo"))
    }

    @Test
    fun theAboutSheetOpens() {
        val activity = openUtility(R.string.utilities_view_seco_compare_title)
        TestApp.shown(activity).requireView().findViewById<View>(R.id.info).performClick()
        TestApp.idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("dialog") as InfoBottomSheetDialogFragment
        assertEquals(activity.getString(R.string.compare_view_about_title), sheet.requireView().findViewById<TextView>(R.id.title).text)
    }
}

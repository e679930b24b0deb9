/*
 * Exercises the tool optimizer utility. A shared helper opens it from Utilities while signed in,
 * taps a product area, waits for the failure list, picks a failure by its text and then a grade,
 * and returns the activity, the failure texts offered and the root view then shown. Tests then
 * read the resolution rows as plain strings and compare them, also under a German locale. The
 * click, pick and openUtility helpers come from the compare test package.
 */
package com.cyritia.app.ui.optimize

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.auth.signin.SignInFragment
import com.cyritia.app.ui.compare.click
import com.cyritia.app.ui.compare.openUtility
import com.cyritia.app.ui.compare.pick
import com.cyritia.app.ui.optimize.productarea.SelectProductAreaFragment
import com.cyritia.app.ui.optimize.resolutions.ResolutionsFragment
import com.cyritia.app.ui.product.search.SearchFragment
import com.cyritia.app.ui.utilities.SignedOutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ToolOptimizerTest {

    /**
     * Reads the TextView with the given id from each direct child of list and skips children that
     * lack it, so header rows and failure rows can be read separately by their own ids.
     */
    private fun texts(list: ViewGroup, id: Int) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** Walks from Utilities (signed in) through [area] and [failure] to the resolutions of [grade]: the failures offered, and what shows. */
    private fun resolutions(area: Int, failure: String, grade: String): Triple<FragmentActivity, List<String>, View> {
        val activity = openUtility(R.string.tool_optimizer_title, signedIn = true)
        TestApp.shown(activity).requireView().findViewById<View>(area).performClick()
        TestApp.idle()
        val failures = TestApp.shown(activity).requireView().findViewById<ViewGroup>(R.id.failureList)
        // More than one child is needed because the first row is the list title rather than a
        // failure.
        TestApp.waitFor("failures") { failures.childCount > 1 }
        // Header texts come first, so the list title is element zero, as the turning test expects.
        val offered = texts(failures, R.id.text) + texts(failures, R.id.failure_text)
        click(failures, failure)
        // The root view is read again after the failure tap, so it belongs to the fragment shown
        // at that point, which holds the grade button and the resolution list.
        val view = TestApp.shown(activity).requireView()
        view.findViewById<View>(R.id.choose_grade_button).performClick()
        pick(activity, grade)
        return Triple(activity, offered, view)
    }

    /**
     * Turns each resolution row into one string: the number and text joined by a space when a
     * number view exists, else the text alone. For example, "1 Reduce the cutting speed" for a
     * numbered row and "Chipbreaker MF2" for an alternative.
     */
    private fun shown(view: View) = view.findViewById<ViewGroup>(R.id.resolutions_list)
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        .map { row -> listOfNotNull(row.findViewById<TextView>(R.id.resolution_number)?.text, row.findViewById<TextView>(R.id.resolution).text).joinToString(" ") }

    @Test
    fun turningFailureShowsTheGradesResolutionsAndAnAlternativeOpensSearch() {
        val (activity, failures, view) = resolutions(R.id.turning, "Rapid flank wear", "TP2501")
        assertEquals(listOf(activity.getString(R.string.tool_optimizer_failure_list_title), "Built-up edge", "Rapid flank wear"), failures)
        assertEquals("Fast wear of the flank of the cutting edge.", view.findViewById<TextView>(R.id.failure_description).text)
        assertEquals(listOf("1 Reduce the cutting speed", "2 Select a more wear-resistant grade", "3 Apply coolant",
            "Chipbreaker MF2", "Chipbreaker TP1501"), shown(view))
        click(view, "Chipbreaker MF2")
        val search = TestApp.shown(activity)
        assertTrue(search is SearchFragment)
        // The search query holds only the chipbreaker name MF2, without the "Chipbreaker" label
        // shown on the row.
        assertEquals("MF2", search.requireArguments().getString("query"))
    }

    @Test
    @Config(qualifiers = "de")
    fun theFailuresAndResolutionsComeFromTheFileOfTheLanguage() {
        val (_, _, view) = resolutions(R.id.turning, "Rapid flank wear", "TP2501")
        assertEquals("Schneller Freiflächenverschleiß an der Schneide.", view.findViewById<TextView>(R.id.failure_description).text)
        assertEquals(listOf("1 Schnittgeschwindigkeit senken", "2 Verschleißfestere Sorte wählen", "3 Kühlmittel verwenden",
            "Chipbreaker MF2", "Chipbreaker TP1501"), shown(view))
    }

    @Test
    fun otherAreasOfferGradesAndLeaveOutEmptyResolutionsAndAlternatives() {
        val (_, failures, view) = resolutions(R.id.pcbn, "Crater wear", "CBN10")
        // drop(1) removes the list title so only the PCBN failures are compared.
        assertEquals(listOf("Crater wear", "Edge flaking – continuous cut"), failures.drop(1))
        // Only one numbered resolution and one grade alternative appear, so empty entries produce
        // no rows.
        assertEquals(listOf("1 Reduce the cutting speed", "Grade CBN150"), shown(view))
    }

    @Test
    fun signedOutTheOptimizerAsksForSignInAndOpensAfterIt() {
        val activity = openUtility(R.string.tool_optimizer_title)
        assertTrue(TestApp.shown(activity) is SignedOutFragment)
        TestApp.shown(activity).requireView().findViewById<View>(R.id.button_login).performClick()
        TestApp.idle()
        val signIn = TestApp.shown(activity)
        assertTrue(signIn is SignInFragment)
        // Stands for a successful sign-in: true is written under LOGIN_RESULT_KEY into the
        // previous back stack entry's saved state, then the sign-in screen is popped, after which
        // product area selection must show.
        signIn.findNavController().run { previousBackStackEntry!!.savedStateHandle.set(SignInFragment.LOGIN_RESULT_KEY, true); popBackStack() }
        TestApp.idle()
        assertTrue(TestApp.shown(activity) is SelectProductAreaFragment)
    }
}

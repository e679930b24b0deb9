/*
 * Tests product search from the main activity. Each test opens the search screen, types a query,
 * moves the main looper clock past the debounce, and checks both the requests the server recorded
 * and what the results list, status text and recent searches show. The request log is cleared
 * before each typed query so searches() sees only requests caused by that query. The top-level
 * helpers start the app in a market, read a text view, wait for a list row and remove the network.
 */
package com.cyritia.app.ui.search

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.MainActivity
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.ui.product.details.ProductFragment
import com.cyritia.app.ui.product.search.SearchFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * US is the default market, which the tests below expect to send NAFTA and imperial search
 * parameters.
 */
fun startApp(market: String = "US"): MainActivity = TestApp.start(market = market).get()

fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * Waits until the RecyclerView has laid out more than i children and returns child i, which is the
 * ith visible row rather than adapter position i.
 */
fun RecyclerView.row(i: Int): View {
    TestApp.waitFor("row $i") { childCount > i }
    return getChildAt(i)
}

/**
 * Clears the active network in Robolectric's connectivity shadow, so code asking for the active
 * network sees none.
 */
fun goOffline() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private fun openSearch(activity: MainActivity): SearchView {
        activity.findViewById<View>(R.id.productSearch).performClick()
        TestApp.idle()
        assertTrue(TestApp.shown(activity) is SearchFragment)
        return activity.findViewById(R.id.searchView)
    }

    /** Types the query and lets the 500 ms debounce run. */
    private fun type(searchView: SearchView, query: String) {
        TestApp.server.requests.clear()
        searchView.setQuery(query, false)
        // The main looper is paused under Robolectric, so moving its clock 500 ms runs the delayed
        // search call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun searches() = TestApp.server.requests.filter { it.startsWith("GET /api/products/search") }

    private fun results(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.searchResult)

    @Test
    fun searchByDesignationInTheMarketOpensTheProductAndKeepsTheQueryFirstInFiveRecentSearches() {
        TestApp.preferences.recentlySearched = "A1,B2,C3,D4,E5"
        val activity = startApp()
        val searchView = openSearch(activity)
        type(searchView, "cnmg120408")
        val row = results(activity).row(0)
        // The request carries the query upper-cased, and the US market adds naftaSearch=true and
        // imperial units.
        assertTrue(searches().single().endsWith("searchTerm=CNMG120408&naftaSearch=true&unitType=Imperial&productMarket=US"))
        assertEquals(1, results(activity).adapter!!.itemCount)
        assertEquals("CNMG432-M5 TP2501", row.findViewById<TextView>(R.id.designation).text.toString())
        row.performClick()
        TestApp.waitFor("details") { TestApp.shown(activity) is ProductFragment }
        assertEquals("02700047", TestApp.shown(activity).findNavController().currentBackStackEntry!!.arguments!!.getString("itemNumber"))
        // The query is stored as typed, in lower case, at the front, and the oldest entry E5 is
        // dropped so five entries remain.
        assertEquals("cnmg120408,A1,B2,C3,D4", TestApp.preferences.recentlySearched)
        activity.onBackPressed()
        TestApp.idle()
        assertTrue(TestApp.shown(activity) is SearchFragment)
        // Returning from details must show the earlier results again rather than an empty search
        // screen.
        assertEquals(View.VISIBLE, results(activity).visibility)
    }

    @Test
    fun searchByItemNumberInAMetricMarketFindsItsOwnMarketsProductsWithTheQueryHighlighted() {
        val activity = startApp("DE")
        type(openSearch(activity), "02700073")
        val row = results(activity).row(0)
        // DE sends naftaSearch=false and metric units, and the result is a product of that market.
        assertTrue(searches().single().endsWith("searchTerm=02700073&naftaSearch=false&unitType=Metric&productMarket=DE"))
        val itemNumber = row.findViewById<TextView>(R.id.itemnumber).text as Spanned
        assertEquals("02700073", itemNumber.toString())
        // Exactly one background colour span over the eight characters of the item number marks
        // the matched query.
        assertEquals(1, itemNumber.getSpans(0, 8, BackgroundColorSpan::class.java).size)
        assertEquals("CNMG120408-M5 TP1501", row.findViewById<TextView>(R.id.designation).text.toString())
    }

    @Test
    fun recentSearchesShowOnAnEmptyFieldFillItWhenTappedAndCanBeRemoved() {
        TestApp.preferences.recentlySearched = "SD203,DNMG"
        val activity = startApp()
        val searchView = openSearch(activity)
        val recent = activity.findViewById<RecyclerView>(R.id.recentlySearched)
        // Both the count and the visibility are awaited, since the list is filled after the search
        // screen opens.
        TestApp.waitFor("recent searches") { recent.childCount == 2 && recent.visibility == View.VISIBLE }
        recent.row(1).findViewById<View>(R.id.removeSearchButton).performClick()
        TestApp.waitFor("removal") { recent.childCount == 1 }
        assertEquals("SD203", TestApp.preferences.recentlySearched)
        TestApp.server.requests.clear()
        recent.row(0).performClick()
        // Tapping a recent search fills the field at once; idling the debounce afterwards is what
        // sends the search.
        assertEquals("SD203", searchView.query.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        results(activity).row(0)
        assertTrue(searches().single().contains("searchTerm=SD203&"))
    }

    @Test
    fun oneCharacterIsNotSearchedAndAnEmptyResultSaysSo() {
        val activity = startApp()
        val searchView = openSearch(activity)
        type(searchView, "Z")
        TestApp.idle()
        // A one-character query sends no request even after the debounce and a further idle.
        assertTrue(searches().isEmpty())
        type(searchView, "ZZ99")
        TestApp.waitFor("no result text") { activity.text(R.id.status_text) == "No results for \"ZZ99\"" }
        assertEquals(View.GONE, results(activity).visibility)
    }

    @Test
    fun withNoNetworkAndNoOfflineDataTheSearchSaysSo() {
        val activity = startApp()
        val searchView = openSearch(activity)
        // The network is removed after the screen opens and before typing, so the search itself
        // finds no network and sends no request.
        goOffline()
        type(searchView, "CNMG")
        TestApp.waitFor("offline text") { activity.text(R.id.status_text) == activity.getString(R.string.search_view_no_network_search) }
        assertTrue(searches().isEmpty())
    }
}

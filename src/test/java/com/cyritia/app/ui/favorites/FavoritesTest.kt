/*
 * Robolectric tests for the Favorites tab and the product heart, run against favorite lists kept
 * in TestApp's server. seed, stored, storedNamed and items write and read those lists as Gson
 * objects under a lock on the server, so the tests can set up data and check what the app saved.
 * openSignedIn selects a list, signs in from the tab's prompt and waits for that list. The other
 * helpers drive dialogs, popup menus and snackbars and advance the main looper. saved must run
 * between saves because the app ignores list actions until it has fetched the lists again.
 */
package com.cyritia.app.ui.favorites

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.auth.favorites
import com.cyritia.app.auth.signInAs
import com.cyritia.app.auth.tab
import com.cyritia.app.auth.v
import com.cyritia.app.ui.common.EditTextDialogFragment
import com.cyritia.app.ui.product.details.ProductFragment
import com.cyritia.app.ui.product.details.ProductFragmentArgs
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The account whose lists are seeded and for whom every sign-in code is issued.
 */
private const val USER = "test@example.com"

/**
 * Locks the server as seed does; deepCopy returns a snapshot that later server changes cannot
 * alter.
 */
private fun stored(id: String): JsonObject? = synchronized(TestApp.server) { TestApp.server.favorites(USER)[id]?.deepCopy() }

/**
 * Finds a list by name, for lists the app creates, whose id the test does not know.
 */
private fun storedNamed(name: String) = synchronized(TestApp.server) { TestApp.server.favorites(USER).values.firstOrNull { it["Name"].asString == name }?.deepCopy() }

/**
 * The list must exist; each item is an object with ItemNumber and Note.
 */
private fun items(id: String) = stored(id)!!.getAsJsonArray("Items").map { it.asJsonObject }

/**
 * Replaces any list with this id; a null note is stored as JSON null, which later checks test with
 * isJsonNull.
 */
private fun seed(id: String, name: String, note: String?, vararg items: Pair<String, String?>) = synchronized(TestApp.server) {
    TestApp.server.favorites(USER)[id] = JsonObject().apply {
        addProperty("Id", id)
        addProperty("Name", name)
        addProperty("ListNote", note)
        add("Items", JsonArray().apply { items.forEach { (number, note) -> add(JsonObject().apply { addProperty("ItemNumber", number); addProperty("Note", note) }) } })
    }
}

/** Starts with list [id] selected, opens the Favorites tab, signs in from its prompt and waits for the list. */
private fun openSignedIn(id: String): Pair<FragmentActivity, FavoritesFragment> {
    // Set before start so that the app opens this list.
    TestApp.preferences.selectedFavoriteList = id
    val activity = TestApp.start().get()
    val fragment = favorites(activity)
    fragment.v<View>(R.id.button_login).performClick()
    signInAs(activity, TestApp.server.issueCode(USER))
    // Done when the same fragment is shown again with the list's stored name as its title.
    TestApp.waitFor("list $id") { TestApp.shown(activity) === fragment && fragment.v<TextView>(R.id.toolbarTitle).text == stored(id)!!["Name"].asString }
    return activity to fragment
}

/** Row [position] of a list, bound by its adapter as the list would. */
private fun row(list: RecyclerView, position: Int): View {
    @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // Creates and binds a fresh holder, so rows can be read whether or not the list has laid them
    // out.
    return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
}

/**
 * The message of the newest AlertDialog, or null if none is showing.
 */
private fun dialogMessage() =
    (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Taps the heart of product details; the app waits a moment for the sign-in state before it answers. */
private fun heart(product: ProductFragment, answered: () -> Boolean) {
    product.v<View>(R.id.productFavoriteButton).performClick()
    // Each poll moves the clock 500 ms, covering the app's wait before it answers.
    TestApp.waitFor("the heart's answer") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); answered() }
}

private fun confirm() {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    TestApp.idle()
}

/** The snackbar's text. Each read moves the clock on, so that a snackbar's timeout and animations run and the next one in line shows. */
private fun snackbar(fragment: FavoritesFragment): String? {
    // 20 ms per read, so polling in waitFor lets a snackbar time out and the next one in line
    // show.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    return fragment.v<View>(R.id.snackbar).findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}

/** Waits until the app has fetched the lists again after its last save and shows them: until then the lists are loading, and the app ignores a list or product action. */
private fun saved(fragment: FavoritesFragment) = TestApp.waitFor("lists fetched again") {
    // Done once the last favorites request is a GET and the spinner is hidden.
    val fetched = TestApp.server.requests.lastOrNull { it.contains("/api/favorites") } == "GET /api/favorites"
    TestApp.idle()
    fetched && !fragment.v<View>(R.id.loadingSpinner).isVisible
}

private fun enterText(activity: FragmentActivity, tag: String, text: String) {
    TestApp.idle()
    // The dialog is found by the tag the screen shows it under, such as "rename list".
    val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as EditTextDialogFragment
    dialog.requireView().findViewById<EditText>(R.id.inputText).setText(text)
    dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()
    TestApp.idle()
}

/** Writes [note] in the add-note screen that is shown and saves it. */
private fun writeNote(activity: FragmentActivity, note: String) {
    TestApp.waitFor("add note") { TestApp.shown(activity) is AddNoteFragment }
    TestApp.shown(activity).requireView().findViewById<EditText>(R.id.note_text).setText(note)
    // Saving goes through the activity's options menu.
    shadowOf(activity).clickMenuItem(R.id.save_note)
    TestApp.idle()
}

/** Picks [item] in the menu of product row [position], in the popup window the row's menu button opens. */
private fun productMenu(fragment: FavoritesFragment, position: Int, item: Int) {
    val list = fragment.v<RecyclerView>(R.id.listItems)
    // Moves the clock until the row has a view holder, that is, until it is laid out.
    TestApp.waitFor("row $position") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.overflowMenuButton).performClick()
    TestApp.idle()
    // The popup menu opens in a window of its own; WindowManagerGlobal's private mViews lists the
    // root views, and the last is the newest.
    val global = Class.forName("android.view.WindowManagerGlobal")
    @Suppress("UNCHECKED_CAST")
    val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
    val menu = listIn(windows.last())!!
    // Clicks the position whose menu item has the requested id.
    menu.performItemClick(null, (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == item }, 0)
    TestApp.idle()
}

/**
 * Depth-first; the first ListView found, or null.
 */
private fun listIn(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.children?.mapNotNull { listIn(it) }?.firstOrNull()

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @Test
    fun signedOutTheTabAsksToSignInAndThenShowsTheListsWithTheirProducts() {
        seed("TF-fav-1", "First", "Shelf 2", "02700047" to "finishing", "02700060" to null)
        seed("TF-fav-1b", "Second", null)
        val (activity, fragment) = openSignedIn("TF-fav-1")
        // The list note shows, and both seeded products are rows.
        assertEquals("Shelf 2", fragment.v<View>(R.id.item_notes).findViewById<TextView>(R.id.note).text.toString())
        assertEquals(2, fragment.v<RecyclerView>(R.id.listItems).adapter!!.itemCount)
        val lists = fragment.v<View>(R.id.selectFavoriteListBottomSheetDialog).findViewById<RecyclerView>(R.id.list)
        // The selection sheet offers every list the server holds for the user.
        assertEquals(synchronized(TestApp.server) { TestApp.server.favorites(USER).size }, lists.adapter!!.itemCount)

        // Tapping the title opens the list selection sheet.
        fragment.v<View>(R.id.toolbarTitleLayout).performClick()
        val second = (0 until lists.adapter!!.itemCount).map { row(lists, it) }.first { it.findViewById<TextView>(R.id.titleView).text == "Second" }
        second.performClick()
        TestApp.waitFor("second list") { fragment.v<TextView>(R.id.toolbarTitle).text == "Second" }
        assertEquals(0, fragment.v<RecyclerView>(R.id.listItems).adapter!!.itemCount)
        assertEquals(activity.getString(R.string.favorites_no_items_in_list), fragment.v<TextView>(R.id.noItemsInThisList).takeIf { it.isShown }?.text?.toString())
        assertTrue(!fragment.v<View>(R.id.item_notes).isVisible)
        // The choice is saved as the selected list.
        assertEquals("TF-fav-1b", TestApp.preferences.selectedFavoriteList)
    }

    @Test
    fun theSelectedListIsRenamedItsNoteEditedAndItIsDeletedAfterConfirmation() {
        seed("TF-fav-2", "Rename", "old note", "02700086" to null)
        val (activity, fragment) = openSignedIn("TF-fav-2")

        shadowOf(activity).clickMenuItem(R.id.rename_list)
        enterText(activity, "rename list", "Renamed")
        TestApp.waitFor("renamed on the server") { stored("TF-fav-2")!!["Name"].asString == "Renamed" }
        TestApp.waitFor("snackbar") { snackbar(fragment) == activity.getString(R.string.event_list_updated) }
        assertEquals("Renamed", fragment.v<TextView>(R.id.toolbarTitle).text.toString())

        // With a note already present, the menu offers to edit rather than add.
        assertEquals(activity.getString(R.string.notes_edit_label), shadowOf(activity).optionsMenu.findItem(R.id.edit_list_note).title)
        fragment.v<View>(R.id.item_notes).performClick()
        writeNote(activity, "new note")
        TestApp.waitFor("note on the server") { stored("TF-fav-2")!!["ListNote"].asString == "new note" }
        TestApp.waitFor("note shown") { fragment.v<View>(R.id.item_notes).findViewById<TextView>(R.id.note).text == "new note" }
        // The next change must wait for this fetch.
        saved(fragment)
        // Editing the note left the items unchanged.
        assertEquals(1, items("TF-fav-2").size)

        shadowOf(activity).clickMenuItem(R.id.delete_list)
        confirm()
        TestApp.waitFor("deleted on the server") { stored("TF-fav-2") == null }
        TestApp.waitFor("snackbar") { snackbar(fragment) == activity.getString(R.string.event_list_removed) }
    }

    @Test
    fun aProductsNoteIsAddedAndRemovedTheProductRemovedAndOpened() {
        seed("TF-fav-3", "Products", null, "02700099" to null, "02700112" to "keep")
        val (activity, fragment) = openSignedIn("TF-fav-3")

        productMenu(fragment, 0, R.id.add_note)
        writeNote(activity, "bench")
        // Note may be JSON null, which has no string value.
        TestApp.waitFor("item note on the server") { items("TF-fav-3")[0]["Note"].takeUnless { it.isJsonNull }?.asString == "bench" }
        saved(fragment)

        // After the note screen closes, the list must be back with both rows before its menu is
        // used.
        TestApp.waitFor("list again") { TestApp.shown(activity) === fragment && fragment.v<RecyclerView>(R.id.listItems).adapter!!.itemCount == 2 }
        productMenu(fragment, 1, R.id.remove_note)
        confirm()
        // Removing a note stores JSON null for it.
        TestApp.waitFor("item note removed") { items("TF-fav-3")[1]["Note"].isJsonNull }
        saved(fragment)

        productMenu(fragment, 0, R.id.delete)
        confirm()
        // Deleting row 0 leaves only the second product.
        TestApp.waitFor("product removed") { items("TF-fav-3").map { it["ItemNumber"].asString } == listOf("02700112") }
        TestApp.waitFor("snackbar") { snackbar(fragment) == activity.getString(R.string.event_product_removed_from_list) }
        TestApp.waitFor("one row") { fragment.v<RecyclerView>(R.id.listItems).adapter!!.itemCount == 1 }

        row(fragment.v<RecyclerView>(R.id.listItems), 0).performClick()
        TestApp.waitFor("product") { TestApp.shown(activity) is ProductFragment }
        // A row opens product details for its item number.
        assertEquals("02700112", TestApp.shown(activity).requireArguments().getString("itemNumber"))
    }

    @Test
    fun theHeartAsksToSignInThenAddsTheProductToAChosenOrANewListAndRefusesWhenOffline() {
        seed("TF-fav-4", "Heart", null)
        val activity = TestApp.start().get()
        // Opens product details directly while signed out.
        TestApp.shown(activity).findNavController().navigate(R.id.productFragment, ProductFragmentArgs("02700125", null, null).toBundle())
        TestApp.waitFor("product") { TestApp.shown(activity) is ProductFragment }
        val product = TestApp.shown(activity) as ProductFragment
        // Signed out, the heart asks to sign in; confirming opens the sign-in page.
        heart(product) { dialogMessage() == activity.getString(R.string.product_view_login_required_dialog_text) }
        confirm()
        signInAs(activity, TestApp.server.issueCode(USER))
        // Sign-in returns to the same product screen instance.
        TestApp.waitFor("product again") { TestApp.shown(activity) === product }

        val sheet = product.v<View>(R.id.selectFavoriteListBottomSheetDialog)
        val lists = sheet.findViewById<RecyclerView>(R.id.list)
        // Signed in, the heart opens the list sheet expanded with the user's lists.
        heart(product) { lists.adapter!!.itemCount > 0 && BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_EXPANDED }
        (0 until lists.adapter!!.itemCount).map { row(lists, it) }.first { it.findViewById<TextView>(R.id.titleView).text == "Heart" }.performClick()
        TestApp.waitFor("added on the server") { items("TF-fav-4").map { it["ItemNumber"].asString } == listOf("02700125") }

        // The sheet's bottom row creates a new list, and the product is added to it.
        sheet.findViewById<View>(R.id.bottomListItem).performClick()
        enterText(activity, "create new list", "Heart new")
        TestApp.waitFor("new list on the server") { storedNamed("Heart new") != null }
        assertEquals("02700125", storedNamed("Heart new")!!.getAsJsonArray("Items")[0].asJsonObject["ItemNumber"].asString)

        // With no active network, the heart refuses with the online-required dialog.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        heart(product) { dialogMessage() == activity.getString(R.string.product_view_online_required_dialog_text) }
    }
}

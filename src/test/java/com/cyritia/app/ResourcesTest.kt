/*
 * Checks that the app's resources load. One test walks every layout resource, looks for its
 * generated view binding class in three packages, inflates each one detached inside a plain
 * activity and counts the results. The other test reads raw JSON and CSV files and two asset
 * SQLite databases, then checks their shape and a few known rows.
 */
package com.cyritia.app

import android.app.Application
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    /** Holds the place of NavHostFragment: the graphs' start screens need the whole app. */
    class EmptyFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        // Fragment tags in the layouts are created through this factory, so any NavHostFragment is
        // replaced by an empty one.
        fragments.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                if (name.endsWith(".NavHostFragment")) EmptyFragment() else super.instantiate(loader, name)
        }
        var inflated = 0
        for (layout in R.layout::class.java.fields) {
            // Maps a layout name to its binding class name, so activity_main becomes
            // ActivityMainBinding.
            val name = layout.name.split("_").joinToString("") { it.capitalize() } + "Binding"
            for (pkg in listOf("com.cyritia.app", "com.cyritia.app.auth", "com.cyritia.app.common")) {
                val binding = try {
                    Class.forName("$pkg.databinding.$name")
                } catch (e: ClassNotFoundException) {
                    continue
                }
                // With attachToParent false, the returned root must have no parent.
                val bound = binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, activity.layoutInflater, FrameLayout(activity), false) as ViewBinding
                assertTrue(binding.name, bound.root.parent == null)
                // Fragments added during inflation are removed at once, so each layout starts with
                // an empty fragment manager.
                fragments.fragments.forEach { fragments.beginTransaction().remove(it).commitNow() }
                inflated++
            }
        }
        // The minimum count catches a lookup that finds no bindings, because every miss is skipped
        // silently.
        assertTrue("bindings inflated: $inflated", inflated >= 70)
    }

    @Test
    fun dataFilesShipInTheResources() {
        val app = RuntimeEnvironment.getApplication()
        val res = app.resources
        // as NetworkModule reads them: smgs with its doubly escaped newlines
        val smgs = Json.parseToJsonElement(res.text(R.raw.smgs).replace("\\\\n", "\n")).jsonObject["SMGs"]!!.jsonArray
        // The first entry must carry an ISO_description parameter whose value holds a real newline
        // after unescaping.
        val description = smgs[0].jsonObject["Parameters"]!!.jsonArray.map { it.jsonObject }
            .first { it["Name"]!!.jsonPrimitive.content == "ISO_description" }["Value"]!!.jsonPrimitive.content
        assertTrue(smgs.size > 5 && description.contains('\n'))
        assertTrue(Json.parseToJsonElement(res.text(R.raw.filtered_translations)).jsonObject["Translations"]!!.jsonArray.size > 5)
        for (csv in listOf(R.raw.seco_optimize, R.raw.seco_optimize_de, R.raw.seco_optimize_es, R.raw.seco_optimize_fr, R.raw.seco_optimize_it)) {
            val lines = res.text(csv).lines().filter { it.isNotEmpty() }
            assertTrue(lines.size > 5)
            // Each non-empty CSV line must split into exactly 15 semicolon-separated fields.
            assertTrue(lines.all { it.split(";").size == 15 })
        }
        // setForcedUpgrade(3) has the helper copy the asset over any older installed database
        // instead of running upgrade scripts.
        val compare = SQLiteAssetHelper(app, "compare-database.sqlite", null, 3).apply { setForcedUpgrade(3) }.readableDatabase
        assertEquals(1, compare.count("SELECT * FROM Supplier WHERE Name = ?", "Seco"))
        assertEquals(3, compare.count("SELECT * FROM SupplierChipbreaker WHERE SecoEq = ?", "M5"))
        val sma = SQLiteAssetHelper(app, "sma.db", null, 1).readableDatabase
        // The argument is wrapped in wildcards, so any name containing it matches; after grouping
        // by material, exactly one English row must remain.
        assertEquals(1, sma.count("SELECT * FROM StandardMaterialSearchView WHERE Name LIKE '%' || ? || '%' AND Language = ? " +
            "GROUP BY [MaterialId] HAVING MIN([Id]) ORDER BY [Name]", "C45", "en"))
    }

    /**
     * Reads a whole raw resource as UTF-8 text.
     */
    private fun Resources.text(id: Int) = openRawResource(id).bufferedReader().readText()

    /**
     * Returns the number of rows the query yields and closes the cursor afterwards.
     */
    private fun SQLiteDatabase.count(sql: String, vararg args: String) = rawQuery(sql, args).use { it.count }
}

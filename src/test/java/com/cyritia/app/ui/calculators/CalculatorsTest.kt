/*
 * Robolectric UI tests for the machining calculators. open walks Utilities → calculators row →
 * area → calculator in a freshly started app. enter types into input fields, output reads result
 * fields, and each expected string is computed in the test from the cutting formula and formatted
 * by f the way the screen formats it. ShadowPdfDocument replaces PdfDocument's native layer so
 * that the PDF share can be read back as text. The market argument picks metric ("DE") or inch
 * ("US") units.
 */
package com.cyritia.app.ui.calculators

import android.content.Intent
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyritia.app.MainActivity
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.ui.calculators.formula.FormulaBottomSheet
import com.cyritia.app.ui.calculators.threading.turning.threadTurningFormulaItems
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCanvas
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.OutputStream
import kotlin.math.PI
import kotlin.math.tan

/** Robolectric has no native PDF writer: this test-side peer writes each page's drawn text into a minimal PDF. */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @ForType(PdfDocument::class) interface Real { @Direct fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page }
    @RealObject private lateinit var document: PdfDocument
    /**
     * One canvas per started page, in order, so canvases[i] belongs to document.pages[i].
     */
    private val canvases = mutableListOf<Canvas>()
    /**
     * Records the page's canvas; ShadowCanvas keeps the text drawn on it for nativeWriteTo.
     */
    @Implementation fun startPage(info: PdfDocument.PageInfo) = reflector(Real::class.java, document).startPage(info).also { canvases += it.canvas }
    /**
     * A fixed handle; the native methods here ignore it.
     */
    @Implementation fun nativeCreateDocument() = 1L
    @Implementation fun nativeFinishPage(native: Long) {}
    @Implementation fun nativeClose(native: Long) {}
    /**
     * Writes object 1 as catalog, 2 as page tree, then page i as object 2i+3 with its content
     * stream as 2i+4; with two pages the kids are "3 0 R 5 0 R" and the contents 4 and 6.
     */
    @Implementation fun nativeWriteTo(native: Long, out: OutputStream, chunk: ByteArray) {
        val pages = document.pages
        val objects = mutableListOf("<</Type/Catalog/Pages 2 0 R>>",
            "<</Type/Pages/Count ${pages.size}/Kids[${pages.indices.joinToString(" ") { "${2 * it + 3} 0 R" }}]>>")
        pages.forEachIndexed { i, page ->
            val canvas = Shadow.extract<ShadowCanvas>(canvases[i])
            // Each drawn text becomes one text operation at its x, with y flipped because PDF
            // measures from the bottom: page height 842 and y 100 give 742. Parentheses and
            // backslashes get a backslash, as PDF literal strings require.
            val text = (0 until canvas.textHistoryCount).map { canvas.getDrawnTextEvent(it) }.joinToString("\n") {
                "BT /F1 ${it.paint.textSize} Tf ${it.x} ${page.pageHeight - it.y} Td (${it.text.replace(Regex("[()\\\\]"), "\\\\$0")}) Tj ET"
            }
            objects += "<</Type/Page/Parent 2 0 R/MediaBox[0 0 ${page.pageWidth} ${page.pageHeight}]/Contents ${2 * i + 4} 0 R" +
                "/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>>>"
            // Length is taken as text.length.
            objects += "<</Length ${text.length}>>stream\n$text\nendstream"
        }
        val pdf = StringBuilder("%PDF-1.4\n")
        // Each object's offset is read before it is appended, so it points at its "n 0 obj" line.
        val offsets = objects.mapIndexed { i, o -> pdf.length.also { pdf.append("${i + 1} 0 obj $o endobj\n") } }
        val xref = pdf.length
        // Entry 0 is the required free head with generation 65535, hence Size is objects + 1.
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // Each entry is exactly 20 characters: 10-digit offset, space, 00000, space, n, space,
        // newline.
        offsets.forEach { pdf.append(String.format("%010d 00000 n \n", it)) }
        // startxref points at the "xref" line recorded above.
        out.write(pdf.append("trailer <</Size ${objects.size + 1}/Root 1 0 R>>\nstartxref\n$xref\n%%EOF\n").toString().toByteArray())
    }
    companion object {
        /**
         * Returns the native handle of a fresh Canvas, which the real startPage builds the page's
         * canvas on.
         */
        @JvmStatic @Implementation fun nativeStartPage(native: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int) =
            ReflectionHelpers.callInstanceMethod<Long>(Canvas(), "getNativeCanvasWrapper")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class])
class CalculatorsTest {
    private lateinit var activity: MainActivity

    /** From the Find tab: Utilities, the calculators row, the area, the calculator. */
    private fun open(area: Int, calculator: Int, market: String = "DE") {
        // The market sets the unit system: "US" shows inches (see face milling) and "DE" metric.
        activity = TestApp.start(market = market).get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.utilitiesFragment
        TestApp.idle()
        val rows = activity.findViewById<RecyclerView>(R.id.utilitiesRecyclerView)
        // Position 0 of the Utilities list is the calculators row.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button).performClick()
        TestApp.idle()
        click(area)
        // Exactly one of the four area sections shows after the area is tapped.
        assertEquals(1, listOf(R.id.turning, R.id.milling, R.id.holemaking, R.id.threading).count { view<View>(it).isShown })
        click(calculator)
    }

    /**
     * Looks in whichever fragment is shown now, so it follows each navigation.
     */
    private fun <T : View> view(id: Int): T = TestApp.shown(activity).requireView().findViewById(id)
    private fun click(id: Int) = view<View>(id).performClick().also { TestApp.idle() }
    private fun input(id: Int) = view<View>(id).findViewById<EditText>(R.id.textInput)
    /**
     * Each field must be enabled before typing; "" clears a field, and idling after each value
     * lets dependent outputs recompute.
     */
    private fun enter(vararg values: Pair<Int, Any>) = values.forEach { (id, value) -> assertTrue(input(id).isEnabled); input(id).setText("$value"); TestApp.idle() }
    private fun output(id: Int) = view<View>(id).findViewById<TextView>(R.id.value).text.toString()
    /**
     * Same fixed-decimal formatting as the screen, so results compare as strings.
     */
    private fun f(decimals: Int, value: Double) = String.format("%.${decimals}f", value)
    private fun menu(id: Int) = shadowOf(activity).clickMenuItem(id).also { TestApp.idle() }

    @Test
    fun generalTurningGivesSpindleSpeedFromCuttingSpeedAndTheHubCountsForTheReview() {
        // Read before opening; opening one calculator must add exactly one.
        val interactions = TestApp.preferences.calculatorInteractions
        open(R.id.turning, R.id.general_turning)
        assertEquals(interactions + 1, TestApp.preferences.calculatorInteractions)
        enter(R.id.cylDiameterinput to 100, R.id.cuttingSpeedInput to 200)
        // n = vc·1000/(π·D): 200000/(π·100) ≈ 636.6, shown as "637".
        assertEquals(f(0, 200 * 1000 / (PI * 100)), output(R.id.rpmOrCuttingSpeedOutput))
    }

    @Test
    fun generalTurningClearsWhatItDerivedFromACuttingSpeedThatIsCleared() {
        open(R.id.turning, R.id.general_turning)
        enter(R.id.cylDiameterinput to 100, R.id.cuttingSpeedInput to 200, R.id.feedPerRevInput to 0.2,
            R.id.depthOfCutInput to 2, R.id.lengthOfCylinderInput to 50)
        assertTrue(output(R.id.cuttingTimeOutput).isNotEmpty())
        enter(R.id.cuttingSpeedInput to "")
        // With vc gone, feed and cutting time go blank while MRR shows "n/a".
        assertEquals(listOf("", "n/a", ""), listOf(R.id.feedOutput, R.id.materialRemovalRateOutput, R.id.cuttingTimeOutput).map { output(it) })
    }

    @Test
    fun groovingGivesTheHighestSpindleSpeedAtTheGrooveBottom() {
        open(R.id.turning, R.id.grooving)
        enter(R.id.startDiameterinput to 60, R.id.endDiameterinput to 40, R.id.cuttingSpeedInput to 150)
        // The bottom diameter is the smallest, so it gives the highest speed: 150000/(π·40) ≈
        // 1193.7 → "1194".
        assertEquals(f(0, 150 * 1000 / (PI * 40)), output(R.id.maxRpmOrCuttingSpeedOutput))
        enter(R.id.endDiameterinput to "")
        assertEquals("", output(R.id.maxRpmOrCuttingSpeedOutput))
    }

    @Test
    fun toleranceGivesTheSecondPassFromTheFirstMeasurement() {
        open(R.id.turning, R.id.tolerance)
        enter(R.id.startDiameterinput to 50, R.id.endDiameterinput to 44, R.id.measuredDiameterFirstPass to 48.2)
        // The first pass goes a third of the way: 50 + (−6)/3 = 48; the second corrects by half
        // the miss: 48 + (44 − 48.2)/2 = 45.9 → "45.900".
        val first = 50 + (44 - 50) / 3.0
        assertEquals(f(3, first + (44 - 48.2) / 2), output(R.id.diameterProgrammedAtSecond))
    }

    @Test
    fun indexableDrillingGivesFeedSpeedFromFeedPerRevolution() {
        open(R.id.holeMaking, R.id.index_drilling)
        enter(R.id.cuttingDiameterInput to 20, R.id.cuttingSpeedInput to 150, R.id.feedPerRevInput to 0.1)
        // vf = fn·n with n = 150000/(π·20) ≈ 2387.3, so 238.7 mm/min.
        assertEquals(f(1, 0.1 * 150 * 1000 / (PI * 20)), output(R.id.feedSpeedOutput))
    }

    @Test
    fun solidDrillingGivesMaterialRemovalRate() {
        open(R.id.holeMaking, R.id.solid)
        assertEquals(activity.getString(R.string.calulator_solid_carbide_view_title), view<TextView>(R.id.toolbarTitle).text)
        enter(R.id.cuttingDiameterInput to 10, R.id.cuttingSpeedInput to 100, R.id.feedPerRevInput to 0.2, R.id.lengthInput to 30)
        val feedSpeed = 0.2 * 100 * 1000 / (PI * 10)
        // Q = vf·π·D²/4000, which reduces to fn·vc·D/4 = 0.2·100·10/4 = 50 → "50.00".
        assertEquals(f(2, feedSpeed * PI * 10 * 10 / 4000), output(R.id.mrrOutput))
    }

    @Test
    fun faceMillingInImperialUnitsGivesSpindleSpeedAtTheWorkingDiameter() {
        open(R.id.milling, R.id.face_milling, market = "US")
        enter(R.id.cuttingDiameterInput to 3, R.id.zefpInput to 5, R.id.kaprs to 45, R.id.depthOfCutInput to 0.08, R.id.cuttingSpeedInput to 800)
        // The working diameter grows by 2·ap/tan κ: 45° gives tan 1, so 3 + 0.16 = 3.16 in; n =
        // 800·12/(π·3.16) ≈ 967.
        val workingDiameter = 3 + 2 * 0.08 / tan(PI / 4)
        assertEquals("inch", view<View>(R.id.cuttingDiameterInput).findViewById<TextView>(R.id.unit).text)
        assertEquals(f(0, 800 * 12 / (PI * workingDiameter)), output(R.id.rpmOrCuttingSpeedOutput))
    }

    @Test
    fun shoulderMillingGivesFeedSpeedFromFeedPerTooth() {
        open(R.id.milling, R.id.shoulder_milling)
        enter(R.id.cuttingDiameterInput to 50, R.id.zefpInput to 4, R.id.cuttingSpeedInput to 200, R.id.feedPerToothInput to 0.1)
        // vf = fz·z·n with n = 200000/(π·50) ≈ 1273.2, so 0.4·1273.2 ≈ 509.3.
        assertEquals(f(1, 0.1 * 4 * 200 * 1000 / (PI * 50)), output(R.id.feedSpeedOutput))
    }

    @Test
    fun discMillingGivesMaterialRemovalRate() {
        open(R.id.milling, R.id.disc_milling)
        enter(R.id.cuttingDiameterInput to 100, R.id.zefpInput to 10, R.id.cuttingSpeedInput to 150,
            R.id.feedPerToothInput to 0.05, R.id.cuttingWidthInput to 10, R.id.radialEngagementInput to 20)
        val feedSpeed = 0.05 * 10 * 150 * 1000 / (PI * 100)
        // n ≈ 477.5, vf = 0.05·10·n ≈ 238.7, and Q = 10·20·238.7/1000 ≈ 47.75.
        assertEquals(f(2, 10 * 20 * feedSpeed / 1000), output(R.id.mrrOutput))
        enter(R.id.cuttingSpeedInput to "")
        assertEquals("", output(R.id.rpmOrCuttingSpeedOutput))
    }

    @Test
    fun threadTurningGivesPitchFromThreadsPerInch() {
        open(R.id.threading, R.id.thread_turning)
        enter(R.id.numberOfThreadsInput to 8)
        // Pitch in mm is 25.4 / threads per inch: 25.4/8 = 3.175.
        assertEquals(f(3, 25.4 / 8), output(R.id.pitchConversionOutput))
    }

    @Test
    fun threadTurningInImperialUnitsShowsThreadsPerInchFromPitchWithoutALengthUnit() {
        open(R.id.threading, R.id.thread_turning, market = "US")
        enter(R.id.pitchInput to 2)
        val unit = view<View>(R.id.pitchConversionOutput).findViewById<TextView>(R.id.unit).text.toString()
        // The same conversion the other way shows 12.7000 threads per inch, a count with an empty
        // unit label.
        assertEquals(f(4, 25.4 / 2) to "", output(R.id.pitchConversionOutput) to unit)
    }

    @Test
    fun threadMillingGivesCuttingSpeedFromSpindleSpeed() {
        open(R.id.threading, R.id.thread_milling)
        enter(R.id.cuttingDiameterInput to 12, R.id.rpmInput to 2000)
        // vc = D·n·π/1000: 12·2000·π/1000 ≈ 75.4 → "75".
        assertEquals(f(0, 12 * 2000 * PI / 1000), output(R.id.rpmOrCuttingSpeedOutput))
    }

    @Test
    fun formulaSheetListsTheCalculatorsFormulas() {
        open(R.id.threading, R.id.thread_turning)
        menu(R.id.formulas)
        // The formula sheet is shown under the tag "dialog".
        val sheet = activity.supportFragmentManager.findFragmentByTag("dialog") as FormulaBottomSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)
        // One row per item of the calculator's formula list, with cutting speed first.
        assertEquals(threadTurningFormulaItems.size, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title)
        assertEquals(activity.getString(R.string.calculator_output_label_cutting_speed_description), first.text)
    }

    @Test
    fun resetClearsInputsAndOutputs() {
        open(R.id.turning, R.id.tolerance)
        enter(R.id.startDiameterinput to 50, R.id.endDiameterinput to 44)
        menu(R.id.reset)
        assertEquals("", input(R.id.startDiameterinput).text.toString())
        assertEquals("", output(R.id.diameterProgrammedAtFirst))
    }

    @Test
    fun pdfShareOfSolidDrillingWritesAReadablePdfAndOffersItToOtherApps() {
        open(R.id.holeMaking, R.id.solid)
        enter(R.id.cuttingDiameterInput to 10, R.id.cuttingSpeedInput to 100)
        click(R.id.pdf)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.cyritia.app.fileprovider", uri.authority)
        // Registers the FileProvider so the content resolver can open the shared URI under
        // Robolectric.
        Robolectric.setupContentProvider(FileProvider::class.java)
        // Readable as text because the shadow writes the PDF as ASCII.
        val pdf = activity.contentResolver.openInputStream(uri)!!.reader().readText()
        assertTrue(pdf.startsWith("%PDF-") && pdf.trimEnd().endsWith("%%EOF"))
        // The title must open a PDF string operand, one drawn text.
        assertTrue(pdf.contains("(" + activity.getString(R.string.calulator_solid_carbide_view_title)))
        // "." does not match a newline, so the label and ": 10" must sit in one drawn text.
        assertTrue(pdf.contains(Regex("\\(" + Regex.escape(activity.getString(R.string.calculator_input_hint_cutting_diameter_description)) + ".*: 10")))
        // The spindle speed derived from only D and vc: 100000/(π·10) ≈ 3183.
        assertTrue(pdf.contains(": " + f(0, 100 * 1000 / (PI * 10))))
    }
}

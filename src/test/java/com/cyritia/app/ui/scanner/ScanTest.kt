/*
 * Robolectric tests of the barcode scanner screen: each test opens it from the Find tab, hands a
 * decoded code straight to the capture listeners, then polls until the app has moved to another
 * screen or shown a dialog. It then checks the screen shown, its arguments and the requests the
 * test server logged. openScanner must run before scan, since scan finds the capture view inside
 * the fragment that openScanner leaves on screen. scan clears the request log so that the first
 * logged request is the lookup the code caused. Two further tests cover a refused camera and that
 * flash and zoom survive leaving and reopening the scanner.
 */
package com.cyritia.app.ui.scanner

import android.Manifest
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.ui.overlay.BarcodeCaptureOverlay
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.ui.DataCaptureView
import com.cyritia.app.MainActivity
import com.cyritia.app.R
import com.cyritia.app.TestApp
import com.cyritia.app.ui.find.FindFragment
import com.cyritia.app.ui.product.details.ProductFragment
import com.cyritia.app.ui.product.scanner.ProductScannerFragment
import com.cyritia.app.ui.product.search.SearchFragment
import com.cyritia.app.ui.search.startApp
import com.cyritia.app.ui.search.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScanTest {

    /** Opens the scanner from the Find tab with the camera permission granted. */
    private fun openScanner(): MainActivity {
        // Granting the camera first makes the click open the scanner directly; the refusal test
        // leaves it ungranted so that the click requests the permission instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = startApp()
        activity.findViewById<View>(R.id.scanProduct).performClick()
        TestApp.idle()
        assertTrue(TestApp.shown(activity) is ProductScannerFragment)
        return activity
    }

    /** The licence keeps the camera off, so the decoded code goes straight to the listener the app registered. */
    private fun scan(activity: MainActivity, symbology: Symbology, data: String) {
        TestApp.server.requests.clear()
        // The scanner fragment's root must be a ViewGroup whose first child is the capture view;
        // any other layout makes one of these casts throw.
        val preview = (TestApp.shown(activity).requireView() as ViewGroup).getChildAt(0) as DataCaptureView
        // single() fails the test unless exactly one overlay is attached.
        val capture = (preview.overlays.single() as BarcodeCaptureOverlay).barcodeCapture
        // Every registered listener gets a session holding only this one barcode, plus an empty
        // frame.
        capture.listeners.forEach { it.onBarcodeScanned(capture, BarcodeCaptureSession(listOf(Barcode(symbology, data))), object : FrameData {}) }
    }

    /**
     * requireArguments throws when the shown fragment has no arguments; a missing key gives null.
     */
    private fun argument(activity: MainActivity, name: String) = TestApp.shown(activity).requireArguments().getString(name)

    @Test
    fun aDataMatrixOpensTheProductWithBatchAndSerialAndBackDoesNotReopenIt() {
        val activity = openScanner()
        // The scanned 001234 must lead to a manufacturing lookup whose dataMatrix starts with
        // 1234, and to a product whose batch reads 712345-1234.
        scan(activity, Symbology.DATA_MATRIX, "001234")
        TestApp.waitFor("product") { activity.findViewById<View>(R.id.batchNumberRow)?.visibility == View.VISIBLE && activity.text(R.id.batchNumberValue).isNotEmpty() }
        assertTrue(TestApp.server.requests.first().startsWith("GET /api/manufacturing?dataMatrix=1234"))
        assertEquals("02700047", argument(activity, "itemNumber"))
        assertEquals("712345-1234", activity.text(R.id.batchNumberValue))
        // Back from the product must land on the Find tab rather than on the scanner.
        activity.onBackPressed()
        TestApp.idle()
        assertTrue(TestApp.shown(activity) is FindFragment)
    }

    @Test
    fun aThreeDigitDataMatrixIsPaddedToFour() {
        val activity = openScanner()
        scan(activity, Symbology.DATA_MATRIX, "0987")
        TestApp.waitFor("product") { activity.findViewById<View>(R.id.batchNumberRow)?.visibility == View.VISIBLE && activity.text(R.id.batchNumberValue).isNotEmpty() }
        // The batch ends in -0987, so the leading zero of the scanned 0987 is kept.
        assertEquals("715511-0987", activity.text(R.id.batchNumberValue))
    }

    @Test
    fun anAllZeroDataMatrixShowsTheErrorDialog() {
        val activity = openScanner()
        scan(activity, Symbology.DATA_MATRIX, "0000")
        // getLatestDialog is null until some dialog has been shown, hence the safe call.
        TestApp.waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(TestApp.shown(activity) is ProductScannerFragment)
    }

    @Test
    fun anItfCodeIsSearchedWholeOnline() {
        val activity = openScanner()
        scan(activity, Symbology.INTERLEAVED_TWO_OF_FIVE, "07321234567890")
        TestApp.waitFor("product") { TestApp.shown(activity) is ProductFragment }
        // The trailing & shows that all 14 digits are sent as the term and are followed by another
        // parameter.
        assertTrue(TestApp.server.requests.first().contains("searchTerm=07321234567890&"))
        assertEquals("02700047", argument(activity, "itemNumber"))
    }

    @Test
    fun aUrlIsSearchedByItsLastPathSegment() {
        val activity = openScanner()
        // The whole URL is scanned, yet it must resolve to item 03100269 through its last segment,
        // SD203A-8.0-40-8R1.
        scan(activity, Symbology.QR, "https://shop.example/tools/SD203A-8.0-40-8R1")
        TestApp.waitFor("product") { TestApp.shown(activity) is ProductFragment }
        assertEquals("03100269", argument(activity, "itemNumber"))
    }

    @Test
    fun severalHitsOpenTheSearchWithTheCodeAndItsResults() {
        val activity = openScanner()
        scan(activity, Symbology.CODE128, "CNMG")
        TestApp.waitFor("search") { TestApp.shown(activity) is SearchFragment }
        assertEquals("CNMG", argument(activity, "query"))
        // Advances the main looper's clock by 500 ms so that tasks posted with a delay run before
        // the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // More than one laid-out row shows that the several hits are listed.
        TestApp.waitFor("results") { activity.findViewById<RecyclerView>(R.id.searchResult).childCount > 1 }
    }

    @Test
    fun aCodeNotInTheAssortmentShowsTheErrorDialog() {
        val activity = openScanner()
        scan(activity, Symbology.EAN13_UPCA, "4006381333931")
        TestApp.waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(TestApp.shown(activity) is ProductScannerFragment)
        // The dialog must show the scanner's own error message.
        assertEquals(activity.getString(R.string.product_scanner_view_error_dialog_message),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun aRefusedCameraLeadsToTheRationaleAndTheAppSettings() {
        val activity = startApp()
        activity.findViewById<View>(R.id.scanProduct).performClick()
        // Without the grant, the click leads to a camera permission request, which Robolectric
        // records instead of asking.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        // Delivers the refusal by hand, as the system would after the user declines.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        TestApp.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Earlier started activities are cleared so that the next one read is the one the button
        // starts.
        shadowOf(activity).clearNextStartedActivities()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        // The positive button must open this app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(TestApp.shown(activity) is FindFragment)
    }

    @Test
    fun flashAndZoomAreStoredAndRestored() {
        var activity = openScanner()
        activity.findViewById<ToggleButton>(R.id.flashlightToggleButton).performClick()
        activity.findViewById<RadioButton>(R.id.zoom4).performClick()
        // Each click is written to the preferences at once, before the scanner is left.
        assertEquals(true, TestApp.preferences.useFlash)
        assertEquals("X4", TestApp.preferences.getZoomLevel)
        activity.onBackPressed()
        TestApp.idle()
        // Reopening builds the scanner again, so the checked toggle and zoom can only come from
        // the stored preferences.
        activity.findViewById<View>(R.id.scanProduct).performClick()
        TestApp.idle()
        assertTrue(activity.findViewById<RadioButton>(R.id.zoom4).isChecked)
        assertTrue(activity.findViewById<ToggleButton>(R.id.flashlightToggleButton).isChecked)
    }
}

/*
 * Runs a camera barcode scanner through BelritraClient and turns each decoded code into a view
 * model lookup chosen by barcode type. The view model's state LiveData then decides whether to
 * open the product screen, open the search screen or show an error dialog. Zoom and flash controls
 * follow a loop: a UI change goes to the view model, and that view model's LiveData observers
 * apply it to the client. The view model is injected in onAttach, and the binding and client are
 * built in onViewCreated, so both exist before onResume and the observers run.
 */
package com.cyritia.app.ui.product.scanner

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.common.dagger.getComponentAs
import com.cyritia.app.common.extensions.createAlertDialogBuilder
import com.cyritia.app.data.BarcodeStringAndType
import com.cyritia.app.data.ZoomLevel
import com.cyritia.app.databinding.FragmentProductScannerBinding
import com.cyritia.app.ui.common.BaseFragment
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

class ProductScannerFragment :
    BaseFragment(R.layout.fragment_product_scanner),
    ProductScannerController {

    private lateinit var binding: FragmentProductScannerBinding
    /**
     * Created in onViewCreated, so onResume, onPause and every observer depend on that having run
     * first.
     */
    private lateinit var belritraClient: BelritraClient
    private lateinit var connectivityManager: ConnectivityManager

    @Inject
    internal lateinit var viewModel: ProductScannerViewModel

    /**
     * These flags make only the first emission push the stored value back into the controls, so
     * later emissions caused by the user's own clicks don't reset them.
     */
    private var zoomInitialized: Boolean = false
    private var flashInitialized: Boolean = false
    /**
     * Keeps error dialogs from stacking while state keeps emitting. It is cleared only by the
     * dialog's positive button.
     */
    private var isShowingDialog = false
    /**
     * Assigned on each ITF or URL/text scan, before the search call, and read again by the state
     * observer when it falls back to the search screen.
     */
    private lateinit var searchQuery: String

    override val screenEvent: ScreenEvent = ScreenEvent.Scan

    /**
     * Injection happens here so viewModel is ready before onViewCreated registers observers on it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.getComponentAs<ProductScannerFragmentComponent>())
            .productScannerFragmentComponentBuilder
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProductScannerBinding.bind(view)
        belritraClient = BelritraClient(requireContext(), binding.root)
        belritraClient.listener = object : BelritraClient.BelritraCallback {
            override fun onBarcodeFound(result: BarcodeStringAndType) {
                // The qualified call reaches the fragment's private handler rather than recursing
                // into this callback's own method.
                this@ProductScannerFragment.onBarcodeFound(result)
            }
        }

        connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        initClickListeners()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Passes the last flash value the view model emitted, or false before it has emitted one.
        belritraClient.onResume(viewModel.useFlash.value ?: false)
    }

    override fun onPause() {
        super.onPause()
        belritraClient.onPause()
    }

    private fun onBarcodeFound(result: BarcodeStringAndType) {
        when (result) {
            is BarcodeStringAndType.DataMatrix -> {
                val dataMatrix = result.string

                // Leading zeros are stripped; a three-digit result is padded back to four digits
                val start = dataMatrix.indexOfFirst { it.toString() != "0" }

                // For "000123" start is 3, giving "123", which is padded to "0123". If every
                // character is '0', start is -1 and the batch number is empty.
                var batchNumber = if (start == -1) "" else result.string.substring(start)

                // Only exactly three digits are padded: "45" stays "45" and "12345" stays
                // unchanged.
                if (batchNumber.length == 3) {
                    batchNumber = "0$batchNumber"
                }

                viewModel.getManufacturingData(batchNumber)
            }
            is BarcodeStringAndType.ITF -> {
                // Without a network only the first five digits are searched
                searchQuery = if (hasNetwork()) {
                    result.string
                } else {
                    result.string.take(5)
                }

                viewModel.searchUsingITF14(searchQuery)
            }
            else -> {
                // toHttpUrl throws on anything that is not an http or https URL, so runCatching
                // yields null. The scan is logged as unsupported and searched as raw text.
                val url = runCatching { result.string.toHttpUrl() }
                    .onFailure { analytics.logEvent(AnalyticsEvent.ScannerUnsupportedType) }
                    .getOrNull()

                // A scanned URL is searched by its last path segment
                searchQuery = when (url) {
                    // For a URL whose path is /p/12345, pathSegments is ["p", "12345"], so the
                    // query is "12345".
                    null -> result.string
                    else -> url.pathSegments[url.pathSize - 1]
                }

                viewModel.search(searchQuery)
            }
        }
    }

    /**
     * Maps each zoom level to the factor passed to the client: 1, 2 or 4.
     */
    override fun zoom(level: ZoomLevel) {
        when (level) {
            ZoomLevel.X1 -> belritraClient.zoom(1f)
            ZoomLevel.X2 -> belritraClient.zoom(2f)
            ZoomLevel.X4 -> belritraClient.zoom(4f)
        }
    }

    override fun toggleFlashlight(enabled: Boolean) {
        if (enabled) {
            belritraClient.setFlashMode(true)
        } else {
            belritraClient.setFlashMode(false)
        }
    }

    private fun initClickListeners() {
        // The toggle only informs the view model. The flash itself changes when the useFlash
        // observer calls toggleFlashlight.
        binding.controls.flashlightToggleButton
            .setOnCheckedChangeListener { button, checked ->
                viewModel.toggleFlashLight(checked)
                button.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }

        binding.controls.zoomRadioGroup
            .setOnCheckedChangeListener { radioButton, id ->
                val rb = activity?.findViewById<RadioButton>(id)

                when (rb) {
                    binding.controls.zoom1 -> viewModel.onZoomChanged(ZoomLevel.X1)
                    binding.controls.zoom2 -> viewModel.onZoomChanged(ZoomLevel.X2)
                    binding.controls.zoom4 -> viewModel.onZoomChanged(ZoomLevel.X4)
                }

                radioButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }

        // Posted so the check runs after the current layout pass. Checking it fires the group
        // listener above, which sends X1 to the view model.
        binding.controls.zoomRadioGroup.post {
            binding.controls.zoom1.isChecked = true
        }
    }

    private fun initObservers() {
        viewModel.state.observe(
            viewLifecycleOwner,
            Observer { state ->
                when {
                    state == null -> {}
                    state.apiError -> {
                        if (!isShowingDialog) {
                            showErrorDialog()
                        }
                    }
                    state.manufacturingData != null && state.datamatrix != null -> {
                        // The batch id is turned into a string, and the scanned Data Matrix string
                        // is passed as the serial number.
                        navigateToProduct(
                            state.manufacturingData.itemNumber,
                            state.manufacturingData.batchId.toString(),
                            state.datamatrix
                        )
                    }
                    state.searchResult.isEmpty().not() -> {
                        // Several results open the search screen with the last query. A single
                        // result opens the product only if it has an item number.
                        if (state.searchResult.size != 1) {
                            navigateToSearch(searchQuery)
                        } else {
                            val item = state.searchResult.first()

                            if (item.itemNumber.isNullOrEmpty()) {
                                navigateToSearch(searchQuery)
                            } else {
                                navigateToProduct(item.itemNumber!!, null, null)
                            }
                        }
                    }
                    else -> {
                        // isInitialized keeps the initial empty state from being reported as an
                        // item that is not in the assortment.
                        if (!isShowingDialog && state.isInitialized) {
                            analytics.logEvent(AnalyticsEvent.ScannerNotInAssortment)
                            showErrorDialog()
                        }
                    }
                }
            }
        )

        viewModel.zoomLevel.observe(
            viewLifecycleOwner,
            Observer { level ->
                zoom(level)

                // Only on the first emission is the stored level mirrored into the radio group,
                // posted like the default check. That check fires the group listener, which sends
                // the same level back to the view model.
                if (!zoomInitialized) {
                    binding.controls.zoomRadioGroup.post {
                        when (level) {
                            ZoomLevel.X1 -> binding.controls.zoom1.isChecked = true
                            ZoomLevel.X2 -> binding.controls.zoom2.isChecked = true
                            ZoomLevel.X4 -> binding.controls.zoom4.isChecked = true
                        }
                    }

                    zoomInitialized = true
                }
            }
        )

        viewModel.useFlash.observe(
            viewLifecycleOwner,
            Observer { enabled ->
                if (!flashInitialized) {
                    flashInitialized = true
                    // Setting isChecked fires the toggle's listener, which sends the same value
                    // back to the view model.
                    binding.controls.flashlightToggleButton.isChecked = enabled
                }

                // Every emission, including the first, is applied to the camera.
                toggleFlashlight(enabled)
            }
        )
    }

    private fun showErrorDialog() {
        requireContext().createAlertDialogBuilder(
            R.string.product_scanner_view_error_dialog_title,
            R.string.product_scanner_view_error_dialog_message,
            onPositiveButtonClick = {
                isShowingDialog = false
                belritraClient.onResume(viewModel.useFlash.value ?: false)
            }
        ).show()

        isShowingDialog = true
    }

    private fun navigateToProduct(itemNumber: String, batchNumber: String?, serialNumber: String?) {
        // Navigation happens only while the scanner is the current destination. Repeated state
        // emissions after leaving would otherwise try an action that the new destination does not
        // have.
        if (findNavController().currentDestination?.id == R.id.productScannerFragment) {
            val directions = ProductScannerFragmentDirections.actionProductScannerFragmentToProductFragment(itemNumber, batchNumber, serialNumber)
            this.view?.findNavController()?.navigate(directions)
        }
    }

    private fun navigateToSearch(query: String) {
        if (findNavController().currentDestination?.id == R.id.productScannerFragment) {
            val directions = ProductScannerFragmentDirections.actionProductScannerFragmentToSearchFragment(query)
            findNavController().navigate(directions)
        }
    }

    private fun hasNetwork(): Boolean {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null network counts as offline. A network that is still connecting counts as
        // available.
        return activeNetwork?.isConnectedOrConnecting == true
    }
}

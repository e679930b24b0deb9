/*
 * Defines what the scanner screen observes and calls: three LiveData streams for state, zoom and
 * flash, plus actions that update them.
 */
package com.cyritia.app.ui.product.scanner

import androidx.lifecycle.LiveData
import com.cyritia.app.data.ZoomLevel

interface ProductScannerModel {

  val state: LiveData<State?>
  val zoomLevel: LiveData<ZoomLevel>
  val useFlash: LiveData<Boolean>
  fun onZoomChanged(zoomLevel: ZoomLevel)
  fun searchUsingITF14(query: String)
  fun search(query: String)
  fun getManufacturingData(datamatrix: String)
  fun toggleFlashLight(isChecked: Boolean)

}

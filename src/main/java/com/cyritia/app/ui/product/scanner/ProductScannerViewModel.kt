/*
 * Holds the scanner screen state and runs its lookups. The constructor seeds State, flash and zoom
 * from saved preferences. The two search methods and getManufacturingData each launch a coroutine
 * on viewModelScope and call the repository. Each then posts a copy of the current State with the
 * outcome, so fields the call does not touch are kept. Flash and zoom changes are saved to
 * preferences before the LiveData is set.
 */
package com.cyritia.app.ui.product.scanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.data.ZoomLevel
import com.cyritia.app.preferences.SecoPreferences
import com.cyritia.repository.SecoRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@FragmentScope
class ProductScannerViewModel @Inject constructor(
    private val repository: SecoRepository,
    private val preferences: SecoPreferences
) : ViewModel(), ProductScannerModel {

  override val state: MutableLiveData<State?> = MutableLiveData()
  override val zoomLevel: MutableLiveData<ZoomLevel> = MutableLiveData()
  override val useFlash: MutableLiveData<Boolean> = MutableLiveData()

  /**
   * isInitialized stays false until the first search returns, whether it succeeds or fails.
   */
  init {
    state.value = State(
        isInitialized = false,
        datamatrix = null,
        manufacturingData = null,
        searchResult = emptyList(),
        apiError = false
    )

    useFlash.value = preferences.useFlash

    // Reads back the name string that onZoomChanged stores; valueOf accepts it only if it matches
    // a ZoomLevel name.
    zoomLevel.value = ZoomLevel.valueOf(preferences.getZoomLevel)
  }

  override fun searchUsingITF14(query: String) {
    val culture = repository.getSelectedCulture()
    // A null culture falls back to isNafta false and market code XX in the call below.
    val unitType = if (repository.useMetricSystem) "Metric" else "Imperial"
    viewModelScope.launch {
      // The query is trimmed and upper-cased, so " abc12 " is sent as "ABC12". This call differs
      // from search only in passing true as the last argument.
      val result = repository.searchProductsFromScan( query.trim().uppercase(Locale.getDefault()),culture?.isNafta ?: false, unitType , culture?.marketCode?: "XX",true)
      if (result is Resource.Success) {
        // postValue because this runs in a coroutine; success and error both set isInitialized to
        // true, and neither sets it back to false.
        state.postValue(
            state.value?.copy(isInitialized = true, searchResult = result.data, apiError = false)
        )
      } else if (result is Resource.Error) {
        state.postValue(state.value?.copy(isInitialized = true, apiError = true))
      }
    }
  }

  override fun toggleFlashLight(isChecked: Boolean) {
    preferences.updateScanPreference(useFlash = isChecked)
    // This uses setValue, not postValue, so the method must be called on the main thread.
    useFlash.value = isChecked
  }

  override fun onZoomChanged(zoomLevel: ZoomLevel) {
    preferences.updateScanPreference(zoomLevel = zoomLevel.name)
    this.zoomLevel.value = zoomLevel
  }

  override fun search(query: String) {
    val culture = repository.getSelectedCulture()
    val unitType = if (repository.useMetricSystem) "Metric" else "Imperial"
    viewModelScope.launch {
      val result = repository.searchProductsFromScan(
          query.trim().uppercase(Locale.getDefault()), culture?.isNafta ?: false,
          unitType, culture?.marketCode ?: "XX",false
      )
      if (result is Resource.Success) {
        state.postValue(
            state.value?.copy(isInitialized = true, searchResult = result.data, apiError = false)
        )
      } else if (result is Resource.Error) {
        state.postValue(state.value?.copy(isInitialized = true, apiError = true))
      }
    }
  }

  override fun getManufacturingData(datamatrix: String) {
    viewModelScope.launch {
      val result = repository.getManufacturingData(datamatrix)
      // Success records the scanned datamatrix and its data but leaves isInitialized unchanged. An
      // error keeps the previous datamatrix and manufacturing data.
      if (result is Resource.Success) {
        state.postValue(
            state.value?.copy(
                datamatrix = datamatrix,
                manufacturingData = result.data, apiError = false
            )
        )
      } else if (result is Resource.Error) {
        state.postValue(state.value?.copy(apiError = true))
      }
    }
  }
}

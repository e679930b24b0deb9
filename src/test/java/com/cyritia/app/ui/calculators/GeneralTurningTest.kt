package com.cyritia.app.ui.calculators

import android.app.Application
import android.os.Looper
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.InputType
import com.cyritia.app.ui.calculators.turning.TurningViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeneralTurningTest {

    private fun turning(metric: Boolean, vararg inputs: Pair<InputType, Double>): CalculatorState {
        val preferences = object : MarketPreferences {
            override val isMetric = metric
            override val selectedCultureCode = ""
            override val selectedCultureName = ""
            override val selectedCultureMarketCode = ""
            override val selectedCultureIsNafta = false
            override val selectedCultureCountryCode = ""
            override fun setSelectedCulture(code: String, name: String, marketCode: String, isNafta: Boolean, countryCode: String?) {}
            override fun setUseMetricSystem(useMetric: Boolean) {}
        }
        val viewModel = TurningViewModel(preferences)
        inputs.forEach { (type, value) ->
            viewModel.doCalculations(value, type)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel.longitudinalData.value!!
    }

    @Test
    fun metricCuttingSpeedGivesSpindleSpeedFeedTimeAndRemovalRate() {
        val state = turning(true, InputType.DC to 100.0, InputType.CUTTING_SPEED to 200.0,
            InputType.FEED_PER_REVOLUTION to 0.2, InputType.DEPTH_OF_CUT to 2.0, InputType.LENGTH_OF_CYLINDER to 50.0)
        assertEquals(636.62, state.rpmOut!!, 0.01)
        assertEquals(127.32, state.feedSpeedOut!!, 0.01)
        assertEquals(80.0, state.materialRemovalRateOut!!, 0.01)
        assertEquals(0.39, state.cuttingTimeOut!!, 0.01)
    }

    @Test
    fun imperialSpindleSpeedGivesCuttingSpeedInFeetPerMinute() {
        val state = turning(false, InputType.DC to 4.0, InputType.RPM to 572.96)
        assertEquals(600.0, state.cuttingSpeedOut!!, 0.01)
    }
}

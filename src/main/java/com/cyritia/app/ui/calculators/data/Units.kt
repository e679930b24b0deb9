/*
 * Holds unit label strings for one measurement system: the defaults are metric, and init switches
 * six of them to imperial when isMetric is false, leaving mmAlways, amount, revPerMin, min and deg
 * as initialized.
 */
package com.cyritia.app.ui.calculators.data

class Units(isMetric: Boolean) {
    var mmAlways: String = "mm"
    var mm: String = "mm"
    var amount: String = ""
    var mPerMin: String = "m/min"
    var mmPerMin: String = "mm/min"
    var revPerMin: String = "rev/min"
    var mmPerRev: String = "mm/rev"
    var cm3PerMin: String = "cm³/min"
    var min: String = "mm:ss"
    var mmPerTooth: String = "mm/tooth"
    var deg: String = "deg"

    init {
        if (!isMetric) {
            mm = "inch"
            mPerMin = "sf/min"
            mmPerMin = "inch/min"
            mmPerRev = "inch/rev"
            cm3PerMin = "in³/min"
            mmPerTooth = "inch/tooth"
        }
    }
}

// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.barcode.data

enum class Symbology { INTERLEAVED_TWO_OF_FIVE, CODE39, CODE128, EAN13_UPCA, DATA_MATRIX, QR }

class SymbologySettings {
    private var colorInvertedEnabled = false

    fun setColorInvertedEnabled(enabled: Boolean) {
        colorInvertedEnabled = enabled
    }
}

/** A decoded code: its symbology and text. */
class Barcode(val symbology: Symbology, val data: String?)

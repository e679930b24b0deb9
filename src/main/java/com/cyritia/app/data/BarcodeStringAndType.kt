/*
 * Labels a barcode's text with its symbology, so callers can branch on the format with an
 * exhaustive when.
 */
package com.cyritia.app.data

/**
 * string gives the raw text for any subtype. Each subclass also stores it as barcodeString, which
 * its equals and copy use.
 */
sealed class BarcodeStringAndType(val string: String) {
    data class ITF(val barcodeString: String) : BarcodeStringAndType(barcodeString)
    data class Code39(val barcodeString: String) : BarcodeStringAndType(barcodeString)
    data class CODE128(val barcodeString: String) : BarcodeStringAndType(barcodeString)
    data class EAN13_UPCA(val barcodeString: String) : BarcodeStringAndType(barcodeString)
    data class DataMatrix(val barcodeString: String) : BarcodeStringAndType(barcodeString)
    data class QR(val barcodeString: String) : BarcodeStringAndType(barcodeString)
}

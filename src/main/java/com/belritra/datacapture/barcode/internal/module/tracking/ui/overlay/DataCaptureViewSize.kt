/*
 * Pairs a view size with an integer rotation; both are read-only.
 */
package com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay

import com.belritra.datacapture.core.common.geometry.Size2

class DataCaptureViewSize(val size: Size2, val rotation: Int)

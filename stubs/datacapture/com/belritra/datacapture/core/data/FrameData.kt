// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.data

/** One camera frame; there is no camera here, so none is ever made. */
interface FrameData

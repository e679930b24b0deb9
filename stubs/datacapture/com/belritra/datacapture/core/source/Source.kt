// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.source

enum class TorchState { ON, OFF, AUTO }

enum class FrameSourceState { ON, OFF }

interface TorchListener {
    fun onTorchStateChanged(state: TorchState)
}

interface FrameSource {
    fun switchToDesiredState(state: FrameSourceState)
}

class CameraSettings {
    var zoomFactor = 1f
}

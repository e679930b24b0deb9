// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.ui.control

import android.content.Context
import com.belritra.datacapture.core.internal.module.ui.control.TorchButton

interface Control

/** A button that switches the torch of the camera it is bound to. */
class TorchSwitchControl(context: Context) : Control {
    internal val view = TorchButton(context)
}

// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.internal.module.device.profiles.camera.base

import com.belritra.datacapture.core.internal.module.device.profiles.camera.ExtendedCameraProfile

abstract class BaseCameraProfile : ExtendedCameraProfile()

abstract class NamedCameraProfile : ExtendedCameraProfile()

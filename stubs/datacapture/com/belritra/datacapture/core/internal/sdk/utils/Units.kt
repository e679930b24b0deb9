// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.internal.sdk.utils

import android.content.res.Resources

fun Int.pxFromDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.tools.internal.sdk

/** Marks a method that only passes a call on. */
@Target(AnnotationTarget.FUNCTION)
annotation class ProxyFunction

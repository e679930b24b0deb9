package com.cyritia.app.network

/**
 * Java system property that points every vendor host the app calls at one other server, e.g.
 * -Dvendor.url=http://127.0.0.1:8080 for the stand-in server. Unset, the app's own URLs stand.
 */
const val VENDOR_URL_PROPERTY = "vendor.url"

/**
 * [url] with its scheme and host replaced by the vendor.url setting, its path kept.
 */
fun vendorUrl(url: String): String {
    // Read on every call, so a property set later applies to later calls.
    val base = System.getProperty(VENDOR_URL_PROPERTY) ?: return url
    return base.trimEnd('/') + url.substringAfter("://").dropWhile { it != '/' }
}

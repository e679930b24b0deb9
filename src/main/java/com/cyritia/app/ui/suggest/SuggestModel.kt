/*
 * Holds the path and query string that SuggestWebViewFragment adds to the vendor base URL.
 */
package com.cyritia.app.ui.suggest

interface SuggestModel {

    var suggestUrlPath: String
}

/*
 * Signals an HTTP error response, which DownloadWorker treats as a permanent failure.
 */
package com.cyritia.app.network.workmanager

class InvalidUrlException(message: String) : Exception(message)

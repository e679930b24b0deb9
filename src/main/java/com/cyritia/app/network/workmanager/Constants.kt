package com.cyritia.app.network.workmanager

/**
 * Keys for the data passed into and out of the Worker
 */
class Constants {
    companion object {
        const val TOTAL_BYTES = "TOTAL_BYTES"
        const val DOWNLOADED_BYTES = "DOWNLOADED_BYTES"
        const val REQUEST_URL = "REQUEST_URL"
        /**
         * FILE_NAME carries the preferred name as input and the absolute path of the written file
         * in the success output.
         */
        const val FILE_NAME = "FILE_NAME"
    }
}

package com.melsanor.apputils.common.io

import java.io.File
import java.io.IOException

fun File.deleteFile() {
    // A missing file is not an error; the call does nothing.
    if (exists() && delete()) {
        return
    }

    if (exists()) { // second check of exists, because the file could have been removed while calling delete
        throw IOException("Could not delete file $this")
    }
}

fun mkdirs(directory: String): Boolean = mkdirs(File(directory))
fun mkdirs(directory: File): Boolean {
    return when {
        directory.isDirectory -> true
        directory.mkdirs() -> true
        // The directory may have been created elsewhere after mkdirs returned false, and that
        // still counts as success.
        !directory.isDirectory -> {
            System.err.println("Failed to create directory $directory")
            false
        }
        else -> true
    }
}

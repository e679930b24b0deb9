/*
 * Holds the note editor's three navigation arguments and converts them to and from a Bundle under
 * the keys "note", "title" and "request_code". toBundle writes all three keys. fromBundle reads
 * them back and throws IllegalArgumentException when any key is missing, or when title or
 * request_code is null.
 */
package com.cyritia.app.ui.favorites

import android.os.Bundle

import androidx.navigation.NavArgs

data class AddNoteFragmentArgs(
    val note: String?,
    val title: String,
    val requestCode: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("note",
                this.note)
        __result.putString("title",
                this.title)
        __result.putString("request_code",
                this.requestCode)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddNoteFragmentArgs {
            bundle.classLoader = AddNoteFragmentArgs::class.java.classLoader
            val __note : String?
            if (bundle.containsKey("note")) {
                // The "note" key must be present, but its value may be null. For example, a bundle
                // made by toBundle with note = null parses back to a null note.
                __note = bundle.getString("note")
            } else {
                throw IllegalArgumentException("""Required argument "note" is missing and does not have an android:defaultValue""")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // Unlike note, a null title is rejected even when the key is present, because the
                // property is non-null.
                if(__title == null) {
                    throw IllegalArgumentException("""Argument "title" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("""Required argument "title" is missing and does not have an android:defaultValue""")
            }
            val __requestCode : String?
            if (bundle.containsKey("request_code")) {
                __requestCode = bundle.getString("request_code")
                // Same null rule as title. Both keys are then passed unchanged to the constructor.
                if(__requestCode == null) {
                    throw IllegalArgumentException("""Argument "request_code" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("""Required argument "request_code" is missing and does not have an android:defaultValue""")
            }
            return AddNoteFragmentArgs(__note, __title, __requestCode)
        }
    }
}

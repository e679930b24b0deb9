@file:JvmName("MaterialGroupKt")

package com.cyritia.app.ui.materialgroups

import java.util.Locale

// Letters of the group code, with CC, HF and PM reported as OD and TP, TS as PC
val String.toMaterialGroupLetters: String
    get() = uppercase(Locale.getDefault()).filter { it.isLetter() }.let { letters ->
        when (letters) {
            "CC", "HF", "PM" -> "OD"
            "TP", "TS" -> "PC"
            else -> letters
        }
    }

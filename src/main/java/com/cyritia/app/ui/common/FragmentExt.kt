/*
 * Passes results between navigation destinations through back stack SavedStateHandles under the
 * key "result" by default: setters write into the previous entry, readers read the current one.
 */
package com.cyritia.app.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

fun <T> Fragment.getNavigationResult(key: String = "result"): T? =
    findNavController().currentBackStackEntry?.savedStateHandle?.get<T>(key)

fun <T> Fragment.getNavigationResultLiveData(key: String = "result"): MutableLiveData<T>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

fun <T> Fragment.setNavigationResult(result: T, key: String = "result") {
    // Does nothing when there is no previous back stack entry.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

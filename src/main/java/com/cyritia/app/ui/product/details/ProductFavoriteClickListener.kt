package com.cyritia.app.ui.product.details

import android.view.View

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Handles clicks on the favorite button of [fragment].
 */
internal class ProductFavoriteClickListener(private val fragment: ProductFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.binding.productFavoriteButton.visibility = View.GONE
        // The progress bar replaces the button until the login state is known or the wait gives
        // up.
        fragment.lifecycleScope.launch {

            // Wait up to 15 seconds (two 7.5 second steps) for the login state
            // If it is still unknown, show the network required dialog
            if (fragment.viewModel.isLoggedIn.value == null) {
                delay(7500L)
                if (fragment.viewModel.isLoggedIn.value == null) {
                    // After the first 7.5 seconds the favorite lists are requested again to retry
                    // finding the login state.
                    fragment.viewModel.getFavoriteLists()
                    delay(7500L)
                    // After 15 seconds in total with no state, the button is restored and the
                    // network dialog is shown.
                    if (fragment.viewModel.isLoggedIn.value == null) {
                        fragment.binding.productFavoriteButton.visibility = View.VISIBLE
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.showNetworkRequiredDialog()
                    } else { return@launch }
                } else { return@launch }
            } else { return@launch }
        }
        // Each click waits for the first known login state, then shows the sheet or the login
        // prompt once.
        fragment.lifecycleScope.launch {
            val loggedIn = fragment.viewModel.isLoggedIn.filterNotNull().first()
            // The spinner stays up for one more second before the result is shown.
            delay(1000L)
            fragment.binding.productFavoriteButton.visibility = View.VISIBLE
            fragment.binding.progressBar.visibility = View.GONE
            if (loggedIn) fragment.showCreateNewFavoriteListBottomSheetDialog() else fragment.showLoginRequired()
        }
    }
}

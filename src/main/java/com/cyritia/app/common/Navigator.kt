package com.cyritia.app.common

/**
 * Switches the activity between onboarding and the main bottom navigation.
 */
interface Navigator {
    /**
     * Each call switches the activity to the other flow.
     */
    fun navigateToMainView()
    fun navigateToOnboarding()
}

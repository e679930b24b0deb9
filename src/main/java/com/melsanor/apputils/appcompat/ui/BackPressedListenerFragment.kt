package com.melsanor.apputils.appcompat.ui

/**
 * A fragment that is asked by [androidx.fragment.app.FragmentManager.dispatchBackPressed] to handle a back press.
 */
interface BackPressedListenerFragment {
    /** @return true when the back press was handled and must go no further */
    fun onBackPressed(): Boolean
}

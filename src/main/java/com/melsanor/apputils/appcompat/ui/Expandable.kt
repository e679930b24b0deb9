package com.melsanor.apputils.appcompat.ui

/**
 * A view that can be expanded or collapsed; implementations add [EXPANDED_STATE_SET] to their drawable state while
 * expanded.
 */
interface Expandable {
    var isExpanded: Boolean

    companion object {
        @JvmField
        val EXPANDED_STATE_SET = intArrayOf(android.R.attr.state_expanded)
    }
}

/*
 * Holds two integers, start and end; as a data class, instances compare by value.
 */
package com.cyritia.app.ui.common

data class HighlightSubString(val start: Int, val end: Int)

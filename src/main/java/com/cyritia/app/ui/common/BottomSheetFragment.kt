package com.cyritia.app.ui.common

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A navigation destination shown as a bottom sheet.
 */
abstract class BottomSheetFragment : BottomSheetDialogFragment()

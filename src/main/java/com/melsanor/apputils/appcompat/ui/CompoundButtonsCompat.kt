@file:JvmName("CompoundButtonsCompat")

package com.melsanor.apputils.appcompat.ui

import android.widget.CompoundButton

/**
 * Set the checked icon state that will not animate between the checked and unchecked state
 *
 * This is handy during setup
 *
 * @sample setCheckedStateWithListener
 */
fun CompoundButton.setCheckedWithoutAnimation(checked: Boolean) {
	isChecked = checked
	// Skips the drawable's state change animation.
	jumpDrawablesToCurrentState()
}

/** Set checked state without triggering the [listener] */
fun CompoundButton.setCheckedStateWithListener(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
	// The listener is removed first so the state change does not call it.
	setOnCheckedChangeListener(null)
	setCheckedWithoutAnimation(checked)
	setOnCheckedChangeListener(listener)
}

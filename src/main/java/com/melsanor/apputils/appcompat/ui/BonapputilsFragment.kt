package com.melsanor.apputils.appcompat.ui

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

/**
 * Abstract fragment that support a basic set of functionalities
 * @see [onBackPressed]
 *
 * This class is deprecated and new applications should copy over the functionality
 */
@Deprecated("This class has been deprecated and new applications should copy over the functionality they want to their own base fragment class")
abstract class BonapputilsFragment : Fragment(), BackPressedListenerFragment {

	/**
	 * Calls the top-level isStarted function with this fragment, not the property itself.
	 */
	val isStarted: Boolean get() = (this as Fragment).isStarted()

	/**
	 * You can override this to do any action needed when the back button
	 * is pressed.
	 *
	 * Most times you do not want to override this though but instead
	 * design your fragment so the back button goes back to the previous fragment.
	 *
	 * See [dispatchBackPressed] for more information about support for the back pressed button
	 *
	 * @return true if you want to cancel the back press and handle the back button
	 */
	@CallSuper
	override fun onBackPressed(): Boolean = false

}

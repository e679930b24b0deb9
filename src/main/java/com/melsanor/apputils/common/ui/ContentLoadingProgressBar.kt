package com.melsanor.apputils.common.ui

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/**
 * How long to wait before showing the loading pane after the user has
 * requested it.
 */
private const val MIN_SHOW_TIME = 500 //ms

/**
 * A progress bar which can show a progress indeterminately but if it takes to
 * long for the progress to go away, e.g. a user will not be bothered with the
 * progress unless it has taken too long
 */
open class ContentLoadingProgressBar @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = android.R.attr.progressBarStyle)
	: ProgressBar(context, attrs, defStyleAttr) {

	/**
	 * The time that the progress spinner has been shown.
	 */
	private var startTime = -1L

	/**
	 * Set by hide() so a show runnable that is already queued will not make the bar visible.
	 */
	private var dismissed = false

	/**
	 * If the primary progress is being shown.
	 */
	private var isProgressShown = false

	/**
	 * Bookkeeping to always display the progress pane for a minimum amount of
	 * time, i.e. to try and prevent flashing in the UI if something returns
	 * (sometimes immediately) after some worker has been started.
	 */
	private var postedHide = false
	private var postedShow = false

	/**
	 * Clearing startTime marks the bar as not shown, so a later hide() takes the immediate path.
	 */
	private val delayedHide = Runnable {
		postedHide = false
		startTime = -1
		visibility = View.GONE
	}

	private val delayedShow = Runnable {
		postedShow = false
		if (!dismissed) {
			startTime = SystemClock.elapsedRealtime()
			visibility = View.VISIBLE
		}
	}

	/**
	 * A bar inflated as visible is shown at once instead of waiting for the delay.
	 */
	init {
		if (visibility == View.VISIBLE) {
			// Force the progress bar to be visible if, in its inflation, it
			// will be visible
			showNow()
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Pending show and hide runnables must not run against a detached view.
		removeCallbacks()
	}

	private fun removeCallbacks() {
		removeCallbacks(delayedHide)
		removeCallbacks(delayedShow)
	}

	/**
	 * Hide the progress view if it is showing. If the progress view has not
	 * been for long enough, i.e. one-half second, then it will be presented
	 * briefly before being hidden. This prevents flashes in the UI if the main
	 * content returns immediately, e.g. if you just want to make sure that an
	 * indeterminate progress will be displayed and that it won't blip away.
	 *
	 * @see .show
	 */
	fun hide() {
		if (!isProgressShown) return

		dismissed = true
		isProgressShown = false
		postedShow = false
		removeCallbacks(delayedShow)
		// For example, if the bar has been visible for 200 ms, the hide is posted 300 ms later so
		// the bar stays up for the full 500 ms.
		val diff = SystemClock.elapsedRealtime() - startTime
		// startTime is -1 while the show is still pending, so hiding before it appears hides at
		// once.
		if (diff >= MIN_SHOW_TIME.toLong() || startTime == -1L) {
			// The progress has been shown long enough, or just never shown
			// at all.
			visibility = View.GONE
		} else {
			if (!postedHide) {
				postDelayed(delayedHide, MIN_SHOW_TIME - diff)
				postedHide = true
			}
		}
	}

	/**
	 * Delays appearance by MIN_SHOW_TIME so that work which finishes quickly never shows the bar.
	 */
	fun show() {
		if (isProgressShown) return

		isProgressShown = true
		// Resetting startTime makes a hide() before the delayed show runs take the immediate path.
		startTime = -1
		dismissed = false
		postedHide = false
		removeCallbacks(delayedHide)
		if (!postedShow) {
			postDelayed(delayedShow, MIN_SHOW_TIME.toLong())
			postedShow = true
		}
	}

	/**
	 * Show the progress view immediately. The progress bar will be shown even
	 * if it is has been displayed for less than the specified minimum time.
	 * This is needed when transitioning to the same state that the minimum
	 * display time is meant to present, as otherwise the progress bar can be
	 * "shown" and "hidden" immediately after the state is ready, without
	 * presenting the progress for the minimum display time.
	 */
	fun showNow() {
		isProgressShown = true
		startTime = -1 // Ensure that any in-flight hides will abort
		dismissed = false
		postedHide = false
		postedShow = false
		removeCallbacks(delayedHide)
		removeCallbacks(delayedShow)
		visibility = View.VISIBLE
	}

}

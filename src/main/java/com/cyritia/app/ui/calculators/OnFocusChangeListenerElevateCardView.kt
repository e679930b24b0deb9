package com.cyritia.app.ui.calculators

import android.view.View
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputEditText
import com.cyritia.app.ui.calculators.data.CardViewElevation

/**
 * <p>
 * With this [View.OnFocusChangeListener] the `CardView`s inside [cardViewContainer] get their elevation reset and the
 * parent `CardView` of the focused view (`CardView` > `Layout` > ... > `TextInputEditText`) gets elevated so that it
 * looks focused.
 * When a [TextInputEditText] loses focus, leading zeros are trimmed from its text.
 * </p>
 *
 * @param cardViewContainer Is the parent's [ViewGroup] of the `CardView`'s
 * @param elevation Represents the elevation that is applied and reset. Use for consistency.
 */
class OnFocusChangeListenerElevateCardView(
    private val cardViewContainer: LinearLayout,
    private val elevation: CardViewElevation,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // On gaining focus, all cards are reset first, then only the focused view's parent card is
        // raised, so at most one card stays elevated.
        if (hasFocus) {
            v?.apply {
                cardViewContainer.resetChildCardViewElevation(this@OnFocusChangeListenerElevateCardView.elevation)
                elevateParentCardView(this@OnFocusChangeListenerElevateCardView.elevation)
            }
        } else {
            // Only text inputs are trimmed when focus is lost; other views are left unchanged.
            if (v is TextInputEditText) {
                v.setText(v.text.toString().trimLeadingZeros())
            }
        }
    }
}

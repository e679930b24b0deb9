/*
 * A button with three states that draws its own box drawable, taken from the android:button
 * attribute, positioned by the view's gravity. Setting the state refreshes the drawable state,
 * which merges state_partial or state_checked, and then notifies the listener. The state survives
 * instance save and restore by its enum name. Drawable callbacks go to both the superclass and the
 * drawable helper.
 */
package com.melsanor.apputils.appcompat.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.SoundEffectConstants
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import com.melsanor.apputils.appcompat.R

/**
 * Styling comes from the theme attribute by default, with Widget_AppUtils_CheckBox_TriState as the
 * fallback style.
 */
class TriStateCheckBox @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.bonTriStateCheckboxStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Each drawable-callback override below forwards to this helper as well as to super, so the
     * box drawable animates and changes state like a built-in drawable.
     */
    private val drawableHelper = DrawableContainerHelper(this)

    private val buttonDrawable: Drawable

    /**
     * Guards against re-entry: if the listener sets state again, the field and drawables update,
     * but no nested callback fires.
     */
    private var isBroadcasting: Boolean = false

    var onStateChangeListener: OnStateChangedListener? = null
    var state: State = State.UNCHECKED
        set(value) {
            // Assigning the current value is a no-op, with no refresh and no callback.
            if (field == value) return
            field = value
            refreshDrawableState()
            if (isBroadcasting) {
                return
            }
            isBroadcasting = true
            onStateChangeListener?.onStateChanged(this, value)
            isBroadcasting = false
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TriStateCheckBox, defStyleAttr, R.style.Widget_AppUtils_CheckBox_TriState)
        // A missing resource, where the id falls back to 0, or a failed load throws, so
        // construction fails.
        buttonDrawable = AppCompatResources.getDrawable(context, a.getResourceId(R.styleable.TriStateCheckBox_android_button, 0))
                ?: throw IllegalArgumentException("Required value was null.")
        a.recycle()

        // The view is never measured smaller than the box's intrinsic size.
        minHeight = buttonDrawable.intrinsicHeight
        minWidth = buttonDrawable.intrinsicWidth

        // Drawing is left to onDraw, which positions and draws the box itself.
        drawableHelper.registerDrawable(buttonDrawable, drawAutomatically = false)
        isClickable = true
    }

    override fun performClick(): Boolean {
        // The state changes before super runs, so click listeners already see the new state.
        toggle()

        val handled = super.performClick()
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK)
        }

        return handled
    }

    fun toggle() {
        // UNCHECKED and PARTIAL both go to CHECKED, and CHECKED goes to UNCHECKED, so clicking
        // never reaches PARTIAL; only code can set it.
        state = state.nextState
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one slot for the single extra state merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        return when (state) {
            State.PARTIAL -> mergeDrawableStates(drawableState, STATE_PARTIAL)
            State.CHECKED -> mergeDrawableStates(drawableState, STATE_CHECKED)
            else -> drawableState
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || drawableHelper.verifyDrawable(who)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        drawableHelper.drawableStateChanged()
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        drawableHelper.jumpDrawablesToCurrentState()
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        drawableHelper.drawableHotspotChanged(x, y)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        drawableHelper.setVisible(isVisible, restart = false)
    }

    override fun onDraw(canvas: Canvas) {
        // Example: with height 48, box height 32 and CENTER_VERTICAL, top is 8 and bottom is 40.
        // Horizontal start and end are resolved against the layout direction, and anything other
        // than center or right puts the box at the left edge.
        val verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
        val horizontalGravity = Gravity.getAbsoluteGravity(gravity and Gravity.HORIZONTAL_GRAVITY_MASK, ViewCompat.getLayoutDirection(this@TriStateCheckBox))
        val buttonHeight = buttonDrawable.intrinsicHeight
        val buttonWidth = buttonDrawable.intrinsicWidth

        val top: Int = when (verticalGravity) {
            Gravity.CENTER_VERTICAL -> (height - buttonHeight) / 2
            Gravity.BOTTOM -> height - buttonHeight
            else -> 0
        }
        val bottom = top + buttonHeight
        val left: Int = when (horizontalGravity) {
            Gravity.CENTER_HORIZONTAL -> (width - buttonWidth) / 2
            Gravity.RIGHT -> width - buttonWidth
            else -> 0
        }
        val right = left + buttonWidth

        buttonDrawable.setBounds(left, top, right, bottom)

        // Confines the background's hotspot bounds to the box rectangle.
        background?.setHotspotBoundsCompat(left, top, right, bottom)

        super.onDraw(canvas)

        // The box is drawn after super, on top of text. The offset by scroll cancels the view's
        // scroll translation, so the box stays fixed.
        val scrollX = scrollX.toFloat()
        val scrollY = scrollY.toFloat()
        if (scrollX == 0f && scrollY == 0f) {
            buttonDrawable.draw(canvas)
        } else {
            // Restoring in finally keeps the canvas from staying translated if drawing throws.
            val count = canvas.save()
            canvas.translate(scrollX, scrollY)
            try {
                buttonDrawable.draw(canvas)
            } finally {
                canvas.restoreToCount(count)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The superclass state must not be null here, or this throws.
        return SavedState(super.onSaveInstanceState()!!, state = state)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        // Goes through the setter, so the listener is notified if the restored state differs.
        this.state = ss.state
        requestLayout()
    }

    class SavedState : View.BaseSavedState {

        val state: State

        constructor(superState: Parcelable, state: State)
                : super(superState) {
            this.state = state
        }

        constructor(parcel: Parcel)
                : super(parcel) {
            // Reads the name written by writeToParcel; an unknown name makes valueOf throw.
            state = State.valueOf(parcel.readString()!!)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(state.name)
        }

        override fun toString(): String {
            return "TriStateCheckBox.SavedState{${Integer.toHexString(System.identityHashCode(this))}  state=$state}"
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)

            }

        }

    }

    enum class State {

        UNCHECKED {
            override val nextState: State get() = CHECKED
        },
        PARTIAL {
            override val nextState: State get() = CHECKED
        },
        CHECKED {
            override val nextState: State get() = UNCHECKED
        };

        /**
         * Each constant supplies its own successor for toggle.
         */
        internal abstract val nextState: State

    }

    companion object {
        /**
         * These single-element arrays are merged into the drawable state by onCreateDrawableState.
         */
        private val STATE_PARTIAL = intArrayOf(R.attr.state_partial)
        private val STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }

    interface OnStateChangedListener {

        /**
         * Called after the drawable state refresh, with the new value, and never re-entrantly.
         */
        fun onStateChanged(button: TriStateCheckBox, state: State)

    }

}

/*
 * Builds a full-width message bar whose only child, a TextView, is inflated from a styleable
 * layout and styled from attributes. Its placement is handed to a FloatingSnackButtonBehavior
 * through CoordinatorLayout. All styling is read from one TypedArray in init, which is recycled
 * after the last read. The text accessors all delegate to the inflated TextView.
 */
package com.melsanor.apputils.appcompat.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.TextViewCompat

import com.melsanor.apputils.appcompat.R

/**
 * A floating button making it possible to show the user a message.
 */
public class FloatingSnackButton @JvmOverloads public constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = R.attr.bonFloatingSnackButtonStyle
) : ExpandableFrameLayout(context, attrs, defStyleAttr), CoordinatorLayout.AttachedBehavior {

    /**
     * Assigned once at the end of init, after the TextView has been fully styled.
     */
    val textView: TextView

    init {

        val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.FloatingSnackButton,
                defStyleAttr,
                R.style.Widget_AppUtils_FloatingSnackButton
        )

        val textLayoutId = a.getResourceId(R.styleable.FloatingSnackButton_textLayout, R.layout.bon_floating_snack_button_text)
        View.inflate(context, textLayoutId, this)

        // The inflated layout's root must be a TextView, because it is the first child here and
        // the cast throws otherwise.
        val textView = getChildAt(0) as TextView

        val textViewLayoutParams = textView.layoutParams as FrameLayout.LayoutParams
        // Gravity falls back to center when the attribute is absent.
        textViewLayoutParams.gravity = a.getInt(R.styleable.FloatingSnackButton_android_gravity, Gravity.CENTER)

        TextViewCompat.setTextAppearance(
                textView,
                a.getResourceId(R.styleable.FloatingSnackButton_android_textAppearance, R.style.TextAppearance_AppCompat_Button)
        )

        val text = a.getText(R.styleable.FloatingSnackButton_android_text)
        textView.text = text

        a.getColorStateList(R.styleable.FloatingSnackButton_android_textColor)?.also {
            textView.setTextColor(it)
        }

        // Falls back to the size the text appearance already set, so the size only changes when
        // textSize is given explicitly.
        textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(R.styleable.FloatingSnackButton_android_textSize, textView.textSize)
        )

        // -1 marks a missing background. Only the library's default background is replaced by
        // getAttrTintedDrawable with colorAccent, and any other background is not touched here.
        val backgroundRes = a.getResourceId(R.styleable.FloatingSnackButton_android_background, -1)
        if (backgroundRes == R.drawable.bon_bg_floating_snack_button) {
            background = context.getAttrTintedDrawable(backgroundRes, R.attr.colorAccent)
        }

        a.recycle()

        this.textView = textView
    }

    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        // Uses the no-argument behavior constructor, so its margins and threshold are filled from
        // 16dp resource defaults on the first layoutDependsOn call.
        return FloatingSnackButtonBehavior<FloatingSnackButton>()
    }

    public fun setText(@StringRes resId: Int) {
        textView.setText(resId)
    }

    public fun setText(text: CharSequence?) {
        textView.text = text
    }

    public fun getText(): CharSequence {
        return textView.text
    }

}

@file:JvmName("Views")

package com.melsanor.apputils.common.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.FloatProperty
import android.util.Property
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.StringRes

import com.melsanor.apputils.common.concurrent.ThreadUtils
import com.melsanor.apputils.common.concurrent.ensureMainThread

/**
 * Comparator that compares two [View]s by their X-location.
 *
 * @see View.getX
 */
val VIEW_X_COMPARATOR = Comparator<View> { o1, o2 -> compareValues(o1.x, o2.x) }

/**
 * Comparator that compares two [View]s by their Y-location.
 *
 * @see View.getY
 */
val VIEW_Y_COMPARATOR = Comparator<View> { o1, o2 -> compareValues(o1.y, o2.y) }

/**
 * Comparator that compares two [View]s by their Z-location.
 *
 * @see View.getZ
 */
val VIEW_Z_COMPARATOR = Comparator<View> { o1, o2 -> compareValues(o1.z, o2.z) }

/**
 * Property used to set and get scale of a view.
 *
 * @see getScale
 *
 * @see setScale
 */
val VIEW_PROPERTY_SCALE: Property<View, Float> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    // FloatProperty exists from API 24; using it there lets animators set the value as a primitive
    // float without boxing each frame.
    object : FloatProperty<View>("scale") {

        override fun get(obj: View): Float {
            return obj.scale
        }

        override fun setValue(obj: View, value: Float) {
            obj.scale = value
        }
    }
} else {
    // Below API 24 the generic Property is the only option, so every animated value passes through
    // a boxed Float.
    object : Property<View, Float>(Float::class.java, "scale") {

        override fun get(obj: View): Float {
            return obj.scale
        }

        override fun set(obj: View, value: Float) {
            obj.scale = value
        }
    }
}

/**
 * Extension for `View.getPaddingStart()`
 *
 * @receiver The view with the padding.
 *
 * @return The start padding
 */
inline var View.paddingStartCompat: Int
    inline get() = paddingStart
    inline set(paddingStart) {
        // Uses the relative setter so start and end stay layout-direction aware; only the start
        // value changes, and the other three keep their current values.
        setPaddingRelative(paddingStart,
                           paddingTop,
                           paddingEnd,
                           paddingBottom)
    }

/**
 * Extension for `View.getPaddingLeft()`
 *
 * @receiver The view with the padding.
 *
 * @return The left padding
 */
inline var View.paddingLeftCompat: Int
    inline get() = paddingLeft
    inline set(paddingLeft) {
        // Uses the absolute setter, so left and right are fixed and not mirrored for right-to-left
        // layouts.
        setPadding(paddingLeft,
                   paddingTop,
                   paddingRight,
                   paddingBottom)
    }

/**
 * Extension for `View.getPaddingTop()`
 *
 * @receiver The view with the padding.
 *
 * @return The top padding
 */
inline var View.paddingTopCompat: Int
    inline get() = paddingTop
    inline set(paddingTop) {
        // Start and end are passed back unchanged, so changing only the top edge keeps any
        // relative padding.
        setPaddingRelative(paddingStart,
                           paddingTop,
                           paddingEnd,
                           paddingBottom)
    }

/**
 * Extension for `View.getPaddingRight()`
 *
 * @receiver The view with the padding.
 *
 * @return The right padding
 */
inline var View.paddingRightCompat: Int
    inline get() = paddingRight
    inline set(paddingRight) {
        setPadding(paddingLeft,
                   paddingTop,
                   paddingRight,
                   paddingBottom)
    }

/**
 * Extension for `View.getPaddingEnd()`
 *
 * @receiver The view with the padding.
 *
 * @return The end padding
 */
inline var View.paddingEndCompat: Int
    inline get() = paddingEnd
    inline set(paddingEnd) {
        setPaddingRelative(paddingStart,
                           paddingTop,
                           paddingEnd,
                           paddingBottom)
    }

/**
 * Extension for `View.getPaddingBottom()`
 *
 * @receiver The view with the padding.
 *
 * @return The bottom padding
 */
inline var View.paddingBottomCompat: Int
    inline get() = paddingBottom
    inline set(paddingBottom) {
        setPaddingRelative(paddingStart,
                           paddingTop,
                           paddingEnd,
                           paddingBottom)
    }

/**
 * Extension for `View.getScaleX()` and `View.getScaleY()`
 *
 * @receiver The view with the scale.
 *
 * @return The horizontal and vertical scale of the view.
 */
inline var View.scale: Float
    get() = (scaleX + scaleY) / 2
    set(scale) = scale.let { value ->
        scaleX = value
        // Both axes receive the same value; the getter averages them, so after this set it returns
        // exactly this value.
        scaleY = value
    }

/**
 * Extension for [Resources.dp2pxOffset]
 *
 * @receiver The view whose [Resources] are used for the conversion.
 *
 * @param dp Density-independent pixels
 *
 * @return Offset in pixels that best matches the given [dp]
 */
inline fun View.dp2pxOffset(dp: Float): Int = resources.dp2pxOffset(dp)

/**
 * Extension for [Resources.dp2pxSize]
 *
 * @receiver The view whose [Resources] are used for the conversion.
 *
 * @param dp Density-independent pixels
 *
 * @return Size in pixels that best matches the given [dp]
 */
inline fun View.dp2pxSize(dp: Float): Int = resources.dp2pxSize(dp)

/**
 * Extension for [Resources.dp2px]
 *
 * @receiver The view whose [Resources] are used for the conversion.
 *
 * @param dp Density-independent pixels
 *
 * @return Floating point value that best matches the given [dp]
 */
inline fun View.dp2px(dp: Float): Float = resources.dp2px(dp)

/**
 * Extension for [Resources.sp2pxOffset]
 *
 * @receiver The view whose [Resources] are used for the conversion.
 *
 * @param sp Scale-independent pixels
 *
 * @return Offset in pixels that best matches the given [sp]
 */
inline fun View.sp2pxOffset(sp: Float): Int = resources.sp2pxOffset(sp)

/**
 * Extension for [Resources.sp2pxSize]
 *
 * @receiver The view whose [Resources] are used for the conversion.
 *
 * @param sp Scale-independent pixels
 *
 * @return Size in pixels that best matches the given [sp]
 */
inline fun View.sp2pxSize(sp: Float): Int = resources.sp2pxSize(sp)

/**
 * Extension for [Resources.sp2px]
 *
 * @receiver The view whose [Resources] are used for the conversion.
 *
 * @param sp Scale-independent pixels
 *
 * @return Floating point value that best matches the given [sp]
 */
inline fun View.sp2px(sp: Float): Float = resources.sp2px(sp)

/**
 * Extension for [Resources.getString]
 *
 * @receiver The view whose [Resources] are used for the lookup.
 *
 * @param resId The desired resource identifier, as generated by the aapt tool.
 *           This integer encodes the package, type, and resource entry.
 *           The value 0 is an invalid identifier.
 *
 * @return The string data associated with the resource, stripped of styled
 *         text information.
 *
 * @throws NotFoundException Throws NotFoundException if the given ID does not exist.
 */
inline fun View.getString(@StringRes resId: Int): String = resources.getString(resId)

/**
 * Extension for [Resources.getString]
 *
 * @receiver The view whose [Resources] are used for the lookup.
 *
 * @param resId The desired resource identifier, as generated by the aapt tool.
 *
 * @param formatArgs The format arguments that will be used for substitution.
 *
 * @return The string data associated with the resource, formatted and stripped
 *         of styled text information.
 *
 * @throws NotFoundException Throws NotFoundException if the given ID does not exist.
 *
 * @see java.util.Formatter.format
 */
inline fun View.getString(@StringRes resId: Int, vararg formatArgs: Any): String = resources.getString(resId, *formatArgs)

/**
 * Extension for [Resources.getText]
 *
 * @receiver The view whose [Resources] are used for the lookup.
 *
 * @param resId The desired resource identifier, as generated by the aapt tool.
 *
 * @return The string data associated with the resource, including styled
 *         text information.
 *
 * @throws NotFoundException Throws NotFoundException if the given ID does not exist.
 */
inline fun View.getText(@StringRes resId: Int): CharSequence = resources.getText(resId)

/**
 * Extension for Android's hide soft input method
 *
 * @receiver The [View] used to find [InputMethodManager]
 *
 * @return Whether the hide operation was a success
 *
 * @see InputMethodManager.hideSoftInputFromWindow
 */
inline fun View.hideSoftInputMethod(): Boolean {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 requests no special hide behaviour; the result is false if the view has no window
    // token or the input method was not showing.
    return manager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Extension for Android's show soft input method
 *
 * @receiver The [View] used to find [InputMethodManager]
 *
 * @return Whether the show operation was a success
 *
 * @see InputMethodManager.showSoftInput
 */
inline fun View.showSoftInputMethod(): Boolean {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT is a weaker request than SHOW_FORCED, so the system may ignore it, and the
    // return value reports that.
    return manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Extension for setting the background of a view without affecting the padding.
 *
 * @receiver The view with the desired background
 *
 * @param background The background drawable
 *
 * @see View.setBackground
 * @see View.setBackgroundDrawable
 */
inline fun View.setBackgroundWithoutAffectingPadding(background: Drawable?) {
    // Padding is read before the new background is set, because setting a background can replace
    // the padding with the drawable's own padding.
    paddingLeft.let { left ->
        paddingTop.let { top ->
            paddingRight.let { right ->
                paddingBottom.let { bottom ->
                    setBackground(background)
                    // Restores the original left and right values; any start or end padding that
                    // was set is not re-applied as relative padding.
                    setPadding(left, top, right, bottom)
                }
            }
        }
    }
}

/**
 * Extension for removing a view from its parent.
 *
 * @receiver The view to be removed
 *
 * @return `Unit` if the view could be removed, `null` otherwise.
 *
 * @see ViewGroup.removeView
 */
inline fun View.remove() = (parent as? ViewGroup)?.removeView(this)

/**
 * Requests layout on the main thread, deferring the request if a layout pass is currently in progress.
 *
 * @receiver The view that should request layout
 */
fun View.requestLayoutOrPost() {
    // isInLayout and requestLayout must be called on the main thread; this check rejects calls
    // from other threads before either is touched.
    ensureMainThread()
    if (isInLayout) {
        // Calling requestLayout while a layout pass runs can be dropped or trigger a warning, so
        // the request is deferred until the current pass has finished.
        ThreadUtils.defer(Runnable { requestLayout() })
    } else {
        requestLayout()
    }
}

/**
 * Sequence of `this` and all of this [View]'s parents that are views.
 */
fun View.lineage(): Sequence<View> {
    // Mutable cursor captured by the generator; each new call to lineage starts again from this
    // view.
    var view: View? = this
    return generateSequence {
        // Yields the current view, then advances to its parent; the sequence ends when the parent
        // is not a View, such as the view root, because view becomes null.
        view?.also { view = it.parent as? View }
    }
}

/*
 * Kotlin extensions for ViewGroup: a live mutable list of the children, recursive enabling of
 * layout transitions, and inflating a layout into this group. The list reads and writes the
 * ViewGroup directly, so any change made through it shows up at once and no copy of the children
 * is kept.
 */
@file:JvmName("ViewGroups")

package com.melsanor.apputils.common.ui

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach

/**
 * Mutable wrapper for a ViewGroup, exposing the child views as a list.
 */
val ViewGroup.children: MutableList<View>
    get() = object : AbstractMutableList<View>() {
        override val size: Int
            get() = this@children.childCount

        override fun add(index: Int, element: View) {
            this@children.addView(element, index)
        }

        override fun get(index: Int): View = this@children.getChildAt(index)

        override fun removeAt(index: Int): View {
            return get(index).also { this@children.removeViewAt(index) }
        }

        // Replaces by removing and then adding at the same index; the null check turns an
        // out-of-range index into an exception, since getChildAt returns null there.
        override fun set(index: Int, element: View): View {
            val oldView: View = this@children.getChildAt(index)
                ?: throw IndexOutOfBoundsException("$index > $size")
            removeAt(index)
            add(index, element)
            return oldView
        }
    }


/**
 * Automatically makes sure both this and any children with ViewGroups have the transition enabled.
 */
fun ViewGroup.enableLayoutTransitions(transition: LayoutTransition? = null) {
    // Without a given transition, builds one with all five transition types enabled.
    val layoutTransition = transition ?: LayoutTransition().apply {
        enableTransitionType(LayoutTransition.CHANGE_APPEARING)
        enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        enableTransitionType(LayoutTransition.APPEARING)
        enableTransitionType(LayoutTransition.DISAPPEARING)
        enableTransitionType(LayoutTransition.CHANGING)
    }
    this.layoutTransition = layoutTransition
    forEach {
        if (it is ViewGroup) {
            // Each nested ViewGroup gets the result of copy() rather than this instance, one per
            // group, recursing down the whole tree.
            it.enableLayoutTransitions(layoutTransition.copy())
        }
    }
}


/**
 * Inflates a layout view and optionally adds it to this ViewGroup.
 */
fun ViewGroup.inflate(id: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context)
        .inflate(id, this, false)
        .also { if (attachToRoot) addView(it) }

@Deprecated(
    message = "Use .forEach",
    replaceWith = ReplaceWith("forEach(lambda)", imports = arrayOf("androidx.core.view.forEach")),
    level = DeprecationLevel.ERROR
)
inline fun android.view.ViewGroup.forEachChild(lambda: View.() -> Unit) {
    (0 until childCount).forEach { getChildAt(it).lambda() }
}

/*
 * Switches a CoordinatorLayout child between an expanded state (full width, flush with the bottom)
 * and a collapsed state (inset by margins), depending on where the lowest content of a
 * RecyclerView or NestedScrollView ends on screen. layoutDependsOn registers one shared scroll
 * listener on each such dependency. Scrolls, dependency changes and onLayoutChild all funnel into
 * onDependentViewChanged. That method compares screen positions and, on a state change, animates
 * the new layout params with a ChangeBounds transition. The child's isExpanded flag is cleared at
 * once when collapsing, but set only at transition end when expanding.
 */
package com.melsanor.apputils.appcompat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.forEach
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager

import com.melsanor.apputils.appcompat.R
import com.melsanor.apputils.common.concurrent.ThreadUtils
import com.melsanor.apputils.common.ui.dp2pxOffset
import com.melsanor.apputils.common.ui.requestLayoutOrPost

/**
 * A [CoordinatorLayout.Behavior] for the [FloatingSnackButton]. It sets the child's gravity to
 * `bottom` and its width to `match_parent`, and collapses it with margins when the content of the
 * scrolling dependency ends far enough above the bottom.
 */
public open class FloatingSnackButtonBehavior<V> :
        CoordinatorLayout.Behavior<V> where V : View, V : Expandable {

    init {
        // Checked at construction, so a missing RecyclerView surfaces immediately with a clear
        // message.
        try {
            Class.forName("androidx.recyclerview.widget.RecyclerView")
        } catch (e: ClassNotFoundException) {
            throw ClassNotFoundException("RecyclerView must be on the runtime classpath to use this behavior")
        }
    }

    /**
     * Guards init so the resource defaults are applied only once. The XML constructor runs init
     * before reading attributes, so attribute values override those defaults.
     */
    internal var initialized = false
    /**
     * Kept so that init, if it runs after the params were attached, can still apply gravity, width
     * and margins to them.
     */
    private var layoutParams: CoordinatorLayout.LayoutParams? = null

    /**
     * A single instance is shared by every dependency.
     */
    private val scrollListener = ScrollListener()

    /**
     * Scratch buffer reused for every getLocationOnScreen call. Values must be read immediately,
     * since screenBottom overwrites it.
     */
    private val location = IntArray(2)

    private var _transition: Transition? = null
    /**
     * Created on first use and then reused, so a duration set from XML or through expandDuration
     * persists. Scrolling containers are excluded from the bounds animation.
     */
    private val transition: Transition
        get() {
            var value = _transition
            if (value == null) {
                value = ChangeBounds()
                        .setDuration(100L) // default
                        .excludeTarget(RecyclerView::class.java, true)
                        .excludeTarget(ListView::class.java, true)
                        .excludeTarget(NestedScrollView::class.java, true)
                        .addListener(object : TransitionListenerAdapter() {
                            override fun onTransitionEnd(transition: Transition) {
                                super.onTransitionEnd(transition)
                                // Applies the expanded flag only once the bounds animation has
                                // ended. For a collapse the flag was already false, so this writes
                                // the same value again.
                                child?.isExpanded = expanded
                            }
                        })
                _transition = value
            }
            return value
        }

    internal var child: V? = null
    /**
     * Starts expanded. Each newly computed state is compared against it, so layout params change
     * only when the state flips.
     */
    internal var expanded = true

    /**
     * Largest gap in pixels allowed between the content bottom and the top of the collapsed child
     * while still staying expanded.
     */
    public var expandThreshold: Int = 0

    /**
     * Setting requests a layout of the child, but the new margin reaches the layout params only on
     * the next updateLayoutParams call.
     */
    public var collapsedMarginBottom: Int = 0
        set(value) {
            field = value
            child?.requestLayoutOrPost()
        }

    private var collapsedMarginStart: Int = 0
        set(value) {
            field = value
            child?.requestLayoutOrPost()
        }

    public var collapsedMarginEnd: Int = 0
        set(value) {
            field = value
            child?.requestLayoutOrPost()
        }

    /**
     * Used when the behavior is declared in XML. init sets the resource defaults first, and each
     * attribute falls back to the current value.
     */
    public constructor(context: Context, attrs: AttributeSet) : this() {
        init(context)

        val a = context.obtainStyledAttributes(attrs, R.styleable.FloatingSnackButtonBehavior, 0, 0)
        collapsedMarginBottom = a.getDimensionPixelOffset(R.styleable.FloatingSnackButtonBehavior_behavior_collapsedMarginBottom, collapsedMarginBottom)
        collapsedMarginStart = a.getDimensionPixelOffset(R.styleable.FloatingSnackButtonBehavior_behavior_collapsedMarginStart, collapsedMarginStart)
        collapsedMarginEnd = a.getDimensionPixelOffset(R.styleable.FloatingSnackButtonBehavior_behavior_collapsedMarginEnd, collapsedMarginStart)
        expandThreshold = a.getDimensionPixelOffset(R.styleable.FloatingSnackButtonBehavior_behavior_expandThreshold, expandThreshold)
        // Without the attribute, the transition keeps its 100 ms duration.
        transition.setDuration(a.getInt(R.styleable.FloatingSnackButtonBehavior_behavior_expandDuration, transition.duration.toInt()).toLong())
        a.recycle()
    }

    /**
     * Fields stay at zero until layoutDependsOn calls init with the parent's context.
     */
    public constructor()

    private fun init(context: Context) {
        if (initialized) return
        context.resources.apply {
            // All four defaults are 16dp converted to pixel offsets.
            collapsedMarginStart = dp2pxOffset(16f)
            collapsedMarginEnd = dp2pxOffset(16f)
            collapsedMarginBottom = dp2pxOffset(16f)
            expandThreshold = dp2pxOffset(16f)
        }
        initialized = true

        // If params were attached before init ran, they were not updated at that point, so they
        // are updated now.
        layoutParams?.let(this::updateLayoutParams)
    }

    override fun onAttachedToLayoutParams(params: CoordinatorLayout.LayoutParams) {
        super.onAttachedToLayoutParams(params)
        layoutParams = params
        if (initialized) updateLayoutParams(params)
    }

    override fun onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams()
        layoutParams = null
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        init(parent.context)
        // A newly seen child takes on the behavior's current expanded state.
        if (this.child != child) {
            this.child = child
            child.isExpanded = expanded
        }
        when (dependency) {
            is RecyclerView -> {
                // Removing the listener first keeps it from being added twice when layoutDependsOn
                // is called again for the same view.
                dependency.removeOnScrollListener(scrollListener)
                dependency.addOnScrollListener(scrollListener)
                return true
            }
            is NestedScrollView -> {
                // A NestedScrollView holds one such listener, so this replaces any listener it had
                // before.
                dependency.setOnScrollChangeListener(scrollListener)
                return true
            }
        }
        return false
    }

    /**
     * Detaches the shared listener. For a NestedScrollView this clears its listener slot entirely.
     */
    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: V, dependency: View) {
        super.onDependentViewRemoved(parent, child, dependency)

        (dependency as? RecyclerView)?.removeOnScrollListener(scrollListener)
        (dependency as? NestedScrollView)?.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }

    /**
     * Only computes the initial state from each dependency. Returning false leaves the actual
     * placement of the child to CoordinatorLayout.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // Initial layout
        parent.getDependencies(child).forEach { dependency ->
            onDependentViewChanged(parent, child, dependency)
        }
        return false
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {

        // Postpone while the child is being laid out
        if (child.isInLayout) {
            // Changing layout params mid-layout is avoided by handing a retry to
            // ThreadUtils.defer. False is returned because nothing changed yet.
            ThreadUtils.defer { onDependentViewChanged(parent, child, dependency) }
            return false
        }

        parent.getLocationOnScreen(location)
        val parentBottom = parent.run { location[1] + height }
        // parentTop serves as the content bottom when there is no content, which makes the gap as
        // large as possible and usually collapses the child.
        val parentTop = parentBottom - parent.height

        val dependencyBottom = when (dependency) {

            is RecyclerView -> {
                // Picks the laid-out item with the greatest bottom, whatever its adapter position.
                var lowestView: View? = null
                dependency.forEach { itemView ->
                    if (lowestView == null || itemView.bottom > lowestView!!.bottom) {
                        lowestView = itemView
                    }
                }
                lowestView?.screenBottom ?: parentTop
            }

            is NestedScrollView -> {
                if (dependency.childCount == 0) parentTop
                else {
                    var view = dependency.getChildAt(0)

                    // assume that the NestedScrollView only has one view-group child
                    if (view is ViewGroup && view.childCount != 0) {
                        // Descends exactly one level into the first child and takes its lowest
                        // grandchild. A non-group or empty child is measured itself.
                        var lowestView = view.getChildAt(0)
                        for (i in 1 until view.childCount) {
                            val itemView = view.getChildAt(i)
                            if (itemView.bottom > lowestView.bottom) lowestView = itemView
                        }
                        view = lowestView
                    }

                    view.screenBottom
                }
            }

            else -> {
                parentTop
            }
        }

        // Expanded when the gap between content bottom and collapsed child top is within the
        // threshold. Example: parentBottom 2000, child height 100, margin 48, threshold 48. A
        // content bottom of 1850 gives 2 (expanded); a content bottom of 1700 gives 152
        // (collapsed).
        val expanded = parentBottom - child.height - collapsedMarginBottom - dependencyBottom <= expandThreshold
        // No state change means the params are left alone and no transition starts.
        if (expanded == this.expanded) return false
        this.expanded = expanded

        // Started before the params change, so ChangeBounds captures the old bounds.
        TransitionManager.beginDelayedTransition(parent, transition)

        val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
        // Collapsing clears the flag at once, while expanding waits for onTransitionEnd.
        if (!expanded) child.isExpanded = false
        updateLayoutParams(layoutParams)

        return false
    }

    /**
     * Screen y of a view's bottom edge, computed with the shared location buffer.
     */
    private val View.screenBottom: Int
        get() {
            getLocationOnScreen(location)
            return location[1] + height
        }

    private fun updateLayoutParams(lp: CoordinatorLayout.LayoutParams) {
        // Gravity and width are the same in both states; only the margins differ.
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (expanded) {
            lp.marginStart = 0
            lp.marginEnd = 0
            lp.bottomMargin = 0
        } else {
            lp.marginStart = collapsedMarginStart
            lp.marginEnd = collapsedMarginEnd
            lp.bottomMargin = collapsedMarginBottom
        }
        // Resolves the start and end margins for the current layout direction so the new values
        // are used.
        lp.resolveLayoutDirection(lp.layoutDirection)
        child?.requestLayoutOrPost()
    }

    public var expandDuration: Long
        get() = transition.duration
        set(value) {
            // Zero or negative durations throw IllegalArgumentException.
            require(value >= 1) { "expandDuration must be >= 1" }
            transition.setDuration(value)
        }

    /**
     * One object serves both the RecyclerView and the NestedScrollView scroll APIs.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener(), NestedScrollView.OnScrollChangeListener {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The scrolling view must be a direct child of the CoordinatorLayout for this cast.
            // child was set in layoutDependsOn before this listener was registered.
            val parent = recyclerView.parent as CoordinatorLayout
            onDependentViewChanged(parent, child!!, recyclerView)
        }

        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            val parent = v.parent as CoordinatorLayout
            onDependentViewChanged(parent, child!!, v)
        }

    }

}

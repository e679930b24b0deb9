/*
 * Animates RecyclerView item changes by turning each layout event into an info object that records
 * old and new bounds, preparing the view, and queuing it in one pending map per kind.
 * runPendingAnimations drains the maps in a fixed order: removals first, then moves and changes
 * together, then additions. Each animator is stored in runningAnimations keyed by its holder, and
 * a listener reports start and finish back to RecyclerView. Holders implementing
 * AnimatableViewHolder can supply their own preparation and animators, and the create*Info
 * factories let subclasses swap in their own info types. The animate* callbacks must queue work
 * before runPendingAnimations runs it.
 */
package com.melsanor.apputils.recyclerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.apputils.common.collect.ImmutableList
import com.melsanor.apputils.common.collect.toImmutableList
import com.melsanor.apputils.common.ui.endIfStarted

/**
 * Open base animator whose info classes, factories and pending maps are meant to be specialised by
 * subclasses. Each queued holder gets exactly one animator per pass.
 */
open class ViewHolderItemAnimator : RecyclerView.ItemAnimator() {

    /**
     * Keyed by holder, so queuing the same holder twice in one map keeps only the later info. Each
     * map is emptied when runPendingAnimations consumes it.
     */
    protected val pendingRemovals: MutableMap<RecyclerView.ViewHolder, RemoveInfo> = ArrayMap()
    protected val pendingAdditions: MutableMap<RecyclerView.ViewHolder, AddInfo> = ArrayMap()
    protected val pendingMoves: MutableMap<RecyclerView.ViewHolder, MoveInfo> = ArrayMap()
    protected val pendingOutChanges: MutableMap<RecyclerView.ViewHolder, ChangeOutInfo> = ArrayMap()
    protected val pendingInChanges: MutableMap<RecyclerView.ViewHolder, ChangeInInfo> = ArrayMap()
    protected val pendingReuseChanges: MutableMap<RecyclerView.ViewHolder, ChangeReuseInfo> = ArrayMap()

    /**
     * Holds every animator created but not yet finished or ended. Its emptiness feeds isRunning,
     * and endAnimation and endAnimations read it to stop work early.
     */
    protected val runningAnimations = ArrayMap<RecyclerView.ViewHolder, Animator>()

    /**
     * Turns the pending maps into animators with staggered start delays. With remove, move, change
     * and add durations of 120, 250, 250 and 120 ms, removals run 0 to 120, moves and all change
     * kinds run 120 to 370, and additions start at 370. A phase with nothing queued adds no delay.
     */
    override fun runPendingAnimations() {
        // isRunning is also true while animations from earlier passes are still running, so this
        // only skips the work when nothing is pending or running at all.
        if (!isRunning) {
            return
        }

        var duration = 0L
        var animationStartDelay = 0L

        val removeDuration = removeDuration

        // Start removes first
        for (removeInfo in pendingRemovals.values) {
            // AnimatableViewHolder implementations build their own animator, and all other holders
            // use the info's default createAnimator.
            val animator = if (removeInfo.holder is AnimatableViewHolder) {
                val holder = removeInfo.holder as AnimatableViewHolder
                holder.createRemovalAnimator(animationStartDelay, removeDuration, removeInfo)
            } else {
                removeInfo.createAnimator(animationStartDelay, removeDuration)
            }
            // put returns the previous animator for this holder. A holder still in
            // runningAnimations would make check throw IllegalStateException. The animate* methods
            // remove a holder's running animator before queuing it, so this throws only if a
            // holder reaches two different pending maps in one pass.
            val existingAnimator = runningAnimations.put(removeInfo.holder, animator)
            check(existingAnimator == null) { "An animator for $removeInfo already exists" }
        }
        // The finally block empties the map even if the size check throws, so a pass never replays
        // stale entries.
        try {
            if (!pendingRemovals.isEmpty()) {
                duration += removeDuration
            }
        }
        finally {
            pendingRemovals.clear()
        }

        // Start moves after all exit animations are done
        animationStartDelay += duration

        // Moves start after the removal phase, at 0 if nothing was removed or at removeDuration
        // otherwise.
        val moveDuration = moveDuration
        for (moveInfo in pendingMoves.values) {
            val animator = if (moveInfo.holder is AnimatableViewHolder) {
                val holder = moveInfo.holder as AnimatableViewHolder
                holder.createMoveAnimator(animationStartDelay, moveDuration, moveInfo)
            } else {
                moveInfo.createAnimator(animationStartDelay, moveDuration)
            }
            val existingAnimator = runningAnimations.put(moveInfo.holder, animator)
            check(existingAnimator == null) { "An animator for $moveInfo already exists" }
        }

        // duration becomes the end time of the move phase: its start delay, plus moveDuration only
        // when moves were queued.
        duration = animationStartDelay
        try {
            if (!pendingMoves.isEmpty()) {
                duration += moveDuration
            }
        }
        finally {
            pendingMoves.clear()
        }

        // Start in-changes with moves
        val changeDuration = changeDuration
        // In-changes share the move phase's start delay, so a changed item animates alongside
        // items sliding into place.
        for (changeInfo in pendingInChanges.values) {
            val animator = if (changeInfo.holder is AnimatableViewHolder) {
                val holder = changeInfo.holder as AnimatableViewHolder
                holder.createChangeInAnimator(animationStartDelay, changeDuration, changeInfo)
            } else {
                changeInfo.createAnimator(animationStartDelay, changeDuration)
            }
            val existingAnimator = runningAnimations.put(changeInfo.holder, animator)
            check(existingAnimator == null) { "An animator for $changeInfo already exists" }
        }

        // The end time stays at the phase start when no in-changes were queued, so an empty phase
        // cannot push additions later.
        var changeInEnd = animationStartDelay
        try {
            if (!pendingInChanges.isEmpty()) {
                changeInEnd = animationStartDelay + changeDuration
            }
        }
        finally {
            pendingInChanges.clear()
        }

        // Start out-changes with moves
        val changeOutDuration = changeDuration
        // Out-changes use changeDuration as well and start with the moves, so the old holder fades
        // out while the new one fades in.
        for (changeInfo in pendingOutChanges.values) {
            val animator = if (changeInfo.holder is AnimatableViewHolder) {
                val holder = changeInfo.holder as AnimatableViewHolder
                holder.createChangeOutAnimator(animationStartDelay, changeOutDuration, changeInfo)
            } else {
                changeInfo.createAnimator(animationStartDelay, changeOutDuration)
            }
            val existingAnimator = runningAnimations.put(changeInfo.holder, animator)
            check(existingAnimator == null) { "An animator for $changeInfo already exists" }
        }

        var changeOutEnd = animationStartDelay
        try {
            if (!pendingOutChanges.isEmpty()) {
                changeOutEnd = animationStartDelay + changeOutDuration
            }
        }
        finally {
            pendingOutChanges.clear()
        }

        // Start reuse-changes with moves
        val changeReuseDuration = changeDuration
        // Reuse-changes (one holder reused for its own update) also start with the moves and use
        // changeDuration.
        for (changeInfo in pendingReuseChanges.values) {
            val animator = if (changeInfo.holder is AnimatableViewHolder) {
                val holder = changeInfo.holder as AnimatableViewHolder
                holder.createChangeReuseAnimator(animationStartDelay, changeReuseDuration, changeInfo)
            } else {
                changeInfo.createAnimator(animationStartDelay, changeReuseDuration)
            }
            val existingAnimator = runningAnimations.put(changeInfo.holder, animator)
            check(existingAnimator == null) { "An animator for $changeInfo already exists" }
        }

        var changeReuseEnd = animationStartDelay
        try {
            if (!pendingReuseChanges.isEmpty()) {
                changeReuseEnd = animationStartDelay + changeReuseDuration
            }
        }
        finally {
            pendingReuseChanges.clear()
        }

        // Wait for the longest move or change animation
        duration = Math.max(
            duration,
            Math.max(
                changeInEnd,
                Math.max(
                    changeOutEnd,
                    changeReuseEnd
                )
            )
        )

        // Start additions once moves and changes are done
        animationStartDelay = duration

        // Additions start at the latest end among moves and the three change kinds. For example,
        // with moves ending at 370 and no changes, new items begin fading in at 370 ms.
        val addDuration = addDuration
        for (addInfo in pendingAdditions.values) {
            val animator = if (addInfo.holder is AnimatableViewHolder) {
                val holder = addInfo.holder as AnimatableViewHolder
                holder.createAdditionAnimator(animationStartDelay, addDuration, addInfo)
            } else {
                addInfo.createAnimator(animationStartDelay, addDuration)
            }
            val existingAnimator = runningAnimations.put(addInfo.holder, animator)
            check(existingAnimator == null) { "An animator for $addInfo already exists" }
        }
        pendingAdditions.clear()

        // Add listeners to keep track of currently running animations
        for (i in 0 until runningAnimations.size) {
            // ArrayMap supports index access, which avoids allocating an iterator on each pass.
            val holder = runningAnimations.keyAt(i)
            val animator = runningAnimations.valueAt(i)
            // Animators that are already running came from an earlier pass and already have a
            // listener. Skipping them avoids a second listener and a duplicate start or finish
            // dispatch.
            if (animator.isStarted) {
                continue
            }

            // Holder and animator are captured per iteration, so each listener reports for its own
            // holder.
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    this@ViewHolderItemAnimator.dispatchAnimationStarted(holder)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The finish is dispatched only if this exact animator was still registered.
                    // When endAnimation or a newer animate* call has already removed or replaced
                    // it, remove returns null or another animator, and dispatchAnimationFinished
                    // is not sent twice.
                    if (runningAnimations.remove(holder) == animation) {
                        this@ViewHolderItemAnimator.dispatchAnimationFinished(holder)
                    }
                }
            })
            // The delays set by the info or holder decide when each phase actually begins, and all
            // animators are started here together.
            animator.start()

        }
    }

    /**
     * Generic version of one phase of runPendingAnimations: it builds and registers an animator
     * for every info in the map using creator for AnimatableViewHolder holders. It returns the
     * phase end time, which is startDelay when the map is empty and startDelay plus duration
     * otherwise.
     */
    protected inline fun <reified T : AnimationInfo> addAnimators(
        startDelay: Long,
        duration:   Long,
        animationInfos: MutableMap<RecyclerView.ViewHolder, T>,
        creator:        (AnimatableViewHolder, Long, Long, T) -> Animator
    )
        : Long
    {
        // Start pending actions
        for (animationInfo in animationInfos.values) {
            val animator = if (animationInfo.holder is AnimatableViewHolder) {
                val holder = animationInfo.holder as AnimatableViewHolder
                creator(holder, startDelay, duration, animationInfo)
            } else {
                animationInfo.createAnimator(startDelay, duration)
            }
            val existingAnimator = runningAnimations.put(animationInfo.holder, animator)
            check(existingAnimator == null) { "An animator for $animationInfo already exists" }
        }

        try {
            // The finally block clears the map after the return value has been computed, so the
            // empty check still sees the entries.
            return if (animationInfos.isEmpty()) startDelay else startDelay + duration
        }
        finally {
            // Clear all pending actions
            animationInfos.clear()
        }
    }

    /**
     * The holder's entry is removed before the animator is ended, so the end listener's remove
     * returns null. This call then dispatches the finish exactly once. A holder with no running
     * animator gets no dispatch.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val animator = runningAnimations.remove(item)
        if (animator != null) {
            animator.endIfStarted()
            dispatchAnimationFinished(item)
        }
    }

    override fun endAnimations() {
        // Entries are removed one at a time before ending each animator, so end callbacks that
        // touch runningAnimations see it already shrunk and the loop stops only when the map is
        // empty. Pending animations are started first so they are ended at their final values too.
        runPendingAnimations()
        while (!runningAnimations.isEmpty()) {
            val holder = runningAnimations.keyAt(0)
            val animator = runningAnimations.removeAt(0)
            if (animator != null) {
                animator.endIfStarted()
            }
            dispatchAnimationFinished(holder)
        }
    }

    /**
     * Pending work counts as running, so RecyclerView keeps waiting until every queued map has
     * been drained and every started animator has finished.
     */
    override fun isRunning(): Boolean {
        return !pendingRemovals
                .isEmpty()
                || !pendingAdditions
                .isEmpty()
                || !pendingMoves
                .isEmpty()
                || !pendingOutChanges
                .isEmpty()
                || !pendingInChanges
                .isEmpty()
                || !pendingReuseChanges
                .isEmpty()
                || !runningAnimations
                .isEmpty()
    }

    /* ------------------------------------------------------------ */
    // Animation Holders

    open class RemoveInfo(holder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, postLayoutInfo: ItemHolderInfo?)
        : BaseMoveInfo(holder, preLayoutInfo, postLayoutInfo) {

        /**
         * The view's alpha at the moment the removal is recorded.
         */
        val alpha = holder.itemView.alpha

        /**
         * Offsets the view by the difference between the post-layout and pre-layout positions.
         * Returning true always queues a removal.
         */
        override fun prepareForAnimation(): Boolean {
            holder.itemView.apply {
                // Prepare for translation
                translationX = newLeft - oldLeft
                translationY = newTop  - oldTop

                // Prepare for alpha
                alpha = this.alpha
            }
            return true
        }

        /**
         * Fades the view from its current alpha to 0. The translation set during preparation is
         * not animated.
         */
        override fun createAnimator(startDelay: Long, duration: Long): Animator {
            return holder.itemView
                .objectAnimatorAnimatingAlpha(0f)
                .apply { this.duration = duration
                         this.startDelay = startDelay }
        }
    }

    /**
     * Covers items that appear with no earlier position. Its null pre-layout info makes payloads
     * fall back to the post-layout info.
     */
    open class AddInfo(holder: RecyclerView.ViewHolder, override val postLayoutInfo: ItemHolderInfo)
        : AnimationInfo(holder, null, postLayoutInfo) {

        /**
         * Starting at alpha 0 keeps the item invisible until its delayed fade-in begins, which is
         * after the moves and changes.
         */
        override fun prepareForAnimation(): Boolean {
            holder.itemView.alpha = 0f
            return true
        }

        override fun createAnimator(startDelay: Long, duration: Long): Animator {
            return holder.itemView
                .objectAnimatorAnimatingAlpha(1f)
                .apply { this.startDelay = startDelay
                         this.duration = duration }
        }
    }

    /**
     * Also used for off-screen disappearances and persisted items, through prepareForMove.
     */
    open class MoveInfo(holder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, override val postLayoutInfo: ItemHolderInfo)
        : BaseMoveInfo(holder, preLayoutInfo, postLayoutInfo) {

        /**
         * Places the view back at its old spot through a negative translation, so animating the
         * translation to 0 slides it into its new layout position.
         */
        override fun prepareForAnimation(): Boolean {
            val dx = newLeft - oldLeft
            val dy = newTop  - oldTop
            // Returning false here means the caller dispatches an immediate finish and queues
            // nothing. For example, an item kept at the same left and top produces no move
            // animation.
            if (dx == 0f && dy == 0f) {
                return false
            }

            holder.itemView.apply {
                // Each axis is written only when it moved, so an unchanged axis keeps whatever
                // translation it already had.
                if (dx != 0f) translationX = -dx
                if (dy != 0f) translationY = -dy
            }
            return true
        }

        /**
         * Both translations run in one AnimatorSet, so they share a single start delay and
         * duration.
         */
        override fun createAnimator(startDelay: Long, duration: Long): Animator {
            return AnimatorSet()
                .apply {
                    playTogether(holder.itemView.objectAnimatorAnimatingTranslationX(0f),
                                 holder.itemView.objectAnimatorAnimatingTranslationY(0f))
                    this.startDelay = startDelay
                    this.duration   = duration
                }
        }
    }

    /**
     * Uses MoveInfo's slide but lands in pendingReuseChanges, so it runs in the change phase with
     * changeDuration instead of moveDuration.
     */
    open class ChangeReuseInfo(holder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, postLayoutInfo: ItemHolderInfo)
        : MoveInfo(holder, preLayoutInfo, postLayoutInfo) {
    }

    /**
     * Describes the old holder in a change whose old and new items are two separate holders.
     */
    open class ChangeOutInfo(holder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, override val postLayoutInfo: ItemHolderInfo)
        : BaseMoveInfo(holder, preLayoutInfo, postLayoutInfo) {

        /**
         * These values are read from the view when the info is built, and prepareForAnimation
         * writes them back.
         */
        val oldTranslationX = holder.itemView.translationX
        val oldTranslationY = holder.itemView.translationY
        val oldAlpha = holder.itemView.alpha

        /**
         * Restores the captured translation and alpha, so the outgoing view starts from how it
         * looked before the change.
         */
        override fun prepareForAnimation(): Boolean {
            holder.itemView.apply {
                translationX = oldTranslationX.toFloat()
                translationY = oldTranslationY.toFloat()
                alpha        = oldAlpha
            }
            return true
        }

        /**
         * Fades the old view to 0 while returning its translation to 0.
         */
        override fun createAnimator(startDelay: Long, duration: Long): Animator {
            return AnimatorSet()
                .apply {
                    playTogether(holder.itemView.objectAnimatorAnimatingAlpha(0f),
                                 holder.itemView.objectAnimatorAnimatingTranslationX(0f),
                                 holder.itemView.objectAnimatorAnimatingTranslationY(0f))
                    this.duration   = duration
                    this.startDelay = startDelay
                }
        }
    }

    /**
     * Describes the new holder in a two-holder change. It slides and fades in over the spot left
     * by the outgoing view.
     */
    open class ChangeInInfo(holder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, override val postLayoutInfo: ItemHolderInfo)
        : BaseMoveInfo(holder, preLayoutInfo, postLayoutInfo) {

        val oldTranslationX  = holder.itemView.translationX
        val oldTranslationY  = holder.itemView.translationY

        override fun prepareForAnimation(): Boolean {
            // The offset is truncated to whole pixels by toInt. With pre-layout left 0,
            // translation 0 and new left 50, deltaX is 50, so the view starts at translationX -50
            // and alpha 0.
            val deltaX = (newLeft - oldLeft - oldTranslationX).toInt()
            val deltaY = (newTop  - oldTop  - oldTranslationY).toInt()

            holder.itemView.apply {
                translationX = -deltaX.toFloat()
                translationY = -deltaY.toFloat()
                alpha        = 0f
            }
            return true
        }

        /**
         * Fades to alpha 1 while sliding the translation back to 0.
         */
        override fun createAnimator(startDelay: Long, duration: Long): Animator {
            return AnimatorSet()
                .apply {
                    playTogether(holder.itemView.objectAnimatorAnimatingAlpha(1f),
                                 holder.itemView.objectAnimatorAnimatingTranslationX(0f),
                                 holder.itemView.objectAnimatorAnimatingTranslationY(0f))
                    this.duration   = duration
                    this.startDelay = startDelay
                }
        }
    }

    /* ------------------------------------------------------------ */
    // Animation Info Classes

    abstract class AnimationInfo
    /**
     * Base for all per-holder animation records. It pairs the holder with the layout infos and
     * supplies the default preparation and animator that runPendingAnimations uses for holders
     * that are not AnimatableViewHolder.
     */
    protected constructor(val holder: RecyclerView.ViewHolder, open val preLayoutInfo: ItemHolderInfo?, open val postLayoutInfo: ItemHolderInfo?) {

        /* ---------------------------------------- */
        // Properties

        var animator: Animator? = null

        // The map is created on first access of values, so infos that never store anything
        // allocate nothing.
        private var _values: MutableMap<String, Any?>? = null
        val values: MutableMap<String, Any?> get() {
            return _values ?: ArrayMap<String, Any?>().also { _values = it }
        }

        fun containsPayload(payload: Any): Boolean {
            return payloads.contains(payload)
        }

        // Pre-layout payloads are checked first, then post-layout ones. If neither info exists, an
        // empty list is returned.
        val payloads: ImmutableList<Any> get() {
            return this.preLayoutInfo?.payloads ?: this.postLayoutInfo?.payloads ?: ImmutableList.of()
        }

        /* ---------------------------------------- */
        // Methods

        abstract fun prepareForAnimation(): Boolean

        // startDelay and duration are passed in by runPendingAnimations based on the phase this
        // info belongs to.
        abstract fun createAnimator(startDelay: Long, duration: Long): Animator
    }

    /**
     * Computes old and new geometry once, when the info is built, so the view's values at that
     * moment are what prepareForAnimation later uses.
     */
    abstract class BaseMoveInfo(holder: RecyclerView.ViewHolder, override val preLayoutInfo: ItemHolderInfo, postLayoutInfo: ItemHolderInfo?)
        : AnimationInfo(holder, preLayoutInfo, postLayoutInfo) {

        /**
         * The current translation is added so an item caught mid-animation starts from where it is
         * drawn. With pre-layout left 100 and translationX -20, oldLeft is 80.
         */
        val oldLeft    = preLayoutInfo.left + holder.itemView.translationX
        val oldTop     = preLayoutInfo.top  + holder.itemView.translationY
        /**
         * A null post-layout info, as with a removal, falls back to the view's current layout
         * position.
         */
        val newLeft    = (postLayoutInfo?.left ?: holder.itemView.left).toFloat()
        val newTop     = (postLayoutInfo?.top  ?: holder.itemView.top).toFloat()
        val oldWidth   = preLayoutInfo.right - preLayoutInfo.left
        val oldHeight  = preLayoutInfo.bottom - preLayoutInfo.top
        /**
         * Widths and heights follow the same fallback rule as positions. Nothing in the shown code
         * reads them; they are available to subclasses and holders.
         */
        val newWidth   = postLayoutInfo?.run { right - left } ?: holder.itemView.width
        val newHeight  = postLayoutInfo?.run { bottom - top } ?: holder.itemView.height
    }

    /**
     * RecyclerView obtains its holder infos from obtainHolderInfo, so every info reaching the
     * callbacks here is this subclass, and their casts rely on that.
     */
    open class ItemHolderInfo : RecyclerView.ItemAnimator.ItemHolderInfo() {

        private var values: MutableMap<String, Any?>? = null

        /**
         * Filled by recordPreLayoutInformation. Infos created for post-layout keep the empty
         * default.
         */
        var payloads: ImmutableList<Any> = ImmutableList.of()
            internal set

        /**
         * The cast is unchecked because of type erasure, so a wrong T surfaces as a
         * ClassCastException where the caller uses the value. A missing key returns null.
         */
        @Suppress("UNCHECKED_CAST")
        operator fun <T> get(key : String) : T? {
            return values?.get(key) as T?
        }

        /**
         * The map is allocated on the first write, so infos with no extra values allocate nothing.
         */
        operator fun <T> set(key : String, value : T) {
            val values = values ?: ArrayMap<String, Any?>().also { this.values = it }
            values[key] = value
        }
    }

    /**
     * Shorthand builders for ObjectAnimators on common View properties. A single value animates
     * from the property's current value to that value.
     */
    companion object {

        /**
         * Wraps ObjectAnimator.ofFloat with the receiver view as the target.
         */
        fun <V : View> V.objectAnimatorAnimating(property: Property<V, Float>, vararg values: Float): ObjectAnimator {
            return ObjectAnimator.ofFloat<V>(this, property, *values)
        }

        fun <V : View> V.objectAnimatorAnimating(property: Property<V, Int>, vararg values: Int): ObjectAnimator {
            return ObjectAnimator.ofInt(this, property, *values)
        }

        /**
         * The View property constants are declared for View, so each is cast to the receiver's
         * subtype V to satisfy the generic signature.
         */
        fun <V : View> V.objectAnimatorAnimatingAlpha(vararg values: Float): ObjectAnimator {
            return objectAnimatorAnimating(View.ALPHA as Property<V, Float>, *values)
        }

        fun <V : View> V.objectAnimatorAnimatingTranslationX(vararg values: Float): ObjectAnimator {
            return objectAnimatorAnimating(View.TRANSLATION_X as Property<V, Float>, *values)
        }

        fun <V : View> V.objectAnimatorAnimatingTranslationY(vararg values: Float): ObjectAnimator {
            return objectAnimatorAnimating(View.TRANSLATION_Y as Property<V, Float>, *values)
        }

        fun <V : View> V.objectAnimatorAnimatingTranslationZ(vararg values: Float): ObjectAnimator {
            return objectAnimatorAnimating(View.TRANSLATION_Z as Property<V, Float>, *values)
        }

        fun <V : View> V.objectAnimatorAnimatingRotation(vararg values: Float): ObjectAnimator {
            return objectAnimatorAnimating(View.ROTATION as Property<V, Float>, *values)
        }

        fun <V : View> V.objectAnimatorAnimatingRotationX(vararg values: Float): ObjectAnimator {
            return objectAnimatorAnimating(View.ROTATION_X as Property<V, Float>, *values)
        }

        fun <V : View> V.objectAnimatorAnimatingRotationY(vararg values: Float): ObjectAnimator {
            return objectAnimatorAnimating(View.ROTATION_Y as Property<V, Float>, *values)
        }

        fun <V : View> V.objectAnimatorAnimatingScaleX(vararg values: Float): ObjectAnimator {
            return objectAnimatorAnimating(View.SCALE_X as Property<V, Float>, *values)
        }

        fun <V : View> V.objectAnimatorAnimatingScaleY(vararg values: Float): ObjectAnimator {
            return objectAnimatorAnimating(View.SCALE_Y as Property<V, Float>, *values)
        }

        fun <V : View> V.objectAnimatorAnimatingX(vararg values: Float): ObjectAnimator {
            return objectAnimatorAnimating(View.X as Property<V, Float>, *values)
        }

        fun <V : View> V.objectAnimatorAnimatingY(vararg values: Float): ObjectAnimator {
            return objectAnimatorAnimating(View.Y as Property<V, Float>, *values)
        }
    }

    // Overrides

    override fun animateChange(
        oldHolder:      RecyclerView.ViewHolder,
        newHolder:      RecyclerView.ViewHolder,
        preLayoutInfo:  RecyclerView.ItemAnimator.ItemHolderInfo,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    )
        : Boolean
    {
        // When RecyclerView reuses the same holder for its own update (see
        // canReuseUpdatedViewHolder), there is a single reuse animation. Otherwise the new holder
        // animates in and the old one animates out.
        return if (oldHolder == newHolder) {
            val reuseChangeInfo = createChangeReuseInfo(newHolder, preLayoutInfo as ItemHolderInfo, postLayoutInfo as ItemHolderInfo)
            this@ViewHolderItemAnimator.runningAnimations.remove(reuseChangeInfo.holder)?.also { animator ->
                animator.endIfStarted()
            }

            // Same sequence as the generic prepareForAnimation helper: end any running animator,
            // prepare, then queue the info or report an immediate finish.
            val result = if (reuseChangeInfo.holder is AnimatableViewHolder) (reuseChangeInfo.holder as AnimatableViewHolder).prepareForChangeReuse(reuseChangeInfo) else reuseChangeInfo.prepareForAnimation()
            if (result) {
                this@ViewHolderItemAnimator.pendingReuseChanges.put(reuseChangeInfo.holder, reuseChangeInfo)
            } else {
                this@ViewHolderItemAnimator.dispatchAnimationFinished(reuseChangeInfo.holder)
            }
            result
        } else {
            // The in-change is prepared before the out-change. Each holder ends its own earlier
            // animator first so its view starts from final values.
            val changeInInfo = createChangeInInfo(newHolder, preLayoutInfo as ItemHolderInfo, postLayoutInfo as ItemHolderInfo)
            this@ViewHolderItemAnimator.runningAnimations.remove(changeInInfo.holder)?.also { animator ->
                animator.endIfStarted()
            }

            val resultIn = if (changeInInfo.holder is AnimatableViewHolder) (changeInInfo.holder as AnimatableViewHolder).prepareForChangeIn(changeInInfo) else changeInInfo.prepareForAnimation()
            if (resultIn) {
                this@ViewHolderItemAnimator.pendingInChanges.put(changeInInfo.holder, changeInInfo)
            } else {
                this@ViewHolderItemAnimator.dispatchAnimationFinished(changeInInfo.holder)
            }

            // The out-change is built for the old holder but uses the same layout infos as the
            // in-change.
            val changeOutInfo = createChangeOutInfo(oldHolder, preLayoutInfo, postLayoutInfo)
            this@ViewHolderItemAnimator.runningAnimations.remove(changeOutInfo.holder)?.also { animator ->
                animator.endIfStarted()
            }

            val resultOut =  (if (changeOutInfo.holder is AnimatableViewHolder) (changeOutInfo.holder as AnimatableViewHolder).prepareForChangeOut(changeOutInfo) else changeOutInfo.prepareForAnimation())
            if (resultOut) {
                this@ViewHolderItemAnimator.pendingOutChanges.put(changeOutInfo.holder, changeOutInfo)
            } else {
                this@ViewHolderItemAnimator.dispatchAnimationFinished(changeOutInfo.holder)
            }
            // Returns true if either side was queued, which tells RecyclerView that
            // runPendingAnimations has work to do.
            resultIn || resultOut
        }
    }

    /**
     * The create*Info factories let subclasses return specialised info types. Each factory's
     * result decides which prepare and animate code runs.
     */
    protected open fun createChangeInInfo(
        newHolder:      RecyclerView.ViewHolder,
        preLayoutInfo:  ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo
    ): ChangeInInfo {
        return ChangeInInfo(newHolder, preLayoutInfo, postLayoutInfo)
    }

    protected open fun createChangeOutInfo(
        oldHolder:      RecyclerView.ViewHolder,
        preLayoutInfo:  ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo
    ): ChangeOutInfo {
        return ChangeOutInfo(oldHolder, preLayoutInfo, postLayoutInfo)
    }

    protected open fun createChangeReuseInfo(
        holder:         RecyclerView.ViewHolder,
        preLayoutInfo:  ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo
    ): ChangeReuseInfo {
        return ChangeReuseInfo(holder, preLayoutInfo, postLayoutInfo)
    }

    /**
     * Returns this class's ItemHolderInfo so the casts in the record and animate methods succeed.
     */
    override fun obtainHolderInfo(): ItemHolderInfo {
        return ItemHolderInfo()
    }

    /**
     * After the base class fills in the bounds, AnimatableViewHolder holders can store extra
     * values in the same info.
     */
    override fun recordPostLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder): ItemHolderInfo {
        val result = super.recordPostLayoutInformation(state, viewHolder) as ItemHolderInfo
        if (viewHolder is AnimatableViewHolder) {
            viewHolder.recordPostLayoutInformation(result)
        }
        return result
    }

    override fun recordPreLayoutInformation(
        state:        RecyclerView.State,
        viewHolder:   RecyclerView.ViewHolder,
        changeFlags:  Int,
        payloads:     List<Any>
    )
        : ItemHolderInfo
    {
        // The cast holds because the base implementation builds its info through obtainHolderInfo.
        val result = super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads) as ItemHolderInfo
        // Payloads are kept here so AnimationInfo.payloads and containsPayload can read them when
        // the animation is set up.
        result.payloads = payloads.toImmutableList()
        // animateDisappearance reads these flags to tell a real removal apart from an item leaving
        // the screen.
        result.changeFlags = changeFlags
        if (viewHolder is AnimatableViewHolder) {
            viewHolder.recordPreLayoutInformation(result, state)
        }
        return result
    }

    /**
     * An AnimatableViewHolder decides for itself. Other holders are reused only when payloads
     * exist, so a rebind without payloads gets separate old and new holders and an in/out
     * animation.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>): Boolean {
        return (viewHolder as? AnimatableViewHolder)?.canReuseUpdatedViewHolder(payloads) ?: payloads.isNotEmpty()
    }

    /**
     * Shared queue-or-finish step: it ends the holder's running animator, prepares the info
     * (through animationPreparer for AnimatableViewHolder holders), then queues it or reports an
     * immediate finish. The return value tells RecyclerView whether an animation is pending.
     */
    protected inline fun <T : AnimationInfo> prepareForAnimation(
        animationInfo:     T,
        pendingAnimations: MutableMap<RecyclerView.ViewHolder, T>,
        animationPreparer: (AnimatableViewHolder, T) -> Boolean
    )
        : Boolean
    {
        runningAnimations.remove(animationInfo.holder)?.also { animator ->
            animator.endIfStarted()
        }

        val result = if (animationInfo.holder is AnimatableViewHolder) animationPreparer(animationInfo.holder as AnimatableViewHolder, animationInfo) else animationInfo.prepareForAnimation()
        if (result) {
            pendingAnimations.put(animationInfo.holder, animationInfo)
        } else {
            dispatchAnimationFinished(animationInfo.holder)
        }
        return result
    }

    override fun animateAppearance(
        viewHolder:    RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo?,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    )
        : Boolean
    {
        // A known pre-layout position that differs means the item slid in, for example from top
        // -100 to top 20, and it is animated as a move. A missing info or an unchanged position
        // makes it an addition.
        return if (preLayoutInfo != null && (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top)) {
            // Handle view move
            prepareForMove(viewHolder, preLayoutInfo, postLayoutInfo)

        } else {
            // View is new, fade it in
            val addInfo = createAddInfo(viewHolder, postLayoutInfo as ItemHolderInfo)
            // A new animation for a holder replaces any running one, which is ended first so its
            // final values are applied before preparation.
            this@ViewHolderItemAnimator.runningAnimations.remove(addInfo.holder)?.also { animator ->
                animator.endIfStarted()
            }

            val result = if (addInfo.holder is AnimatableViewHolder) (addInfo.holder as AnimatableViewHolder).prepareForAddition(addInfo) else addInfo.prepareForAnimation()
            if (result) {
                this@ViewHolderItemAnimator.pendingAdditions.put(addInfo.holder, addInfo)
            } else {
                this@ViewHolderItemAnimator.dispatchAnimationFinished(addInfo.holder)
            }
            result
        }
    }

    /**
     * Override to attach a subclass of AddInfo carrying extra data for the holder.
     */
    protected open fun createAddInfo(viewHolder: RecyclerView.ViewHolder, postLayoutInfo: ItemHolderInfo): AddInfo {
        return AddInfo(viewHolder, postLayoutInfo)
    }

    /**
     * An item that stays in the adapter is treated as a move. prepareForMove reports an immediate
     * finish when it did not actually change position.
     */
    override fun animatePersistence(
        viewHolder:    RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    )
        : Boolean
    {
        return prepareForMove(viewHolder, preLayoutInfo, postLayoutInfo)
    }

    override fun animateDisappearance(
        viewHolder:    RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo?
    )
        : Boolean
    {
        // Only items not flagged as removed that still have a post-layout position take the move
        // branch. Removed items, or items with no post-layout info, fade out as removals.
        return if ((preLayoutInfo.changeFlags and RecyclerView.ItemAnimator.FLAG_REMOVED) == 0 && postLayoutInfo != null) {
            val itemView = viewHolder.itemView

            // If the item wasn't removed but has a post-layout position, it is getting animated off-screen
            // During this animation the view might disappear from the view hierarchy, so make
            // sure to remember where it ends up on-screen
            itemView.layout(
                postLayoutInfo.left,
                postLayoutInfo.top,
                postLayoutInfo.left + itemView.width,
                postLayoutInfo.top + itemView.height
            )
            prepareForMove(viewHolder, preLayoutInfo, postLayoutInfo)

        } else {
            // postLayoutInfo may be null here, and RemoveInfo then falls back to the view's
            // current position.
            val removeInfo = createRemoveInfo(viewHolder, preLayoutInfo as ItemHolderInfo, postLayoutInfo as ItemHolderInfo?)
            this@ViewHolderItemAnimator.runningAnimations.remove(removeInfo.holder)?.also { animator ->
                animator.endIfStarted()
            }

            val result = if (removeInfo.holder is AnimatableViewHolder) (removeInfo.holder as AnimatableViewHolder).prepareForRemoval(removeInfo) else removeInfo.prepareForAnimation()
            if (result) {
                this@ViewHolderItemAnimator.pendingRemovals.put(removeInfo.holder, removeInfo)
            } else {
                this@ViewHolderItemAnimator.dispatchAnimationFinished(removeInfo.holder)
            }
            result
        }
    }

    /**
     * Shared by appearance, persistence and disappearance. Both infos must be this class's
     * ItemHolderInfo, which obtainHolderInfo ensures.
     */
    protected fun prepareForMove(viewHolder: RecyclerView.ViewHolder, preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo, postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo): Boolean {
        val moveInfo = createMoveInfo(viewHolder, preLayoutInfo as ItemHolderInfo, postLayoutInfo as ItemHolderInfo)
        this@ViewHolderItemAnimator.runningAnimations.remove(moveInfo.holder)?.also { animator ->
            animator.endIfStarted()
        }

        // MoveInfo's own preparation returns false for a zero displacement, so nothing is queued
        // and the finish is dispatched right away.
        val result = if (moveInfo.holder is AnimatableViewHolder) (moveInfo.holder as AnimatableViewHolder).prepareForMove(moveInfo) else moveInfo.prepareForAnimation()
        if (result) {
            this@ViewHolderItemAnimator.pendingMoves.put(moveInfo.holder, moveInfo)
        } else {
            this@ViewHolderItemAnimator.dispatchAnimationFinished(moveInfo.holder)
        }
        return result
    }

    /**
     * Factory for removal infos. Subclasses can override it to return their own RemoveInfo
     * subtype.
     */
    protected open fun createRemoveInfo(viewHolder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, postLayoutInfo: ItemHolderInfo?): RemoveInfo {
        return RemoveInfo(viewHolder, preLayoutInfo, postLayoutInfo)
    }

    protected open fun createMoveInfo(viewHolder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, postLayoutInfo: ItemHolderInfo): MoveInfo {
        return MoveInfo(viewHolder, preLayoutInfo, postLayoutInfo)
    }
}

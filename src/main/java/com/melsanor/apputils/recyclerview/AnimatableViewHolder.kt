package com.melsanor.apputils.recyclerview

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo

/**
 * Hooks an item animator calls on a view holder. Each prepareFor method returns whether it has
 * already invoked prepareForAnimation on the info object; returning false leaves the default
 * preparation in place. Each create method returns the animator to run. The defaults in this
 * interface simply hand every step to the corresponding info object.
 */
interface AnimatableViewHolder {

    /**
     * Whether a view holder with updated bindings can be reused. A view holder can not be reused
     * if `payloads.isEmpty()` is `true`.
     *
     * @param payloads List of payload objects. This may contain `null`s
     * @return `true` if a view holder can be reused with updated bindings or `false` if a
     * completely new view holder is to be used instead
     */
    fun canReuseUpdatedViewHolder(payloads: List<Any?>): Boolean =
        payloads.isNotEmpty()

    /**
     * Prepares this holder's view for an addition animation.
     *
     * @return `true` if the implementation has invoked [AddInfo.prepareForAnimation], or `false`
     * to indicate that the addition will be animated according to the default implementation
     */
    fun prepareForAddition(addInfo: ViewHolderItemAnimator.AddInfo): Boolean =
        addInfo.prepareForAnimation()

    /**
     * Prepares this holder's view for a move animation.
     *
     * @return `true` if the implementation has invoked [MoveInfo.prepareForAnimation], or `false`
     * to indicate that the move will be animated according to the default implementation
     */
    fun prepareForMove(moveInfo: ViewHolderItemAnimator.MoveInfo): Boolean =
        moveInfo.prepareForAnimation()

    /**
     * Prepares this holder's view for a change animation that reuses both the old and the new view
     * holder.
     *
     * @return `true` if the implementation has invoked [ChangeReuseInfo.prepareForAnimation], or
     * `false` to indicate that the change will be animated according to the default implementation
     */
    fun prepareForChangeReuse(changeInfo: ViewHolderItemAnimator.ChangeReuseInfo): Boolean =
        changeInfo.prepareForAnimation()

    /**
     * Prepares this holder's view for the new part of a change animation that reuses both the old
     * and the new view holder.
     *
     * @return `true` if the implementation has invoked [ChangeInInfo.prepareForAnimation], or
     * `false` to indicate that the change will be animated according to the default implementation
     */
    fun prepareForChangeIn(changeInfo: ViewHolderItemAnimator.ChangeInInfo): Boolean =
        changeInfo.prepareForAnimation()

    /**
     * Prepares this holder's view for the old part of a change animation that reuses both the old
     * and the new view holder.
     *
     * @return `true` if the implementation has invoked [ChangeOutInfo.prepareForAnimation], or
     * `false` to indicate that the change will be animated according to the default implementation
     */
    fun prepareForChangeOut(changeInfo: ViewHolderItemAnimator.ChangeOutInfo): Boolean =
        changeInfo.prepareForAnimation()

    /**
     * Prepares this holder's view for a removal animation.
     *
     * @return `true` if the implementation has invoked [RemoveInfo.prepareForAnimation], or `false`
     * to indicate that the removal will be animated according to the default implementation
     */
    fun prepareForRemoval(removeInfo: ViewHolderItemAnimator.RemoveInfo): Boolean =
        removeInfo.prepareForAnimation()

    /**
     * Creates an animator for this holder's view for an addition.
     */
    fun createAdditionAnimator(
        startDelay: Long,
        duration: Long,
        addInfo: ViewHolderItemAnimator.AddInfo,
    ): Animator = addInfo.createAnimator(startDelay = startDelay, duration = duration)

    /**
     * Creates an animator for this holder's view for a move.
     */
    fun createMoveAnimator(
        startDelay: Long,
        duration: Long,
        moveInfo: ViewHolderItemAnimator.MoveInfo,
    ): Animator = moveInfo.createAnimator(startDelay = startDelay, duration = duration)

    /**
     * Creates an animator for this holder's view for a change, where both the old and the new
     * view holder is reused.
     */
    fun createChangeReuseAnimator(
        startDelay: Long,
        duration: Long,
        changeInfo: ViewHolderItemAnimator.ChangeReuseInfo,
    ): Animator = changeInfo.createAnimator(startDelay = startDelay, duration = duration)

    /**
     * Creates the new part of an animator for this holder's view for a change, where both the old
     * and the new view holder is reused.
     */
    fun createChangeInAnimator(
        startDelay: Long,
        duration: Long,
        changeInfo: ViewHolderItemAnimator.ChangeInInfo,
    ): Animator = changeInfo.createAnimator(startDelay = startDelay, duration = duration)

    /**
     * Creates the old part of an animator for this holder's view for a change, where both the old
     * and the new view holder is reused.
     */
    fun createChangeOutAnimator(
        startDelay: Long,
        duration: Long,
        changeInfo: ViewHolderItemAnimator.ChangeOutInfo,
    ): Animator = changeInfo.createAnimator(startDelay = startDelay, duration = duration)

    /**
     * Creates an animator for this holder's view for a removal.
     */
    fun createRemovalAnimator(
        startDelay: Long,
        duration: Long,
        removeInfo: ViewHolderItemAnimator.RemoveInfo,
    ): Animator = removeInfo.createAnimator(startDelay = startDelay, duration = duration)

    /**
     * Defines the current state of the layout just before pre-layout.
     *
     * This is called before pre-layout happens, before a change that will require animations for
     * this item is made, for example changing adapter's data.
     *
     * @param preLayoutInfo [ItemHolderInfo] that holds layout information for this item before
     * pre-layout phase of the adapter update processing, e.g. before changes are made to the item
     * set.
     * @param state The current state of the RecyclerView which includes some useful data about the
     * view.
     */
    @Suppress("UNUSED_PARAMETER")
    fun recordPreLayoutInformation(
        preLayoutInfo: ItemHolderInfo,
        state: RecyclerView.State
    ) {
    }

    /**
     * Defines the current state of the layout just after post-layout.
     *
     * This is called after post-layout, after a change that will require animations for this item
     * is made, for example changing adapter's data.
     *
     * @param postLayoutInfo [ItemHolderInfo] that holds layout information for this item after
     * post-layout phase of the adapter update processing, e.g. after the changes have been made to
     * the item set.
     */
    @Suppress("UNUSED_PARAMETER")
    fun recordPostLayoutInformation(postLayoutInfo: ItemHolderInfo) {
    }

}

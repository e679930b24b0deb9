package com.melsanor.apputils.recyclerview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import com.melsanor.apputils.common.concurrent.ensureMainThread
import timber.log.Timber
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Convenience for keeping the state of an adapter. This is useful if, for example, an [Adapter]
 * merges data from multiple other data sources and then wants to broadcast change to its
 * observers.
 */
abstract class AdapterState protected constructor() {

    abstract val adapterCount: Int

    /**
     * Whether this adapter state is attached to a recyclerview.
     */
    val isAttached: Boolean
        get() = !observers.isEmpty()

    /**
     * Whether this adapter state contains any items.
     */
    val isEmpty: Boolean
        get() = adapterCount == 0

    /**
     * Logs what notification methods is called for this adapter state.
     */
    open var isDebugEnabled: Boolean = false
        set(value) {
            ensureMainThread()
            field = value
        }

    /**
     * LinkedHashSet keeps observers in registration order, so every notification reaches them in
     * the order they attached, and registering the same observer twice has no effect.
     */
    private val observers: MutableSet<AdapterDataObserver> = LinkedHashSet(1)

    /**
     * Nesting depth of notifyObservers, not a flag: an observer may trigger another notification
     * from inside its callback, and only the outermost call may flush deferred unregistrations.
     */
    private var isNotifying: Int = 0
    private var pendingUnregistrations: MutableList<AdapterDataObserver>? = null

    protected open fun onAttached(context: Context) {}

    protected open fun onDetached() {}

    fun isRegistered(observer: AdapterDataObserver) = observer in observers

    fun registerObserver(context: Context, observer: AdapterDataObserver) {
        ensureMainThread()
        // onAttached fires only on the transition from no observers to one; re-registering an
        // existing observer while attached does not repeat it.
        val wasEmpty = observers.isEmpty()
        observers += observer
        if (wasEmpty) {
            onAttached(context)
        }
    }

    fun unregisterObserver(observer: AdapterDataObserver) {
        ensureMainThread()
        // Removing from observers while forEach iterates it would throw
        // ConcurrentModificationException, so removals made from inside a callback are queued and
        // applied once notifying ends.
        if (isNotifying > 0) {
            if (pendingUnregistrations == null) {
                pendingUnregistrations = ArrayList(1)
            }
            // The same observer can be queued more than once; the extra removals later find
            // nothing to remove and do nothing.
            pendingUnregistrations!! += observer
        } else if (observers.remove(observer) && observers.isEmpty()) {
            onDetached()
        }
    }

    /**
     * Tells all [observers][AdapterDataObserver] that the whole dataset has been replaced.
     * The recyclerview then rebinds views and invalidates prefetched items.
     */
    fun notifyDataSetChanged() {
        ensureMainThread()
        notifyObservers {
            it.onChanged()
        }
        if (isDebugEnabled) {
            Timber.d("notifyDataSetChanged")
        }
    }

    /**
     * Tells all [observers][AdapterDataObserver] that `itemCount` items have been added at the
     * specified position in this adapter state. The item previously at `position` and all items
     * after it in the adapter state are moved by `itemCount`.
     *
     * @param positionStart Index at which the insertion occurred
     * @param itemCount Number of items inserted
     */
    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        ensureMainThread()

        require(positionStart >= 0) { "Position must be >= 0" }
        require(itemCount >= 0) { "Item count must be >= 0" }

        if (isDebugEnabled) {
            Timber.d("notifyItemRangeInserted(%d, %d)", positionStart, itemCount)
        }

        // A zero-length range is logged but never dispatched, so observers never see empty change
        // events.
        if (itemCount == 0) {
            return
        }

        notifyObservers {
            it.onItemRangeInserted(positionStart, itemCount)
        }
    }

    /**
     * Tells all [observers][AdapterDataObserver] that `itemCount` items at the specified position
     * have been updated.
     *
     * @param positionStart Index at which the item updates occurred
     * @param itemCount Number of items updated
     */
    @JvmOverloads
    fun notifyItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any? = null) {
        ensureMainThread()

        require(positionStart >= 0) { "Position must be >= 0" }
        require(itemCount >= 0) { "Item count must be >= 0" }

        if (isDebugEnabled) {
            Timber.d("notifyItemRangeChanged(%d, %d, %s)", positionStart, itemCount, payload)
        }

        if (itemCount == 0) {
            return
        }

        notifyObservers {
            it.onItemRangeChanged(positionStart, itemCount, payload)
        }
    }

    /**
     * Tells all [observers][AdapterDataObserver] that the `itemCount` items previously located
     * at `positionStart` have been removed from this data set. The items previously located at
     * and after `positionStart + itemCount` may now be found at `oldPosition - itemCount`.
     *
     * @param positionStart Previous position of the first item that was removed
     * @param itemCount Number of items removed from the data set
     */
    fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        ensureMainThread()

        require(positionStart >= 0) { "Position must be >= 0" }
        require(itemCount >= 0) { "Item count must be >= 0" }

        if (isDebugEnabled) {
            Timber.d("notifyItemRangeRemoved(%d, %d)", positionStart, itemCount)
        }

        if (itemCount == 0) {
            return
        }

        notifyObservers {
            it.onItemRangeRemoved(positionStart, itemCount)
        }
    }

    /**
     * Tells all [observers][AdapterDataObserver] that the item at `fromPosition` has been moved
     * to `toPosition`.
     *
     * @param fromPosition Previous position of the item.
     * @param toPosition New position of the item.
     */
    fun notifyItemMoved(fromPosition: Int, toPosition: Int) {
        ensureMainThread()

        require(fromPosition >= 0) { "From position must be >= 0" }
        require(toPosition >= 0) { "To position must be >= 0" }
        // A move onto the same position is rejected rather than skipped, unlike the zero-count
        // ranges above.
        require(fromPosition != toPosition) { "To position cannot be the same as from position" }

        if (isDebugEnabled) {
            Timber.d("notifyItemMoved(%d, %d)", fromPosition, toPosition)
        }

        notifyObservers {
            // Always reports a single item; onItemRangeMoved is called with an item count of 1.
            it.onItemRangeMoved(fromPosition, toPosition, 1)
        }
    }

    // Unregistrations requested while notifying are deferred until the outermost notification ends.
    private inline fun notifyObservers(crossinline notifier: (AdapterDataObserver) -> Unit) {
        isNotifying++
        try {
            observers.forEach(notifier)
        } finally {
            isNotifying--
            check(isNotifying >= 0)
            if (isNotifying == 0) {
                pendingUnregistrations?.run {
                    // Cleared before replaying so that unregisterObserver, now running at depth
                    // zero, removes directly instead of queueing the observers again.
                    pendingUnregistrations = null
                    forEach(::unregisterObserver)
                }
            }
        }
    }

}

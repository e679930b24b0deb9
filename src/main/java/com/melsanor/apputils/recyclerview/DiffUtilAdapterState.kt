package com.melsanor.apputils.recyclerview

import android.content.Context
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.melsanor.apputils.common.concurrent.ensureMainThread
import com.melsanor.apputils.common.util.Benchmark
import com.melsanor.apputils.common.util.create
import java.util.ArrayList
import java.util.Collections
import timber.log.Timber

/**
 * Common base class that defines the basic structure and operations for adapter states. This class handles the list
 * of items displayed by the adapter and makes sure changes to it will produce fine grained change notifications.
 *
 * @param T  The item type
 * @see DiffUtilAdapter
 */
public abstract class DiffUtilAdapterState<T> : AdapterState() {
    /**
     * Translates DiffUtil results into the adapter's range notifications; created once and reused
     * for every dispatch.
     */
    private val updateCallback = DiffUtilResultCallback()
    /**
     * Nesting depth of open transactions; updates are dispatched only when it drops back to zero.
     */
    private var transactionCount = 0
    private var items = emptyList<T>()
    /**
     * Rebuilt whenever isDebugEnabled changes so that timing output follows the debug flag.
     */
    private var benchmark = Benchmark.create(javaClass.simpleName, debug = false)

    /**
     * The items previously passed to either [dispatchUpdates] or [setItems].
     */
    open fun getItems() : List<T> = items

    /**
     * Sets the state's items without calculating or dispatching any changes. Note that this should normally not be
     * done, but instead when assigning data from a backing set during initialization. Use one of the [dispatchUpdates]
     * functions during updates.
     *
     * Note that the actual list assigned will be wrapped in a [Collections.unmodifiableList].
     *
     * @see dispatchUpdates()
     */
    open fun setItems(items: List<T>) {
        // The list is wrapped, not copied, so callers must not mutate the passed list afterwards
        // or getItems() will change without notifications.
        this.items = Collections.unmodifiableList(items.warnIfNotRandomAccess())
    }

    /**
     * If the state currently is in a [beginTransaction]-[endTransaction] block
     */
    fun isInTransaction() : Boolean = transactionCount > 0

    override var isDebugEnabled: Boolean = false
        set(value) {
            // Forwards the flag to the base state before keeping a local copy, so both levels
            // agree.
            super.isDebugEnabled = value
            field = value
            benchmark = Benchmark.create(javaClass.simpleName, value)
        }

    override val adapterCount get() = getItems().size

    /**
     * Begins a transaction, indicating that any actions mutating the state should be done in quick succession without
     * any interleaving changes that could cause the state to end up in invalid state. The transactions are reentrant
     * and no updates will be dispatched until all pending transactions are ended.
     *
     * Usage:
     *
     * ```
     * adapterState.beginTransaction()
     * try {
     *     // Do synchronous operations
     * } finally {
     *     adapterState.endTransaction(context)
     * }
     * ```
     *
     * or alternatively:
     *
     * ```
     * adapterState.runInTransaction(context) {
     *     // Do synchronous operations
     * }
     * ```
     */
    fun beginTransaction() {
        // Transaction counting is not synchronized, so it is confined to the main thread.
        ensureMainThread()
        if (isDebugEnabled) {
            Timber.d("Beginning ${if (isInTransaction()) "nested " else ""}transaction")
        }
        transactionCount++
    }

    /**
     * Runs the specified action inside a [beginTransaction]-[endTransaction] pair.
     */
    inline fun runInTransaction(context: Context, block: DiffUtilAdapterState<T>.() -> Unit) {
        beginTransaction()
        try {
            block()
        } finally {
            endTransaction(context)
        }
    }

    /**
     * Ends that last transaction started by [beginTransaction] or [runInTransaction], dispatching any pending changes
     * to the listeners if all transactions have ended.
     */
    fun endTransaction(context: Context) {
        // An unmatched endTransaction fails here instead of letting the counter go negative and
        // suppress dispatching forever.
        check(isInTransaction()) { "No transaction is in progress" }
        transactionCount--
        if (transactionCount == 0) {
            if (isDebugEnabled) Timber.d("Ending transaction")
            // Changes made during the transaction are collapsed into one diff against the items
            // held before it began.
            dispatchUpdates(context, canContainMoves = true)
        } else {
            if (isDebugEnabled) Timber.d("Ending nested transaction")
        }
    }

    @CallSuper
    protected override fun onAttached(context: Context) {
        super.onAttached(context)
        // Items are assigned directly on attach because there is no previous list worth diffing
        // against.
        setItems(createItems(context))
    }

    @CallSuper
    protected override fun onDetached() {
        super.onDetached()
        // Clearing on detach makes the adapter count zero without dispatching removals.
        setItems(emptyList())
    }

    open fun getItem(index: Int): T = getItems()[index]

    /**
     * Gets the state's item at the specified index. This method is provided as a shortcut for calling
     * `getItem(index)`.
     *
     * @see getItems()
     */
    operator fun get(index: Int): T = getItem(index)

    /**
     * Updates the adapter changes determined from the current state relative to the previous one. The newly created
     * state will be assigned to the adapter, and change notifications dispatched. If [beginTransaction] has been called
     * more often than [endTransaction] no updates will be dispatched until all nested transactions have ended.
     *
     * @param context           the host Android context
     * @param canContainMoves   the value to pass to [DiffUtil.calculateDiff]. Set to true if you can provide specific
     * `itemHasMoved()` information or false otherwise.
     */
    @JvmOverloads
    fun dispatchUpdates(
            context: Context,
            canContainMoves: Boolean = true
    ) {
        ensureMainThread()
        // Skipped updates are not lost: endTransaction recomputes the full item list when the
        // outermost transaction ends.
        if (isInTransaction()) {
            if (isDebugEnabled) Timber.d("dispatchUpdates: Is in transaction, skipping updates")
            return
        }
        val benchmark = this.benchmark
        benchmark.start("dispatchUpdates")
        try {
            // Items are rebuilt from scratch on every dispatch; the diff below relies on
            // getItems() still holding the old list.
            val newItems = createItems(context)
            benchmark.split("Created %d items", newItems.size)
            val callback = createCallback(getItems(), newItems)
            // This runs synchronously on the main thread, so its cost grows with list size.
            val result = DiffUtil.calculateDiff(callback, canContainMoves)
            benchmark.split("Calculated diff (%d -> %d)", getItems().size, newItems.size)
            // The new items must be stored before the notifications go out, since observers may
            // query the adapter count and items while handling them.
            setItems(newItems)
            dispatchResult(result)
            benchmark.split("Dispatched updates")
        } finally {
            benchmark.end()
        }
    }

    /**
     * Translates the [DiffUtil.DiffResult] info actual change notifications for the host adapter.
     *
     * This method can be overridden to apply any post-change actions.
     *
     * @see dispatchUpdates()
     */
    open fun dispatchResult(diffResult: DiffUtil.DiffResult) {
        diffResult.dispatchUpdatesTo(updateCallback)
    }

    /**
     * Creates a new list of items by letting [addItems] fill it.
     */
    protected fun createItems(context: Context): List<T> {
        // Presizing with the previous count avoids regrowing when the list size is stable.
        val newItems = ArrayList<T>(estimateAdapterCount())
        addItems(context, newItems)
        return newItems
    }

    /**
     * Will be called by the [createItems] method to estimate the number of items.
     */
    protected open fun estimateAdapterCount() = getItems().size

    /**
     * Will be called by the [createItems] method to add view states to the list in the order that corresponds to
     * the order of the views for the target adapter.
     */
    protected abstract fun addItems(context: Context, output: ArrayList<T>)

    /**
     * Override this function to return a [DiffUtil.Callback] instance that will be used to
     * calculate the changes between the old and new list of items.
     */
    protected abstract fun createCallback(oldList: List<T>, newList: List<T>): DiffUtil.Callback

    /**
     * Maps each DiffUtil update one-to-one onto the adapter's notify methods.
     */
    private inner class DiffUtilResultCallback : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(position, count, payload)
        }
    }
}

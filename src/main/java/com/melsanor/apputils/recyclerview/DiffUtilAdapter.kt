package com.melsanor.apputils.recyclerview

import android.content.Context
import androidx.annotation.MainThread
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.apputils.common.concurrent.ensureMainThread
import com.melsanor.apputils.common.util.Benchmark
import com.melsanor.apputils.common.util.create
import java.util.Collections

/**
 * A [BaseRecyclerViewAdapter] that provides accessors for the underlying data set, as well as utilities to
 * automatically call the appropriate notify methods using `DiffUtil`.
 */
abstract class DiffUtilAdapter<VH : RecyclerView.ViewHolder, T : Any?> protected constructor(context: Context) : BaseRecyclerViewAdapter<VH>(context) {

    /**
     * Always an unmodifiable view of the list passed to setItems, and empty before the first call.
     */
    var items: List<T> = emptyList()
        private set

    private var benchmark = Benchmark.create(this.javaClass.simpleName, false)

    fun getItem(index: Int): T = items[index]

    fun setDebugEnabled(debugEnabled: Boolean) {
        benchmark = Benchmark.create(this.javaClass.simpleName, debugEnabled)
    }

    override fun getItemCount(): Int = items.size

    private fun setItemsInternal(value: List<T>) {
        // Wraps the list without copying it, so a caller who mutates the original list changes the
        // adapter's data without any notify call.
        items = Collections.unmodifiableList(value.warnIfNotRandomAccess())

    }

    /**
     * Calculates the diff between the old list and the new one and updates the adapter accordingly. This method
     * runs on the main thread.
     */
    @MainThread
    @JvmOverloads
    fun setItems(items: List<T>, detectMoves: Boolean = true) {
        // This check happens before the diff, because calculateDiff indexes both lists repeatedly.
        items.warnIfNotRandomAccess()

        ensureMainThread()

        // Calculate the diff and apply it
        val benchmark = benchmark
        benchmark.start("dispatchUpdates")
        try {
            // this.items still holds the old list here, because the new list is stored only inside
            // setItems(items, diffResult).
            val diffResult = DiffUtil.calculateDiff(createCallback(this.items, items), detectMoves)
            benchmark.split("Calculated diff (%d -> %d)", this.items.size, items.size)
            // The new list must be stored before updates are dispatched, since dispatching can
            // immediately query getItemCount and getItem.
            setItems(items, diffResult)
            benchmark.split("Dispatched updates")
        } finally {
            // Ends the benchmark even if the diff callback throws.
            benchmark.end()
        }
    }

    @MainThread
    fun setItems(
        items: List<T>,
        diffResult: DiffUtil.DiffResult?
    ) {
        ensureMainThread()

        setItemsInternal(items)
        // A null diff result falls back to a full notifyDataSetChanged, with no item-level
        // animations.
        if (diffResult == null) {
            notifyDataSetChanged()
        } else {
            diffResult.dispatchUpdatesTo(this)
        }
    }

    abstract fun createCallback(oldList: List<T>, newList: List<T>): DiffUtil.Callback

}

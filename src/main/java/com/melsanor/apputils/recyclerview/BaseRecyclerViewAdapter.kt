package com.melsanor.apputils.recyclerview

import android.content.Context
import android.content.res.Resources
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * Abstract base class for RecyclerView Adapters.
 *
 *
 * We advice against overriding [.onCreateViewHolder] directly in adapters derived from this class.
 * Instead we recommend overriding [.createNewViewHolder]
 * and [.onViewHolderCreated].
 *
 */
abstract class BaseRecyclerViewAdapter<VH : RecyclerView.ViewHolder>(
        @JvmField val context: Context
) : RecyclerView.Adapter<VH>() {

    companion object {

        /**
         * A payload object that represents a request to do a full rebind of an item.
         */
        @JvmField
        @Suppress("ObjectPropertyName")
        val PAYLOAD_REBIND: Any = "payload_rebind"

    }

    /**
     * If true we log calls to [onBindViewHolder] and [onCreateViewHolder].
     */
    private var debugViewHolder: Boolean = false

    @get:JvmName("isAttachedToRecyclerView")
    var isAttachedToRecyclerView: Boolean = false
        private set

    @JvmField
    protected val resources: Resources = context.resources

    @JvmField
    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Maps view IDs to their registered click listeners.
     */
    private val clickListeners = SparseArray<RecyclerViewItemClickListener<VH>?>(5)

    /**
     * Maps view IDs to their registered long click listeners.
     */
    private val longClickListeners = SparseArray<RecyclerViewItemLongClickListener<VH>?>(5)

    /**
     * Runs on every bind, not only at creation, so listeners registered or replaced after a holder
     * was created still reach recycled holders on their next bind.
     */
    private fun setupClickListeners(holder: VH) {
        for (i in 0 until clickListeners.size()) {
            val viewId = clickListeners.keyAt(i)
            val listener = clickListeners.valueAt(i)
            attachClickListener(holder, getClickableViewWithId(holder, viewId), listener)
        }
        for (i in 0 until longClickListeners.size()) {
            val viewId = longClickListeners.keyAt(i)
            val listener = longClickListeners.valueAt(i)
            attachLongClickListener(holder, getLongClickableViewWithId(holder, viewId), listener)
        }
    }

    /**
     * A null view means nothing is attached. A null listener clears the handler and also turns off
     * clickability, because setOnClickListener(null) alone leaves the view clickable.
     */
    protected fun attachClickListener(holder: VH, view: View?, listener: RecyclerViewItemClickListener<in VH>?) {
        view ?: return
        if (listener == null) {
            view.setOnClickListener(null)
            view.isClickable = false
        } else {
            // The lambda captures the holder, not a position, so the listener reads the holder's
            // current state when the click happens.
            view.setOnClickListener { listener.onItemClicked(holder) }
        }
    }

    /**
     * Mirrors attachClickListener for long clicks: a null listener removes the handler and turns
     * off long-clickability.
     */
    private fun attachLongClickListener(holder: VH, view: View?, listener: RecyclerViewItemLongClickListener<in VH>?) {
        view ?: return
        if (listener == null) {
            view.setOnLongClickListener(null)
            view.isLongClickable = false
        } else {
            view.setOnLongClickListener { listener.onItemLongClicked(holder) }
        }
    }

    // NO_ID stands for the view returned by getClickableView / getLongClickableView.
    private fun getClickableViewWithId(holder: VH, id: Int): View? =
            if (id == View.NO_ID) getClickableView(holder) else holder.itemView.findViewById(id)

    /**
     * View.NO_ID is the key for the whole-item listener, resolved through getLongClickableView;
     * any other key is looked up inside itemView and skipped if not found.
     */
    private fun getLongClickableViewWithId(holder: VH, id: Int): View? =
            if (id == View.NO_ID) getLongClickableView(holder) else holder.itemView.findViewById(id)

    /**
     * Which view to use for onClick. Defaults to the whole item.
     */
    open fun getClickableView(holder: VH): View? = holder.itemView

    /**
     * Which view to use for onLongClick. Defaults to the whole item.
     */
    open fun getLongClickableView(holder: VH): View? = holder.itemView

    /**
     * Set a [RecyclerViewItemClickListener] which is triggered for the whole view pressed. If a listener has already been set it's replaced.
     */
    fun setClickListener(viewId: Int, listener: RecyclerViewItemClickListener<in VH>?) {
        // Storing null keeps the key in the array, so the next bind actively clears that view's
        // listener instead of leaving an older one in place.
        clickListeners.put(viewId, listener)
    }

    /**
     * Set a [RecyclerViewItemClickListener] which is triggered for the whole view pressed. If a listener has already been set it's replaced.
     */
    var itemClickListener: RecyclerViewItemClickListener<VH>?
        get() = getClickListener(View.NO_ID)
        set(listener) {
            // The whole-item listener shares the same array as per-view listeners, under the key
            // View.NO_ID.
            setClickListener(View.NO_ID, listener)
        }

    /**
     * Get the [RecyclerViewItemClickListener] set for the whole view if there is any. Otherwise null.
     */
    fun getClickListener(viewId: Int): RecyclerViewItemClickListener<VH>? = clickListeners.get(viewId)

    /**
     * Set a [RecyclerViewItemLongClickListener] which is triggered for the whole view long pressed. If a listener has already been set it's replaced.
     */
    fun setLongClickListener(viewId: Int, listener: RecyclerViewItemLongClickListener<in VH>?) {
        longClickListeners.put(viewId, listener)
    }

    /**
     * Get the [RecyclerViewItemLongClickListener] set for the whole view if there is any. Otherwise null.
     */
    fun getLongClickListener(viewId: Int): RecyclerViewItemLongClickListener<VH>? = longClickListeners.get(viewId)

    /**
     * Set a [RecyclerViewItemLongClickListener] which is triggered for the whole view long pressed. If a listener has already been set it's replaced.
     */
    var itemLongClickListener: RecyclerViewItemLongClickListener<VH>?
        get() = getLongClickListener(View.NO_ID)
        set(listener) {
            setLongClickListener(View.NO_ID, listener)
        }

    fun setDebugViewHolder(debugViewHolder: Boolean) {
        this.debugViewHolder = debugViewHolder
    }

    abstract fun createNewViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * A no-op method is provided here. Please do any additional view
     * configuration in the overridden class instead.
     */
    protected open fun onViewHolderCreated(viewType: Int, holder: VH) {}

    /**
     * Tracks attachment so callers can check isAttachedToRecyclerView; it is reset in
     * onDetachedFromRecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        isAttachedToRecyclerView = true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        isAttachedToRecyclerView = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val viewHolder = createNewViewHolder(parent, viewType)
        if (debugViewHolder) Timber.d("onCreateViewHolder(%s, %d) = %s[%s]", parent, viewType, viewHolder.javaClass.simpleName, viewHolder)
        // Runs after creation and after the debug log, so subclasses configure a fully built
        // holder.
        onViewHolderCreated(viewType, viewHolder)
        return viewHolder
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (debugViewHolder) Timber.d("onBindViewHolder(%s[%s, viewType=%d], %d)", holder.javaClass.simpleName, holder, holder.itemViewType, position)
        // Listeners are attached before binding, and for payload-only binds as well.
        setupClickListeners(holder)
        when {
            // An empty payload list, or any list containing PAYLOAD_REBIND, triggers a full bind.
            // Otherwise only handlePayloads runs, and a full bind is skipped even if other
            // payloads are present.
            payloads.isEmpty() || payloads.contains(PAYLOAD_REBIND) -> onBindViewHolder(holder, position)
            else -> handlePayloads(holder, position, payloads)
        }
    }

    /**
     * Called from [onBindViewHolder(holder, position, payloads)].
     *
     * Override this method instead of [onBindViewHolder(ViewHolder, int, List<Object>)] to properly handle calls from [RecyclerView.Adapter.notifyItemChanged].
     * You can override either method.
     *
     * Any payload will be considered a formatting request unless it is [PAYLOAD_REBIND]
     *
     * Not doing anything in this method equals implementing a no-op formatter for the entire adapter.
     */
    @Suppress("UNUSED_PARAMETER")
    protected open fun handlePayloads(holder: VH, position: Int, payloads: List<Any>) {}

    /**
     * Resets any associated [Recyclable.onRecycled] if viewHolder implements the interface [Recyclable].
     */
    override fun onViewRecycled(holder: VH) {
        // The super call comes first; a holder that implements Recyclable is then reset.
        super.onViewRecycled(holder)
        (holder as? Recyclable)?.onRecycled()
    }

    /**
     * Returns the result of [TransientState.onFailedToRecycle] if holder implements the interface [TransientState].
     */
    override fun onFailedToRecycleView(holder: VH) = (holder as? TransientState)?.onFailedToRecycle() ?: super.onFailedToRecycleView(holder)

}

/*
 * A full-height bottom sheet that lists ItemListDialogItem rows, with a checkmark and a distinct
 * text style on selected items. newInstance packs the items and an optional title into the
 * arguments; onViewCreated unpacks them, sets up the toolbar and builds the RecyclerView. When the
 * list is built, it scrolls to the first selected item. Row taps and dismissal are both forwarded
 * to the optional listener, and the sheet itself does not close on a tap. Creating the dialog also
 * logs a screen event and, as in the info sheet, stretches it to the window height without
 * dimming.
 */
package com.cyritia.app.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.apputils.common.ui.findActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.SecoApplication
import com.cyritia.app.databinding.FragmentItemListDialogBinding

class ItemListBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentItemListDialogBinding

    /**
     * The listener is optional here; with none set, taps and dismissal are silently ignored.
     */
    private var listener: ItemListBottomSheetDialogFragmentClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentItemListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (activity?.application as SecoApplication).component.analytics.logScreenName(ScreenEvent.SelectMarketList)

        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).setOnShowListener(object : DialogInterface.OnShowListener {
                override fun onShow(di: DialogInterface) {
                    // Set the sheet height to the full window height
                    val height = requireContext().findActivity().window.decorView.height
                    view?.apply {
                        val layoutParams = this.layoutParams
                        layoutParams.height = height
                        this.layoutParams = layoutParams
                    }
                }
            })
            // Clearing this flag leaves the screen behind the sheet undimmed.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onItemListBottomSheetDialogDismissed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar and list are built only when the list has no adapter yet, so they are not
        // set up twice on the same binding.
        if (binding.list.adapter == null) {
            // Missing arguments or a missing list give an empty list, so the sheet still opens
            // with no rows.
            val items = arguments?.getParcelableArrayList(ARG_ITEMS) ?: arrayListOf<ItemListDialogItem>()

            initActionBar()
            initRecyclerView(items)
        }
    }

    private fun initActionBar() {
        val actionBarTitle = arguments?.getString(ARG_ACTION_BAR_TITLE)
        if (actionBarTitle != null) {
            binding.title.text = actionBarTitle
            binding.toolbar.setNavigationIcon(R.drawable.ic_x)
            // Tapping the close icon dismisses the sheet, which then reaches onDismiss and the
            // listener.
            binding.toolbar.setNavigationOnClickListener { dismiss() }
        } else {
            binding.toolbar.visibility = View.GONE
        }
    }

    private fun initRecyclerView(items: List<ItemListDialogItem>) {
        binding.list.adapter = ItemAdapter(this, items)
        binding.list.layoutManager = LinearLayoutManager(context)

        // If several items are selected, the first one wins. For example, with items A, B
        // (selected), C, the list scrolls to position 1; with none selected, it stays at the top.
        val selectedItem = items.firstOrNull(ItemListDialogItem::isSelected)
        if (selectedItem != null) {
            val selectedPosition = items.indexOf(selectedItem)

            binding.list.scrollToPosition(selectedPosition)
        }
    }

    fun setListener(listener: ItemListBottomSheetDialogFragmentClickListener) {
        this.listener = listener
    }

    private inner class ItemAdapter(
        val itemListDialogFragment: ItemListBottomSheetDialogFragment,
        private val items: List<ItemListDialogItem>,
    ) : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context), parent)

        /**
         * Both row views are looked up on every bind. Style and checkmark visibility are set in
         * both branches so that recycled rows do not keep an earlier item's selected look.
         */
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = items[position]

            val text: TextView = viewHolder.itemView.findViewById(R.id.text)
            val checkmarkImageView: ImageView = viewHolder.itemView.findViewById(R.id.checkmark)

            text.text = item.name
            text.setTextAppearance(
                if (item.isSelected) {
                    R.style.Widget_Seco_List_Item_Text_Selected
                } else {
                    R.style.Widget_Seco_List_Item_Text_Unselected
                },
            )

            checkmarkImageView.visibility = if (item.isSelected) View.VISIBLE else View.GONE

            // The reported position is the one this row was bound with; whether the sheet closes
            // is left to the listener.
            viewHolder.itemView.setOnClickListener {
                listener?.onItemListBottomSheetDialogItemClicked(itemListDialogFragment, item, position)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    private inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.fragment_item_list_dialog_item, parent, false),
    )

    companion object {

        const val ARG_ITEMS = "items"
        const val ARG_ACTION_BAR_TITLE = "action_bar_title"

        fun newInstance(list: List<ItemListDialogItem>, title: String? = null) =
            ItemListBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    // The items are copied into an ArrayList because the Bundle needs that type
                    // for Parcelable items; a null title hides the toolbar.
                    putParcelableArrayList(ARG_ITEMS, ArrayList(list))
                    putString(ARG_ACTION_BAR_TITLE, title)
                }
            }
    }
}

/*
 * A full-height bottom sheet that shows one message, with an optional toolbar title. It is created
 * through newInstance, which stores the message and title in the arguments Bundle. onViewCreated
 * reads them back to fill the text and decide whether to show the toolbar. onCreateDialog
 * stretches the sheet to the activity's window height when it appears and turns off the background
 * dimming. When the sheet closes, the dismissal is reported to the listener set through
 * setListener.
 */
package com.cyritia.app.ui.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.melsanor.apputils.common.ui.findActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyritia.app.R
import com.cyritia.app.databinding.FragmentInfoBottomSheetDialogBinding

class InfoBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentInfoBottomSheetDialogBinding
    /**
     * Holds the host activity's support action bar, and is set only when a title was supplied.
     */
    private var actionBar: ActionBar? = null

    /**
     * setListener must be called before the sheet is dismissed, or onDismiss reads this unset
     * lateinit and throws.
     */
    private lateinit var listener: InfoBottomSheetDialogFragmentClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentInfoBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        (this as BottomSheetDialog).setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(di: DialogInterface) {
                // Set the sheet height to the full window height
                val height = requireContext().findActivity().window.decorView.height
                // view is the fragment's root from onCreateView; if it is null, nothing is
                // resized.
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

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onInfoBottomSheetDialogDismissed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val message = arguments?.getCharSequence(ARG_MESSAGE)

        initActionBar()
        binding.message.text = message
    }

    /**
     * With a title, the sheet's toolbar becomes the host's support action bar, which requires the
     * activity to be an AppCompatActivity or the cast throws; the action bar's own title is hidden
     * and the title is shown in binding.title instead. Without a title, the toolbar is removed
     * from layout.
     */
    private fun initActionBar() {
        val actionBarTitle = arguments?.getString(ARG_ACTION_BAR_TITLE)
        if (actionBarTitle != null) {
            (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
            actionBar = (activity as AppCompatActivity).supportActionBar
            actionBar?.setDisplayShowTitleEnabled(false)
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setHomeAsUpIndicator(R.drawable.ic_x)

            binding.title.text = actionBarTitle
        } else {
            binding.toolbar.visibility = View.GONE
        }
    }

    fun setListener(listener: InfoBottomSheetDialogFragmentClickListener) {
        this.listener = listener
    }

    companion object {

        const val ARG_MESSAGE = "message"
        const val ARG_ACTION_BAR_TITLE = "action_bar_title"

        /**
         * A null actionBarTitle is stored as null, so initActionBar hides the toolbar.
         */
        fun newInstance(message: CharSequence, actionBarTitle: String? = null) = InfoBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putCharSequence(ARG_MESSAGE, message)
                putString(ARG_ACTION_BAR_TITLE, actionBarTitle)
            }
        }
    }
}

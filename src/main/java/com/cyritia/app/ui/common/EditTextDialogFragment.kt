/*
 * A dialog asking for one line of text, built through newInstance, which stores the title, hint
 * and optional initial text as arguments. onViewCreated reads them into the bound layout, focuses
 * the input and asks for the soft keyboard. Button clicks and dismissal go to a listener that must
 * be set with setListener before a click or dismissal happens, or the lateinit access throws. A
 * positive click with empty input does nothing and the dialog stays open.
 */
package com.cyritia.app.ui.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.cyritia.app.R
import com.cyritia.app.databinding.FragmentEditTextDialogBinding

/**
 * A simple dialog fragment with an EditText and negative/positive buttons.
 *
 */
class EditTextDialogFragment : DialogFragment() {
    /**
     * Kept only in memory, not in the arguments, so it has to be set again on a recreated
     * instance.
     */
    private lateinit var listener: EditTextDialogFragmentClickListener

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_HINT = "hint"
        private const val ARG_INITIAL_VALUE = "initial_value"
        /**
         * A null initialValue is stored as null and later shown as empty text.
         */
        fun newInstance(title: String, hint: String, initialValue: String? = null): EditTextDialogFragment {
            val instance = EditTextDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_HINT, hint)
            args.putString(ARG_INITIAL_VALUE, initialValue)
            instance.arguments = args
            return instance
        }
    }

    private lateinit var binding: FragmentEditTextDialogBinding

    fun setListener(listener: EditTextDialogFragmentClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.WrapEverythingDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEditTextDialogBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    /**
     * Also runs after each button's dismiss(), so the listener gets the dismissed callback after
     * the click callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        listener.onEditTextDialogDismissed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // region Get arguments
        val title = arguments?.getString(ARG_TITLE)
        val hint = arguments?.getString(ARG_HINT)
        val initialValue = arguments?.getString(ARG_INITIAL_VALUE)
        // endregion

        binding.title.text = title
        binding.inputText.hint = hint
        binding.inputText.setText(initialValue ?: "")
        binding.inputText.requestFocus()
        // Asks for the keyboard to show when the dialog window appears, so the focused input can
        // be typed into at once.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        binding.negativeButton.setOnClickListener {
            listener.onEditTextDialogNegativeButtonClick(this@EditTextDialogFragment)
            dismiss()
        }

        binding.positiveButton.setOnClickListener {
            // Only empty text is blocked; whitespace-only input passes through.
            if (binding.inputText.text.isNullOrEmpty()) {
                return@setOnClickListener
            }
            listener.onEditTextDialogPositiveButtonClick(this@EditTextDialogFragment, binding.inputText.text.toString())
            dismiss()
        }
    }
}

/*
 * Lets the user write or edit a note and hands the text back to the screen that opened it.
 * Navigation arguments supply the starting text, the toolbar title and the result key. The
 * keyboard's Done action and the toolbar save item both end in finishWithNote, which posts the
 * text and navigates up. The keyboard is shown once the view is ready and hidden on pause.
 */
package com.cyritia.app.ui.favorites

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.transition.MaterialContainerTransform
import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.databinding.FragmentAddNoteBinding
import com.cyritia.app.ui.common.BaseFragment
import com.cyritia.app.ui.common.hideKeyboard
import com.cyritia.app.ui.common.showKeyboard

class AddNoteFragment : BaseFragment(R.layout.fragment_add_note) {
    override val screenEvent = ScreenEvent.AddNote

    private val args: AddNoteFragmentArgs by navArgs()

    private lateinit var binding: FragmentAddNoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view exists, so the container transform is in place when the
        // fragment enters.
        sharedElementEnterTransition = MaterialContainerTransform()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        binding = FragmentAddNoteBinding.bind(view)
        // Focus goes to the field before showKeyboard runs at the end of this method, so the
        // keyboard has a target.
        binding.noteText.requestFocus()

        if (args.note != null) {
            binding.noteText.setText(args.note)
            // An existing note is fully selected, so typing replaces it. A null note leaves the
            // field empty and shows the hint.
            binding.noteText.selectAll()
        } else {
            binding.noteText.hint = getString(R.string.notes_add_hint_label)
        }

        binding.toolbar.title = args.title

        binding.noteText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                finishWithNote(binding.noteText.text.toString())
                // Returning true consumes Done. Other editor actions return false and get default
                // handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        showKeyboard(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(requireActivity())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_note, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save_note -> {
                // let { true } discards the Unit result so the save item is reported as handled.
                finishWithNote(binding.noteText.text.toString()).let { true }
            }
            else -> false
        }
    }

    private fun finishWithNote(note: String) {
        val bundle = Bundle().apply {
            putString(EXTRA_KEY, note)
        }
        binding.noteText.clearFocus()
        // The caller must listen under the same requestCode and read the text with EXTRA_KEY. An
        // untouched empty field is sent as an empty string.
        setFragmentResult(args.requestCode, bundle)
        findNavController().navigateUp()
    }

    companion object {
        const val EXTRA_KEY = "add_note_key"
    }
}

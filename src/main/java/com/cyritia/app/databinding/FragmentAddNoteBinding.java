/*
 * Binds the fragment_add_note layout: a ConstraintLayout root that doubles as rootLayout, an
 * EditText for the note and a Toolbar. bind() looks up the note text, then takes the root as
 * rootLayout, then looks up the toolbar. It throws a NullPointerException naming the first missing
 * child.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentAddNoteBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText noteText;

  public final ConstraintLayout rootLayout;

  public final Toolbar toolbar;

  private FragmentAddNoteBinding(ConstraintLayout rootView, EditText noteText,
      ConstraintLayout rootLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.noteText = noteText;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAddNoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddNoteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. The parent, if any, only supplies layout params
    // unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddNoteBinding bind(View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    missingId: {
      id = R.id.note_text;
      EditText noteText = (EditText) rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it needs no lookup and cannot be missing. The binding
      // stores the same object in both rootView and rootLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAddNoteBinding((ConstraintLayout) rootView, noteText, rootLayout, toolbar);
    }
    // id here is R.id.note_text or R.id.toolbar, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

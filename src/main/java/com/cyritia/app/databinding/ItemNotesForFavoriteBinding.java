/*
 * Connects the item_notes_for_favorite layout to typed fields: a ConstraintLayout root with a
 * divider view and a note text view. inflate builds the tree and passes it to bind, which looks up
 * divider and then note by ID and throws for the first one missing. itemNotesLayout is not looked
 * up; it is the root view itself.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class ItemNotesForFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemNotesLayout;

  @NonNull
  public final TextView note;

  private ItemNotesForFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout itemNotesLayout, @NonNull TextView note) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemNotesLayout = itemNotesLayout;
    this.note = note;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesForFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesForFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only shapes layout params here.
    View root = inflater.inflate(R.layout.item_notes_for_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesForFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as plain View, so any view type with this ID is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Same object as rootView and getRoot(), taken by cast; it cannot trigger the missing-ID
      // path.
      ConstraintLayout itemNotesLayout = (ConstraintLayout) rootView;

      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      return new ItemNotesForFavoriteBinding((ConstraintLayout) rootView, divider, itemNotesLayout,
          note);
    }
    // id names the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_favorites_remove_item_from_list layout: a ConstraintLayout root with two
 * TextViews, add_note and remove_product, exposed as addNote and removeProduct. It is used through
 * inflate and also nested inside FragmentFavoritesBinding, which passes it the view with id
 * removeFavoriteItemBottomSheetDialog. bind resolves both ids, throws a NullPointerException
 * naming the first missing one, and casts the root to ConstraintLayout, so a built instance holds
 * non-null views.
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

public final class FragmentFavoritesRemoveItemFromListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain TextViews, so any click handling is attached by the caller, not here.
   */
  @NonNull
  public final TextView addNote;

  @NonNull
  public final TextView removeProduct;

  private FragmentFavoritesRemoveItemFromListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNote, @NonNull TextView removeProduct) {
    this.rootView = rootView;
    this.addNote = addNote;
    this.removeProduct = removeProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesRemoveItemFromListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesRemoveItemFromListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites_remove_item_from_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesRemoveItemFromListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_note;
      TextView addNote = rootView.findViewById(id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.remove_product;
      TextView removeProduct = rootView.findViewById(id);
      if (removeProduct == null) {
        break missingId;
      }

      // When nested, rootView is the included view, so this cast requires that view itself to be a
      // ConstraintLayout; otherwise the ClassCastException also ends the outer bind.
      return new FragmentFavoritesRemoveItemFromListBinding((ConstraintLayout) rootView, addNote,
          removeProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

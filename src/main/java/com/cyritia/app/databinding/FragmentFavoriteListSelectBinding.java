/*
 * Binds the fragment_favorite_list_select layout, a ConstraintLayout holding a RecyclerView and a
 * TextView. It is built standalone through inflate or, as FragmentFavoritesBinding.bind shows,
 * from the already inflated view with id selectFavoriteListBottomSheetDialog inside the favorites
 * layout. bind requires both ids and a ConstraintLayout root, and otherwise throws before an
 * instance exists.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentFavoriteListSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomListItem;

  /**
   * No adapter or layout manager is set here; the caller attaches them.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentFavoriteListSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomListItem, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bottomListItem = bottomListItem;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteListSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomListItem;
      TextView bottomListItem = rootView.findViewById(id);
      if (bottomListItem == null) {
        break missingId;
      }

      id = R.id.list;
      // When reached through FragmentFavoritesBinding, this search covers only the nested view's
      // subtree, and a miss here reports list rather than the outer id.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new FragmentFavoriteListSelectBinding((ConstraintLayout) rootView, bottomListItem,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

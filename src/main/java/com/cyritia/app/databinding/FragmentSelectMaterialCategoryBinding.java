/*
 * Gives typed access to the fragment_select_material_category layout: a LinearLayout root with a
 * RecyclerView list, a search area and its icon. A nested TopBarBinding covers the included top
 * bar. inflate builds the tree and forwards its root to bind, which looks up the four ids in
 * order. It throws a NullPointerException naming the first missing one, so a returned binding has
 * every field set.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentSelectMaterialCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView materialGroupList;

  /**
   * The search area is typed as a ConstraintLayout, so the view under R.id.search must be one or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout search;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Created by TopBarBinding.bind from the view under R.id.toolbar; the top bar's own children are
   * reached through it.
   */
  @NonNull
  public final TopBarBinding toolbar;

  private FragmentSelectMaterialCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView materialGroupList, @NonNull ConstraintLayout search,
      @NonNull ImageView searchIcon, @NonNull TopBarBinding toolbar) {
    this.rootView = rootView;
    this.materialGroupList = materialGroupList;
    this.search = search;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMaterialCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMaterialCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; addView attaches afterwards, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_material_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMaterialCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.material_group_list;
      RecyclerView materialGroupList = rootView.findViewById(id);
      if (materialGroupList == null) {
        break missingId;
      }

      id = R.id.search;
      ConstraintLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      // This lookup only confirms the included view exists; its children are resolved by
      // TopBarBinding.bind, and any exception from that call propagates unchanged.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TopBarBinding binding_toolbar = TopBarBinding.bind(toolbar);

      return new FragmentSelectMaterialCategoryBinding((LinearLayout) rootView, materialGroupList,
          search, searchIcon, binding_toolbar);
    }
    // For example, if search_icon is absent, material_group_list and search were found, the
    // toolbar is never searched, and the message ends in id/search_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_material_group_details layout: a LinearLayout root with a
 * close button, a RecyclerView list and a ViewStub for the list header. bind requires all three by
 * id, in that order. inflate inflates the layout before binding it.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentMaterialGroupDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the stub, not the header. ViewStub.inflate removes the stub from the tree and returns
   * the new view, so the header must be taken from that return value; this field still points to
   * the stub.
   */
  @NonNull
  public final ViewStub listHeader;

  private FragmentMaterialGroupDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView list, @NonNull ViewStub listHeader) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.list = list;
    this.listHeader = listHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_material_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialGroupDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Expects the stub still in place, before it has been inflated, since an inflated stub is no
      // longer in the tree.
      id = R.id.listHeader;
      ViewStub listHeader = rootView.findViewById(id);
      if (listHeader == null) {
        break missingId;
      }

      return new FragmentMaterialGroupDetailsBinding((LinearLayout) rootView, closeButton, list,
          listHeader);
    }
    // id is the last value set, the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

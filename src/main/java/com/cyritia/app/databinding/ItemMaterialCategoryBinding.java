/*
 * Connects the item_material_category layout to typed fields: a ConstraintLayout root with two
 * text views, description and icon. inflate builds the tree and hands it to bind, which looks up
 * both by ID and throws for the first one not found. The layout field is the root view itself, so
 * it and getRoot() return the same object.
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

public final class ItemMaterialCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView icon;

  @NonNull
  public final ConstraintLayout layout;

  private ItemMaterialCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView icon, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_material_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // icon is bound as a TextView, so the view with this ID must be a TextView or a subclass;
      // other types fail with ClassCastException at this assignment.
      id = R.id.icon;
      TextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemMaterialCategoryBinding((ConstraintLayout) rootView, description, icon,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

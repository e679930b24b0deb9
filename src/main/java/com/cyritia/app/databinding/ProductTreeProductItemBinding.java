/*
 * Binds the product_tree_product_item layout, exposing its ConstraintLayout root and its children:
 * text, divider, row, image, image card, and a selection badge with its icon. The inflate
 * overloads inflate detached, optionally add the view to the parent, and call bind. bind checks
 * the children one by one, stops at the first missing ID and throws with that ID's resource name.
 * Only a fully resolved set reaches the private constructor.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyritia.app.R;

public final class ProductTreeProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView designation;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView prodImage;

  @NonNull
  public final MaterialCardView prodImageLayout;

  /**
   * Holds the same object as rootView, taken from the root cast and not found by ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout selectionBadge;

  @NonNull
  public final ImageView selectionIcon;

  private ProductTreeProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView designation, @NonNull View divider, @NonNull LinearLayout linearLayout3,
      @NonNull ImageView prodImage, @NonNull MaterialCardView prodImageLayout,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout selectionBadge,
      @NonNull ImageView selectionIcon) {
    this.rootView = rootView;
    this.designation = designation;
    this.divider = divider;
    this.linearLayout3 = linearLayout3;
    this.prodImage = prodImage;
    this.prodImageLayout = prodImageLayout;
    this.root = root;
    this.selectionBadge = selectionBadge;
    this.selectionIcon = selectionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTreeProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTreeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachment waits for the check below; bind
    // therefore receives the layout root and not the parent. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.product_tree_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTreeProductItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and id is updated before each one, so the exception names the
    // first gap. If selectionBadge and selectionIcon are both absent, only selectionBadge is
    // reported.
    missingId: {
      id = R.id.designation;
      TextView designation = rootView.findViewById(id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.prodImage;
      ImageView prodImage = rootView.findViewById(id);
      if (prodImage == null) {
        break missingId;
      }

      id = R.id.prodImageLayout;
      MaterialCardView prodImageLayout = rootView.findViewById(id);
      if (prodImageLayout == null) {
        break missingId;
      }

      // Sits between the lookups because it needs no null check; it fails with ClassCastException,
      // not the missing-ID path, if the root is another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.selectionBadge;
      ConstraintLayout selectionBadge = rootView.findViewById(id);
      if (selectionBadge == null) {
        break missingId;
      }

      id = R.id.selectionIcon;
      ImageView selectionIcon = rootView.findViewById(id);
      if (selectionIcon == null) {
        break missingId;
      }

      return new ProductTreeProductItemBinding((ConstraintLayout) rootView, designation, divider,
          linearLayout3, prodImage, prodImageLayout, root, selectionBadge, selectionIcon);
    }
    // Runs only after a break, since a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the product_tree_list_item layout, whose ConstraintLayout root holds a text, a divider, a
 * card, a row and an image that become public fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds the children in a fixed order and builds the binding only
 * after all five are found; otherwise it throws naming the first one missing.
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

public final class ProductTreeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView designation;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView image;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView prodImage;

  /**
   * Holds the same object as rootView, set by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ProductTreeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView designation, @NonNull View divider, @NonNull MaterialCardView image,
      @NonNull LinearLayout linearLayout3, @NonNull ImageView prodImage,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.designation = designation;
    this.divider = divider;
    this.image = image;
    this.linearLayout3 = linearLayout3;
    this.prodImage = prodImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTreeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTreeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView itself, so the value passed to bind is the
    // layout root; attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_tree_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTreeListItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the return and reaches the throw, with id still
    // holding the ID that failed. If prodImage is absent, the exception names that ID and not the
    // lookups that succeeded.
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

      id = R.id.image;
      MaterialCardView image = rootView.findViewById(id);
      if (image == null) {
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

      // A root cast cannot be missing, so it needs no null check; it fails only if the root is not
      // a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ProductTreeListItemBinding((ConstraintLayout) rootView, designation, divider,
          image, linearLayout3, prodImage, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

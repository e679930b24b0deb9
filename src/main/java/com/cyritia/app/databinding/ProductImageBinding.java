/*
 * Binds the product_image layout, whose ConstraintLayout root contains a MaterialCardView and an
 * ImageView, and exposes both as final fields. inflate builds the view tree and passes its root to
 * bind, while bind alone can wrap a root that was inflated elsewhere. Either way, the two children
 * are found by ID once, and an exception is thrown if either is absent.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyritia.app.R;

public final class ProductImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView prodImageLayout;

  @NonNull
  public final ImageView prodImagePager;

  private ProductImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView prodImageLayout, @NonNull ImageView prodImagePager) {
    this.rootView = rootView;
    this.prodImageLayout = prodImageLayout;
    this.prodImagePager = prodImagePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductImageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // prodImageLayout is checked before prodImagePager, so when both are missing the message names
    // prodImageLayout.
    missingId: {
      id = R.id.prodImageLayout;
      MaterialCardView prodImageLayout = rootView.findViewById(id);
      if (prodImageLayout == null) {
        break missingId;
      }

      id = R.id.prodImagePager;
      ImageView prodImagePager = rootView.findViewById(id);
      if (prodImagePager == null) {
        break missingId;
      }

      // The cast needs the root of the bound view to be a ConstraintLayout.
      return new ProductImageBinding((ConstraintLayout) rootView, prodImageLayout, prodImagePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

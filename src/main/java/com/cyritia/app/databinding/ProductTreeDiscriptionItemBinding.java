/*
 * Wraps the product_tree_discription_item layout, a ConstraintLayout root holding an ImageView
 * named bullet and a TextView named description. inflate produces the view tree and hands its root
 * to bind. bind can also be called on its own; it finds both children by ID and either returns the
 * binding or throws a NullPointerException naming the ID it could not find.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class ProductTreeDiscriptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bullet;

  @NonNull
  public final TextView description;

  private ProductTreeDiscriptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bullet, @NonNull TextView description) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTreeDiscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTreeDiscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters during inflation; it is attached through
    // addView below and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.product_tree_discription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTreeDiscriptionItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // bullet is checked first, so it is the one named in the message when both views are absent.
    missingId: {
      id = R.id.bullet;
      ImageView bullet = rootView.findViewById(id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws a ClassCastException
      // here.
      return new ProductTreeDiscriptionItemBinding((ConstraintLayout) rootView, bullet, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the product_tree_filter_button_item layout, exposing a Button, a TextView, and the
 * ConstraintLayout root itself under the name filterLayout. The inflate overloads end in bind,
 * which finds the Button and TextView by ID and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class ProductTreeFilterButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button filter;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextView text;

  private ProductTreeFilterButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button filter, @NonNull ConstraintLayout filterLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.filter = filter;
    this.filterLayout = filterLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTreeFilterButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTreeFilterButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.product_tree_filter_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTreeFilterButtonItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.filter;
      Button filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      // filterLayout is not looked up by ID; it is the root cast to ConstraintLayout. So
      // filterLayout and getRoot() return the same object, and no missing-view check applies to
      // it.
      ConstraintLayout filterLayout = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast both here and above, and both casts need it to be a ConstraintLayout. If
      // it is not, the cast above fails before the text lookup runs.
      return new ProductTreeFilterButtonItemBinding((ConstraintLayout) rootView, filter,
          filterLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

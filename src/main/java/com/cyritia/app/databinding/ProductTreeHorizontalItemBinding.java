/*
 * Wraps the inflated product_tree_horizontal_item layout, exposing its LinearLayout root and three
 * child views as typed fields. Both inflate overloads end in bind, which looks up each child by ID
 * and then calls the private constructor, so every instance comes from bind.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class ProductTreeHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout materialGroupLayout;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final TextView title;

  private ProductTreeHorizontalItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout materialGroupLayout, @NonNull HorizontalScrollView scroll,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.materialGroupLayout = materialGroupLayout;
    this.scroll = scroll;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTreeHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTreeHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching here would make inflate return the parent,
    // so the view is added separately and bind still gets the layout root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.product_tree_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTreeHorizontalItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so a break leaves the first missing ID in id. If
    // scroll is absent, the message ends with its resource name, such as
    // com.cyritia.app:id/scroll.
    missingId: {
      id = R.id.material_group_layout;
      LinearLayout materialGroupLayout = rootView.findViewById(id);
      if (materialGroupLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout fails here with ClassCastException.
      return new ProductTreeHorizontalItemBinding((LinearLayout) rootView, materialGroupLayout,
          scroll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

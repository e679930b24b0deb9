/*
 * Binds the product_tree_application_item layout, whose LinearLayout root contains two ImageViews,
 * a nested LinearLayout and a TextView, and exposes each as a final field. The binding comes
 * either from inflate, which inflates the layout and passes the root on, or from bind for a root
 * already in hand. bind finds the four children by ID and throws a NullPointerException naming the
 * first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class ProductTreeApplicationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView text;

  private ProductTreeApplicationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkMark, @NonNull ImageView image, @NonNull LinearLayout layout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.image = image;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTreeApplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTreeApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters during inflation; it is attached below
    // through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_tree_application_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTreeApplicationItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The resource ID here is check_mark while the field is checkMark, so renaming the field
      // alone does not change which view is looked up.
      id = R.id.check_mark;
      ImageView checkMark = rootView.findViewById(id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // This layout field is a child found by ID and typed LinearLayout, separate from the
      // LinearLayout root that getRoot returns.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast fails otherwise.
      return new ProductTreeApplicationItemBinding((LinearLayout) rootView, checkMark, image,
          layout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the product_links_item layout, a ConstraintLayout root holding two ImageViews and one
 * TextView, with one final field per child. A row is created either by calling inflate, which
 * inflates the layout and passes the root to bind, or by calling bind directly on an existing
 * root. bind looks up all three children and fails with a NullPointerException naming the first
 * absent ID.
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

public final class ProductLinksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView linksExternalIcon;

  @NonNull
  public final ImageView linksIcon;

  @NonNull
  public final TextView linksText;

  private ProductLinksItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView linksExternalIcon, @NonNull ImageView linksIcon,
      @NonNull TextView linksText) {
    this.rootView = rootView;
    this.linksExternalIcon = linksExternalIcon;
    this.linksIcon = linksIcon;
    this.linksText = linksText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLinksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLinksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided after inflation rather than by the inflater, so the binding is built
    // the same way whether or not the root is added to parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_links_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLinksItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The checks run in the order linksExternalIcon, linksIcon, linksText, and the first null one
    // is the ID reported.
    missingId: {
      id = R.id.linksExternalIcon;
      ImageView linksExternalIcon = rootView.findViewById(id);
      if (linksExternalIcon == null) {
        break missingId;
      }

      id = R.id.linksIcon;
      ImageView linksIcon = rootView.findViewById(id);
      if (linksIcon == null) {
        break missingId;
      }

      id = R.id.linksText;
      TextView linksText = rootView.findViewById(id);
      if (linksText == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ProductLinksItemBinding((ConstraintLayout) rootView, linksExternalIcon, linksIcon,
          linksText);
    }
    // getResourceName converts the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

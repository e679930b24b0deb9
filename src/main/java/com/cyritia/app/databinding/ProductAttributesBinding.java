/*
 * Wraps the product_attributes layout, whose root is a LinearLayout, and holds typed references to
 * its three TextViews and its divider View. Callers either use one of the two inflate overloads,
 * which both end in bind, or call bind on a root that is already inflated. bind finds every child
 * by ID once, so later code reads the final fields instead of repeating the lookups.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class ProductAttributesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attributeDescription;

  @NonNull
  public final TextView attributeName;

  @NonNull
  public final TextView attributeValue;

  @NonNull
  public final View divider;

  private ProductAttributesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attributeDescription, @NonNull TextView attributeName,
      @NonNull TextView attributeValue, @NonNull View divider) {
    this.rootView = rootView;
    this.attributeDescription = attributeDescription;
    this.attributeName = attributeName;
    this.attributeValue = attributeValue;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attachment happens just below, only on request, and attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAttributesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and each break leaves this block at the first view not found,
    // skipping the constructor call below.
    missingId: {
      id = R.id.attributeDescription;
      TextView attributeDescription = rootView.findViewById(id);
      if (attributeDescription == null) {
        break missingId;
      }

      id = R.id.attributeName;
      TextView attributeName = rootView.findViewById(id);
      if (attributeName == null) {
        break missingId;
      }

      id = R.id.attributeValue;
      TextView attributeValue = rootView.findViewById(id);
      if (attributeValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast needs the root of the bound view to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ProductAttributesBinding((LinearLayout) rootView, attributeDescription,
          attributeName, attributeValue, divider);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

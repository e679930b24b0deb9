/*
 * Connects the item_failure_category layout to typed fields: a FrameLayout root with a text view
 * and an image. inflate builds the tree and passes it to bind, which looks up failure_text and
 * icon by ID and throws for the first one not found. The layout field is not looked up; bind takes
 * it from the root view itself.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class ItemFailureCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView failureText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout layout;

  private ItemFailureCategoryBinding(@NonNull FrameLayout rootView, @NonNull TextView failureText,
      @NonNull ImageView icon, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.failureText = failureText;
    this.icon = icon;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFailureCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFailureCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; parent only supplies layout params, and addView below
    // attaches the view when asked.
    View root = inflater.inflate(R.layout.item_failure_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFailureCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.failure_text;
      TextView failureText = rootView.findViewById(id);
      if (failureText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // layout is the root view cast, not a child lookup, so layout and getRoot() return the same
      // object and this step cannot fail with a missing ID.
      FrameLayout layout = (FrameLayout) rootView;

      return new ItemFailureCategoryBinding((FrameLayout) rootView, failureText, icon, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the selection_badge layout, which exposes only its LinearLayout root. bind checks for null
 * and casts, so there are no child lookups.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class SelectionBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SelectionBadgeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any attachment happens through addView below, so root is the badge's own LinearLayout, which
    // bind then casts.
    View root = inflater.inflate(R.layout.selection_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionBadgeBinding bind(@NonNull View rootView) {
    // The message is only "rootView", and the check runs before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new SelectionBadgeBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the utility_item layout: a FrameLayout root with a MaterialCardView, two ImageViews and
 * two TextViews. inflate creates the view tree and hands it to bind, which looks the five children
 * up by ID in a fixed order and builds the binding only when all are present, so every public
 * field is non-null.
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
import com.google.android.material.card.MaterialCardView;

import com.cyritia.app.R;

public final class UtilityItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView accessibilityIcon;

  @NonNull
  public final MaterialCardView button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Private; callers get instances through inflate or bind.
   */
  private UtilityItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView accessibilityIcon,
      @NonNull MaterialCardView button, @NonNull ImageView icon, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accessibilityIcon = accessibilityIcon;
    this.button = button;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the view returned is this item's root; the parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(R.layout.utility_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilityItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from accessibilityIcon to title; the first null leaves its ID in id and jumps
    // past the return, e.g. a missing icon reports icon even if text is missing too.
    missingId: {
      id = R.id.accessibilityIcon;
      ImageView accessibilityIcon = rootView.findViewById(id);
      if (accessibilityIcon == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialCardView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, else ClassCastException.
      return new UtilityItemBinding((FrameLayout) rootView, accessibilityIcon, button, icon, text,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

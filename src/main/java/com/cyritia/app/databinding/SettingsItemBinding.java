/*
 * Binds the settings_item layout: a LinearLayout root with two icons and a label exposed as
 * fields. inflate loads it detached, adds it to the parent when asked and calls bind. bind looks
 * up the three children in order and throws naming the first one missing.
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

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingsExternalIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView settingsLabel;

  private SettingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingsExternalIcon, @NonNull ImageView settingsIcon,
      @NonNull TextView settingsLabel) {
    this.rootView = rootView;
    this.settingsExternalIcon = settingsExternalIcon;
    this.settingsIcon = settingsIcon;
    this.settingsLabel = settingsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflation keeps root as the layout root rather than the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If settingsExternalIcon is absent, the throw names it at
    // once, and the other two views are never looked up.
    missingId: {
      id = R.id.settingsExternalIcon;
      ImageView settingsExternalIcon = rootView.findViewById(id);
      if (settingsExternalIcon == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settingsLabel;
      TextView settingsLabel = rootView.findViewById(id);
      if (settingsLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new SettingsItemBinding((LinearLayout) rootView, settingsExternalIcon, settingsIcon,
          settingsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_tool_card_centered layout, a ConstraintLayout holding a large icon and a title
 * with no small icon. inflate hands the inflated root to bind, which finds both children by ID and
 * throws if either is absent.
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

public final class ViewToolCardCenteredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView largeIcon;

  @NonNull
  public final TextView title;

  private ViewToolCardCenteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView largeIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.largeIcon = largeIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolCardCenteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolCardCenteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds the root afterwards and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_tool_card_centered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolCardCenteredBinding bind(@NonNull View rootView) {
    int id;
    // largeIcon is tried first, so when both views are missing the exception names largeIcon.
    missingId: {
      id = R.id.largeIcon;
      ImageView largeIcon = rootView.findViewById(id);
      if (largeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewToolCardCenteredBinding((ConstraintLayout) rootView, largeIcon, title);
    }
    // getResourceName expands the failing int ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

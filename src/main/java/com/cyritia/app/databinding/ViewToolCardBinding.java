/*
 * Binds the view_tool_card layout: a ConstraintLayout root with a large icon, a small icon and a
 * title TextView. inflate builds the tree and passes it to bind, which either returns a binding
 * with all three children set or throws NullPointerException naming the missing ID.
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

public final class ViewToolCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView largeIcon;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final TextView title;

  private ViewToolCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView largeIcon,
      @NonNull ImageView smallIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.largeIcon = largeIcon;
    this.smallIcon = smallIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is this card rather than parent;
    // attaching happens below on request.
    View root = inflater.inflate(R.layout.view_tool_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolCardBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order largeIcon, smallIcon, title; id keeps the one being searched, which is the
    // ID named in the exception if the block is left early.
    missingId: {
      id = R.id.largeIcon;
      ImageView largeIcon = rootView.findViewById(id);
      if (largeIcon == null) {
        break missingId;
      }

      id = R.id.smallIcon;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewToolCardBinding((ConstraintLayout) rootView, largeIcon, smallIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

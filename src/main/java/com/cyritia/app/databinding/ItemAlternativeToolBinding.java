/*
 * Connects the item_alternative_tool layout to typed fields: a ConstraintLayout root with two text
 * views, one of them named as an icon. inflate builds the tree from the resource and passes it to
 * bind, which looks up alternative_icon and then text, throwing for the first one not found.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class ItemAlternativeToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alternativeIcon;

  @NonNull
  public final TextView text;

  private ItemAlternativeToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alternativeIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.alternativeIcon = alternativeIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root is returned detached.
   */
  @NonNull
  public static ItemAlternativeToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlternativeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alternative_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlternativeToolBinding bind(@NonNull View rootView) {
    // Records the ID under lookup so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.alternative_icon;
      TextView alternativeIcon = rootView.findViewById(id);
      if (alternativeIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so a root carrying one of these IDs would be
      // returned for that field.
      return new ItemAlternativeToolBinding((ConstraintLayout) rootView, alternativeIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recently_searched_item layout: a ConstraintLayout root holding a text and an image
 * button, exposed as fields. inflate loads the layout detached, adds it to the parent only when
 * asked, then passes it to bind. bind finds both children and builds the binding, or throws naming
 * the first one missing.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class RecentlySearchedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recentlySearchedText;

  @NonNull
  public final ImageButton removeSearchButton;

  private RecentlySearchedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recentlySearchedText, @NonNull ImageButton removeSearchButton) {
    this.rootView = rootView;
    this.recentlySearchedText = recentlySearchedText;
    this.removeSearchButton = removeSearchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlySearchedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlySearchedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView below keeps root as the layout root that bind needs. A null parent
    // works only with attachToParent false.
    View root = inflater.inflate(R.layout.recently_searched_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlySearchedItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so at a break it holds the ID that failed. With the text
    // present but removeSearchButton absent, the message names removeSearchButton.
    missingId: {
      id = R.id.recentlySearchedText;
      TextView recentlySearchedText = rootView.findViewById(id);
      if (recentlySearchedText == null) {
        break missingId;
      }

      id = R.id.removeSearchButton;
      ImageButton removeSearchButton = rootView.findViewById(id);
      if (removeSearchButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new RecentlySearchedItemBinding((ConstraintLayout) rootView, recentlySearchedText,
          removeSearchButton);
    }
    // Reached only through a break; a successful pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

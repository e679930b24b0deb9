/*
 * Connects the item_resolution layout to typed fields: a ConstraintLayout root with two text
 * views, resolution and resolution_number. inflate builds the tree and passes it to bind, which
 * looks up both by ID in that order and throws for the first one absent. R.id.resolution is also
 * used by the item_alternative_chip_breaker binding; each bind searches only the tree it is given.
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

public final class ItemResolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resolution;

  @NonNull
  public final TextView resolutionNumber;

  private ItemResolutionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView resolution,
      @NonNull TextView resolutionNumber) {
    this.rootView = rootView;
    this.resolution = resolution;
    this.resolutionNumber = resolutionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static ItemResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResolutionBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so a failure can be reported by name; for example, if
    // only resolution_number is missing, the message names it.
    int id;
    missingId: {
      id = R.id.resolution;
      TextView resolution = rootView.findViewById(id);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.resolution_number;
      TextView resolutionNumber = rootView.findViewById(id);
      if (resolutionNumber == null) {
        break missingId;
      }

      return new ItemResolutionBinding((ConstraintLayout) rootView, resolution, resolutionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

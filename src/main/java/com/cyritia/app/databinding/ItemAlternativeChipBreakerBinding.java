/*
 * Connects the item_alternative_chip_breaker layout to typed fields: a ConstraintLayout root with
 * one text view and one image. inflate builds the tree and passes it to bind, which fetches
 * resolution and then resolution_icon by ID and throws on the first that is absent.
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

public final class ItemAlternativeChipBreakerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resolution;

  @NonNull
  public final ImageView resolutionIcon;

  private ItemAlternativeChipBreakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resolution, @NonNull ImageView resolutionIcon) {
    this.rootView = rootView;
    this.resolution = resolution;
    this.resolutionIcon = resolutionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlternativeChipBreakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false; the root is added to parent only when attachToParent
   * is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemAlternativeChipBreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alternative_chip_breaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlternativeChipBreakerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw.
    missingId: {
      id = R.id.resolution;
      TextView resolution = rootView.findViewById(id);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.resolution_icon;
      ImageView resolutionIcon = rootView.findViewById(id);
      if (resolutionIcon == null) {
        break missingId;
      }

      return new ItemAlternativeChipBreakerBinding((ConstraintLayout) rootView, resolution,
          resolutionIcon);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the message;
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

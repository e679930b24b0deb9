/*
 * Wraps the material_search_info_value_item layout, exposing its ConstraintLayout root, five
 * TextViews and one Guideline as final fields. Both inflate overloads inflate without attaching,
 * optionally add the view to the parent, and then call bind. bind looks the six children up in
 * alphabetical order of their ids. It stops at the first absent child with an exception naming it,
 * or builds the holder when all are present.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class MaterialSearchInfoValueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calibration;

  @NonNull
  public final TextView condition;

  @NonNull
  public final Guideline descriptionGuideline;

  @NonNull
  public final TextView din;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView name;

  /**
   * The argument order in bind must match these parameters one for one, as most of them are
   * TextViews and a swap would still compile.
   */
  private MaterialSearchInfoValueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calibration, @NonNull TextView condition,
      @NonNull Guideline descriptionGuideline, @NonNull TextView din, @NonNull TextView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.calibration = calibration;
    this.condition = condition;
    this.descriptionGuideline = descriptionGuideline;
    this.din = din;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialSearchInfoValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialSearchInfoValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.material_search_info_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialSearchInfoValueItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A missing child breaks out of this block before the return, so the code after it runs only
    // when a lookup fails. Example: if din is absent, id is R.id.din when the block exits, and
    // icon and name go unchecked.
    missingId: {
      id = R.id.calibration;
      TextView calibration = rootView.findViewById(id);
      if (calibration == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = rootView.findViewById(id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.description_guideline;
      Guideline descriptionGuideline = rootView.findViewById(id);
      if (descriptionGuideline == null) {
        break missingId;
      }

      id = R.id.din;
      TextView din = rootView.findViewById(id);
      if (din == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new MaterialSearchInfoValueItemBinding((ConstraintLayout) rootView, calibration,
          condition, descriptionGuideline, din, icon, name);
    }
    // The message names the missing view by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

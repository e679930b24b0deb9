/*
 * Wraps the material_info_header_none layout, exposing its ConstraintLayout root, four TextViews
 * and one Guideline as final fields. Both inflate overloads inflate without attaching, optionally
 * add the view to the parent, and then delegate to bind. bind looks the five children up in a
 * fixed order and stops at the first one missing. So a successful return means every field is
 * non-null.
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

public final class MaterialInfoHeaderNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline descriptionGuideline;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView refMaterial;

  @NonNull
  public final TextView valueEnd;

  private MaterialInfoHeaderNoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline descriptionGuideline,
      @NonNull TextView icon, @NonNull TextView refMaterial, @NonNull TextView valueEnd) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionGuideline = descriptionGuideline;
    this.icon = icon;
    this.refMaterial = refMaterial;
    this.valueEnd = valueEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialInfoHeaderNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialInfoHeaderNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the control of attachToParent; when that flag is true,
    // parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.material_info_header_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialInfoHeaderNoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of the labelled block bypasses the return and lands on the exception code. With
    // description present but description_guideline absent, id ends as R.id.description_guideline,
    // and the three later lookups do not run.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_guideline;
      Guideline descriptionGuideline = rootView.findViewById(id);
      if (descriptionGuideline == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ref_material;
      TextView refMaterial = rootView.findViewById(id);
      if (refMaterial == null) {
        break missingId;
      }

      id = R.id.value_end;
      TextView valueEnd = rootView.findViewById(id);
      if (valueEnd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MaterialInfoHeaderNoneBinding((ConstraintLayout) rootView, description,
          descriptionGuideline, icon, refMaterial, valueEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the material_info_header_rm layout, exposing its ConstraintLayout root, five TextViews and
 * three Guidelines as final fields. inflate creates the view, attaches it only when asked, then
 * calls bind. bind walks the eight children in a fixed order and constructs the holder once all
 * have been found. Any absent child stops the walk and produces an exception carrying that child's
 * resource name. The private constructor leaves bind as the one way to build a holder.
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

public final class MaterialInfoHeaderRmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline descriptionGuideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView refMaterial;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView valueEnd;

  /**
   * Parameter order must match the argument order in bind's constructor call, since several
   * parameters share the types TextView and Guideline and a swap would still compile.
   */
  private MaterialInfoHeaderRmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline descriptionGuideline,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull TextView icon,
      @NonNull TextView refMaterial, @NonNull TextView value, @NonNull TextView valueEnd) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionGuideline = descriptionGuideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.icon = icon;
    this.refMaterial = refMaterial;
    this.value = value;
    this.valueEnd = valueEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialInfoHeaderRmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialInfoHeaderRmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the separate addView below does so only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.material_info_header_rm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialInfoHeaderRmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Checks run in a fixed order and each failure breaks out at once. So only the first missing
    // view is reported even if several are missing. Example: if value and value_end are both
    // absent, id holds R.id.value at the break, and value_end is never looked up.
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

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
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

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_end;
      TextView valueEnd = rootView.findViewById(id);
      if (valueEnd == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; a different root type throws ClassCastException.
      return new MaterialInfoHeaderRmBinding((ConstraintLayout) rootView, description,
          descriptionGuideline, guideline1, guideline2, icon, refMaterial, value, valueEnd);
    }
    // The resource name, in package:type/entry form, makes the message identify which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the material_info_value_item layout, exposing its ConstraintLayout root, four TextViews
 * and three Guidelines as final fields. inflate inflates the layout, optionally adds it to a
 * parent, and passes it to bind. bind resolves the seven children in a fixed order and fills the
 * holder only when every one is present. Otherwise it throws an exception naming the first id it
 * could not find. The constructor is private, so holders come only from bind or inflate.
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

public final class MaterialInfoValueItemBinding implements ViewBinding {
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

  /**
   * Several parameters share a type, so the argument order in bind must match this list exactly; a
   * mismatch would still compile but wire views to the wrong fields.
   */
  private MaterialInfoValueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline descriptionGuideline,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull TextView icon,
      @NonNull TextView refMaterial, @NonNull TextView value) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionGuideline = descriptionGuideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.icon = icon;
    this.refMaterial = refMaterial;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialInfoValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialInfoValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; when attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.material_info_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialInfoValueItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of the labelled block, skipping the return, so only the first
    // missing view is reported. Example: if guideline2 is absent, id holds R.id.guideline2 at the
    // break, and icon, ref_material and value are never looked up.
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

      // The cast requires the root to be a ConstraintLayout.
      return new MaterialInfoValueItemBinding((ConstraintLayout) rootView, description,
          descriptionGuideline, guideline1, guideline2, icon, refMaterial, value);
    }
    // The exception message carries the missing id's package:type/entry name rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

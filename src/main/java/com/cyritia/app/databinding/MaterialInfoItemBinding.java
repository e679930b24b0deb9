/*
 * Wraps the material_info_item layout, holding its ConstraintLayout root, three TextViews and one
 * Guideline as final fields. The inflate overloads inflate the layout, attach it only on request,
 * and pass it to bind. bind verifies the four children in a fixed order and builds the holder only
 * when all exist. Otherwise it throws with the first missing id's name.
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

public final class MaterialInfoItemBinding implements ViewBinding {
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

  private MaterialInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline descriptionGuideline,
      @NonNull TextView icon, @NonNull TextView refMaterial) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionGuideline = descriptionGuideline;
    this.icon = icon;
    this.refMaterial = refMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided below rather than by the inflater; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.material_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // On a failed lookup, the break jumps past the return to the exception code, leaving id set to
    // the failing child. Example: with icon missing, id is R.id.icon and ref_material is never
    // checked.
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

      // The inflated root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MaterialInfoItemBinding((ConstraintLayout) rootView, description,
          descriptionGuideline, icon, refMaterial);
    }
    // getResourceName gives the id's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the material_info_header_hrc layout: its ConstraintLayout root, four TextViews and two
 * Guidelines become final fields. Each inflate overload inflates without attaching, adds the view
 * to the parent only on request, and hands the view to bind. bind checks the six children one at a
 * time and then either builds the holder or throws, naming the first id it could not find. The
 * constructor is private, so callers get instances only through bind or inflate.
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

public final class MaterialInfoHeaderHrcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline descriptionGuideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView refMaterial;

  @NonNull
  public final TextView valueEnd;

  /**
   * Receives views that bind has already checked are non-null; every field is final, so a holder
   * keeps the same views for its whole life.
   */
  private MaterialInfoHeaderHrcBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline descriptionGuideline,
      @NonNull Guideline guideline1, @NonNull TextView icon, @NonNull TextView refMaterial,
      @NonNull TextView valueEnd) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionGuideline = descriptionGuideline;
    this.guideline1 = guideline1;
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
  public static MaterialInfoHeaderHrcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is left detached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialInfoHeaderHrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_info_header_hrc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialInfoHeaderHrcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so the lines after
    // the block run only on failure. Example: if description and description_guideline resolve but
    // guideline1 does not, id still holds R.id.guideline1 when control leaves, and icon onward are
    // never looked up.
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

      // The cast requires the inflated root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new MaterialInfoHeaderHrcBinding((ConstraintLayout) rootView, description,
          descriptionGuideline, guideline1, icon, refMaterial, valueEnd);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a readable resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the item_formula_abbrevitation layout to typed fields: a ConstraintLayout root holding
 * three text views (abbreviation, description and unit) and two Guideline views. inflate builds
 * the tree from the resource and passes it to bind, which looks up all five by ID in a fixed order
 * and throws for the first one absent. Guidelines are looked up and checked the same way as the
 * text views, so a layout without either one fails to bind.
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

public final class ItemFormulaAbbrevitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abbreviation;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView unit;

  private ItemFormulaAbbrevitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abbreviation, @NonNull TextView description,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull TextView unit) {
    this.rootView = rootView;
    this.abbreviation = abbreviation;
    this.description = description;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormulaAbbrevitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormulaAbbrevitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToRoot is false, so the view is added
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_formula_abbrevitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormulaAbbrevitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abbreviation;
      TextView abbreviation = rootView.findViewById(id);
      if (abbreviation == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // Guideline is a ConstraintLayout helper view, so findViewById finds it like any other
      // child.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      return new ItemFormulaAbbrevitationBinding((ConstraintLayout) rootView, abbreviation,
          description, guideline, guideline2, unit);
    }
    // Reached only via a break; id then holds the ID of the first missing view, for example
    // guideline2 if the first four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

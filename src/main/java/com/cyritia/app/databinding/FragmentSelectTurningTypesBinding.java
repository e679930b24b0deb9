/*
 * Binds the select-turning-types layout to final typed fields. Its ConstraintLayout root holds
 * three CalculatorIconCardView cards. The inflate overloads build the tree and pass it to bind,
 * which checks general_turning, grooving and tolerance in that order. bind builds the binding only
 * if all three exist; a missing card ends in a NullPointerException that names its id.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;
import com.cyritia.app.ui.calculators.components.CalculatorIconCardView;

public final class FragmentSelectTurningTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalculatorIconCardView generalTurning;

  @NonNull
  public final CalculatorIconCardView grooving;

  /**
   * This is the root view itself, cast rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CalculatorIconCardView tolerance;

  private FragmentSelectTurningTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalculatorIconCardView generalTurning, @NonNull CalculatorIconCardView grooving,
      @NonNull ConstraintLayout rootLayout, @NonNull CalculatorIconCardView tolerance) {
    this.rootView = rootView;
    this.generalTurning = generalTurning;
    this.grooving = grooving;
    this.rootLayout = rootLayout;
    this.tolerance = tolerance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTurningTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTurningTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to shape the layout params, and the view is never attached at this
    // step. Attaching happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_turning_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTurningTypesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.general_turning;
      CalculatorIconCardView generalTurning = rootView.findViewById(id);
      if (generalTurning == null) {
        break missingId;
      }

      id = R.id.grooving;
      CalculatorIconCardView grooving = rootView.findViewById(id);
      if (grooving == null) {
        break missingId;
      }

      // The root is cast only after the first two cards are found. So a layout missing
      // general_turning or grooving reports that id before a root of the wrong type could throw a
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tolerance;
      CalculatorIconCardView tolerance = rootView.findViewById(id);
      if (tolerance == null) {
        break missingId;
      }

      return new FragmentSelectTurningTypesBinding((ConstraintLayout) rootView, generalTurning,
          grooving, rootLayout, tolerance);
    }
    // Example: if grooving is absent, the second check breaks out with id holding R.id.grooving.
    // The message is then "Missing required view with ID: " followed by that id's full resource
    // name, ending in id/grooving.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

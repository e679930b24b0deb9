/*
 * Binds the fragment_select_hole_making_types layout: a ConstraintLayout root holding two
 * CalculatorIconCardView entries. inflate creates the tree and passes it to bind, which checks
 * both ids and throws a NullPointerException naming the first one missing. It is also used as a
 * nested binding by FragmentSelectCalculatorTypeBinding, which feeds it the included view under
 * R.id.holemaking.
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

public final class FragmentSelectHoleMakingTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalculatorIconCardView indexDrilling;

  /**
   * Not a separate child view: bind fills it with the root itself, so rootLayout and rootView
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CalculatorIconCardView solid;

  private FragmentSelectHoleMakingTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalculatorIconCardView indexDrilling, @NonNull ConstraintLayout rootLayout,
      @NonNull CalculatorIconCardView solid) {
    this.rootView = rootView;
    this.indexDrilling = indexDrilling;
    this.rootLayout = rootLayout;
    this.solid = solid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectHoleMakingTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectHoleMakingTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach; when attachToParent is true, addView does it, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_hole_making_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectHoleMakingTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.index_drilling;
      CalculatorIconCardView indexDrilling = rootView.findViewById(id);
      if (indexDrilling == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before solid is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.solid;
      CalculatorIconCardView solid = rootView.findViewById(id);
      if (solid == null) {
        break missingId;
      }

      return new FragmentSelectHoleMakingTypesBinding((ConstraintLayout) rootView, indexDrilling,
          constraintLayout, solid);
    }
    // id holds whichever of index_drilling or solid was not found; the root cast never sets id, so
    // it is never reported this way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

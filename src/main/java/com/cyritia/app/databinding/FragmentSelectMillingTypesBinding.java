/*
 * Binds the fragment_select_milling_types layout, a ConstraintLayout root holding three
 * CalculatorIconCardView entries. inflate creates the tree and passes its root to bind, which
 * checks the three ids in order and throws a NullPointerException naming the first one absent.
 * FragmentSelectCalculatorTypeBinding uses this class as a nested binding for the view under
 * R.id.milling, so that view must be a ConstraintLayout.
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

public final class FragmentSelectMillingTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalculatorIconCardView discMilling;

  @NonNull
  public final CalculatorIconCardView faceMilling;

  /**
   * Filled with the root itself rather than a looked-up child, so rootLayout and rootView are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CalculatorIconCardView shoulderMilling;

  private FragmentSelectMillingTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalculatorIconCardView discMilling, @NonNull CalculatorIconCardView faceMilling,
      @NonNull ConstraintLayout rootLayout, @NonNull CalculatorIconCardView shoulderMilling) {
    this.rootView = rootView;
    this.discMilling = discMilling;
    this.faceMilling = faceMilling;
    this.rootLayout = rootLayout;
    this.shoulderMilling = shoulderMilling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMillingTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMillingTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView; the parent passed to the inflater only shapes layout
    // params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_milling_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMillingTypesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so a break reports the right one: if face_milling is missing,
    // disc_milling was found, shoulder_milling is never searched, and the message ends in
    // id/face_milling.
    missingId: {
      id = R.id.disc_milling;
      CalculatorIconCardView discMilling = rootView.findViewById(id);
      if (discMilling == null) {
        break missingId;
      }

      id = R.id.face_milling;
      CalculatorIconCardView faceMilling = rootView.findViewById(id);
      if (faceMilling == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a non-ConstraintLayout root fails here with
      // ClassCastException even when disc_milling and face_milling exist.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.shoulder_milling;
      CalculatorIconCardView shoulderMilling = rootView.findViewById(id);
      if (shoulderMilling == null) {
        break missingId;
      }

      return new FragmentSelectMillingTypesBinding((ConstraintLayout) rootView, discMilling,
          faceMilling, constraintLayout, shoulderMilling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

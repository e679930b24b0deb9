/*
 * Holds typed references to the views of the fragment_optimize_product_area layout: its
 * LinearLayout root, a Toolbar and six CalculatorCardViewCentered cards. Both inflate overloads
 * end in bind, which finds each view by ID once and keeps it in a final field, so callers reach
 * the cards without their own findViewById calls. bind either returns an object with every field
 * set or throws, so no field is ever null.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;
import com.cyritia.app.ui.calculators.components.CalculatorCardViewCentered;

public final class FragmentOptimizeProductAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalculatorCardViewCentered ceramics;

  @NonNull
  public final CalculatorCardViewCentered holeMaking;

  @NonNull
  public final CalculatorCardViewCentered milling;

  @NonNull
  public final CalculatorCardViewCentered pcbn;

  @NonNull
  public final CalculatorCardViewCentered pcd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CalculatorCardViewCentered turning;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private FragmentOptimizeProductAreaBinding(@NonNull LinearLayout rootView,
      @NonNull CalculatorCardViewCentered ceramics, @NonNull CalculatorCardViewCentered holeMaking,
      @NonNull CalculatorCardViewCentered milling, @NonNull CalculatorCardViewCentered pcbn,
      @NonNull CalculatorCardViewCentered pcd, @NonNull Toolbar toolbar,
      @NonNull CalculatorCardViewCentered turning) {
    this.rootView = rootView;
    this.ceramics = ceramics;
    this.holeMaking = holeMaking;
    this.milling = milling;
    this.pcbn = pcbn;
    this.pcd = pcd;
    this.toolbar = toolbar;
    this.turning = turning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptimizeProductAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptimizeProductAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout's own root
    // rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_optimize_product_area, parent, false);
    if (attachToParent) {
      // Attached by hand only after inflation; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptimizeProductAreaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id holding the first view not found; if holeMaking and pcd are both missing, holeMaking is
    // the one reported.
    missingId: {
      id = R.id.ceramics;
      CalculatorCardViewCentered ceramics = rootView.findViewById(id);
      if (ceramics == null) {
        break missingId;
      }

      id = R.id.holeMaking;
      CalculatorCardViewCentered holeMaking = rootView.findViewById(id);
      if (holeMaking == null) {
        break missingId;
      }

      id = R.id.milling;
      CalculatorCardViewCentered milling = rootView.findViewById(id);
      if (milling == null) {
        break missingId;
      }

      id = R.id.pcbn;
      CalculatorCardViewCentered pcbn = rootView.findViewById(id);
      if (pcbn == null) {
        break missingId;
      }

      id = R.id.pcd;
      CalculatorCardViewCentered pcd = rootView.findViewById(id);
      if (pcd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.turning;
      CalculatorCardViewCentered turning = rootView.findViewById(id);
      if (turning == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentOptimizeProductAreaBinding((LinearLayout) rootView, ceramics, holeMaking,
          milling, pcbn, pcd, toolbar, turning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

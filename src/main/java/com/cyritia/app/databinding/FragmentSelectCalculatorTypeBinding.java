/*
 * Binds the fragment_select_calculator_type layout, a LinearLayout holding a Toolbar, a title
 * TextView and four included sections. Each section is wrapped in its own binding: hole making,
 * milling, threading and turning. bind walks the ids in order, and each section's view is passed
 * to that section's bind as soon as it is found. A failure inside a section therefore surfaces
 * before any later outer id is checked.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentSelectCalculatorTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Obtained from FragmentSelectHoleMakingTypesBinding.bind on the view under R.id.holemaking.
   * That bind casts its root to ConstraintLayout, so the included view must be one.
   */
  @NonNull
  public final FragmentSelectHoleMakingTypesBinding holemaking;

  /**
   * Built the same way from R.id.milling; FragmentSelectMillingTypesBinding.bind also requires a
   * ConstraintLayout root.
   */
  @NonNull
  public final FragmentSelectMillingTypesBinding milling;

  @NonNull
  public final FragmentSelectThreadingTypesBinding threading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FragmentSelectTurningTypesBinding turning;

  @NonNull
  public final TextView typeSelectTitle;

  private FragmentSelectCalculatorTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentSelectHoleMakingTypesBinding holemaking,
      @NonNull FragmentSelectMillingTypesBinding milling,
      @NonNull FragmentSelectThreadingTypesBinding threading, @NonNull Toolbar toolbar,
      @NonNull FragmentSelectTurningTypesBinding turning, @NonNull TextView typeSelectTitle) {
    this.rootView = rootView;
    this.holemaking = holemaking;
    this.milling = milling;
    this.threading = threading;
    this.toolbar = toolbar;
    this.turning = turning;
    this.typeSelectTitle = typeSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCalculatorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCalculatorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_calculator_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCalculatorTypeBinding bind(@NonNull View rootView) {
    int id;
    // id records the outer lookup in progress so the throw below can name it. Errors raised by the
    // nested bind calls carry their own messages instead.
    missingId: {
      id = R.id.holemaking;
      View holemaking = rootView.findViewById(id);
      if (holemaking == null) {
        break missingId;
      }
      // If index_drilling is missing inside the included view, the nested bind throws with a
      // message ending in id/index_drilling, not id/holemaking, and milling is never looked up.
      FragmentSelectHoleMakingTypesBinding binding_holemaking = FragmentSelectHoleMakingTypesBinding.bind(holemaking);

      id = R.id.milling;
      View milling = rootView.findViewById(id);
      if (milling == null) {
        break missingId;
      }
      FragmentSelectMillingTypesBinding binding_milling = FragmentSelectMillingTypesBinding.bind(milling);

      id = R.id.threading;
      View threading = rootView.findViewById(id);
      if (threading == null) {
        break missingId;
      }
      // Threading and turning sections are bound by classes whose code is not in view here;
      // whatever they throw passes out of this method unchanged.
      FragmentSelectThreadingTypesBinding binding_threading = FragmentSelectThreadingTypesBinding.bind(threading);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.turning;
      View turning = rootView.findViewById(id);
      if (turning == null) {
        break missingId;
      }
      FragmentSelectTurningTypesBinding binding_turning = FragmentSelectTurningTypesBinding.bind(turning);

      id = R.id.typeSelectTitle;
      TextView typeSelectTitle = rootView.findViewById(id);
      if (typeSelectTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another type throws ClassCastException
      // after all four nested bindings were already built.
      return new FragmentSelectCalculatorTypeBinding((LinearLayout) rootView, binding_holemaking,
          binding_milling, binding_threading, toolbar, binding_turning, typeSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the select-threading-types layout to typed fields, so callers get its ConstraintLayout
 * root and two CalculatorIconCardView cards without doing their own lookups. Either inflate
 * overload builds the view tree and passes it to bind, which looks up each card by id in a fixed
 * order. bind builds the object only when every card is found; otherwise it throws an exception
 * naming the first id that is missing. Every field is final and set once in the private
 * constructor, so a binding never changes after bind returns.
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

public final class FragmentSelectThreadingTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root: bind fills it by casting the root view itself, not by
   * looking up an id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CalculatorIconCardView threadMilling;

  @NonNull
  public final CalculatorIconCardView threadTurning;

  private FragmentSelectThreadingTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CalculatorIconCardView threadMilling,
      @NonNull CalculatorIconCardView threadTurning) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.threadMilling = threadMilling;
    this.threadTurning = threadTurning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectThreadingTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectThreadingTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attachToRoot false, so parent only supplies layout params.
    // Attaching is done by hand on the next line, and that needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_threading_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectThreadingTypesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.thread_milling;
      CalculatorIconCardView threadMilling = rootView.findViewById(id);
      if (threadMilling == null) {
        break missingId;
      }

      id = R.id.thread_turning;
      CalculatorIconCardView threadTurning = rootView.findViewById(id);
      if (threadTurning == null) {
        break missingId;
      }

      return new FragmentSelectThreadingTypesBinding((ConstraintLayout) rootView, rootLayout,
          threadMilling, threadTurning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

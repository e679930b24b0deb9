/*
 * Gives typed access to the views of the calculator selection layout. inflate loads the layout and
 * passes its root to bind, which finds the four calculator cards, the scroll view, the title and
 * the toolbar by id and stores them in final fields. The constructor is private and bind calls it
 * only after every lookup succeeds, so any instance holds all seven views. A missing view instead
 * raises a NullPointerException naming its id.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;
import com.cyritia.app.ui.calculators.components.CalculatorCardView;

public final class FragmentCalculatorsSelectBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalculatorCardView holeMaking;

  @NonNull
  public final CalculatorCardView milling;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final CalculatorCardView threading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CalculatorCardView turning;

  private FragmentCalculatorsSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalculatorCardView holeMaking, @NonNull CalculatorCardView milling,
      @NonNull ScrollView scrollView, @NonNull TextView selectTitle,
      @NonNull CalculatorCardView threading, @NonNull Toolbar toolbar,
      @NonNull CalculatorCardView turning) {
    this.rootView = rootView;
    this.holeMaking = holeMaking;
    this.milling = milling;
    this.scrollView = scrollView;
    this.selectTitle = selectTitle;
    this.threading = threading;
    this.toolbar = toolbar;
    this.turning = turning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculatorsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still uses parent for layout params but returns the layout's own root,
    // which bind needs. Attaching is done by addView, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_calculators_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculatorsSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first
    // missing view. For example, with holeMaking present and milling absent, id ends as
    // R.id.milling.
    missingId: {
      id = R.id.holeMaking;
      CalculatorCardView holeMaking = rootView.findViewById(id);
      if (holeMaking == null) {
        break missingId;
      }

      id = R.id.milling;
      CalculatorCardView milling = rootView.findViewById(id);
      if (milling == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = rootView.findViewById(id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.threading;
      CalculatorCardView threading = rootView.findViewById(id);
      if (threading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.turning;
      CalculatorCardView turning = rootView.findViewById(id);
      if (turning == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCalculatorsSelectBinding((ConstraintLayout) rootView, holeMaking, milling,
          scrollView, selectTitle, threading, toolbar, turning);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

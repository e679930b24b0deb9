/*
 * Gives typed access to the fragment_markets layout: a LinearLayout root with a done button, a
 * select markets button, a RadioGroup, and two radio buttons, metric and imperial. bind checks the
 * five views in a fixed order, button_done first and unitRadioGroup last, and returns a holder
 * only when every one is found. inflate inflates the layout and then calls bind.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

/**
 * A binding exists only when all five views were found, and its final fields keep those same
 * views.
 */
public final class FragmentMarketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final RadioButton imperialRadioButton;

  @NonNull
  public final RadioButton metricRadioButton;

  @NonNull
  public final Button selectMarketsButton;

  @NonNull
  public final RadioGroup unitRadioGroup;

  private FragmentMarketsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDone,
      @NonNull RadioButton imperialRadioButton, @NonNull RadioButton metricRadioButton,
      @NonNull Button selectMarketsButton, @NonNull RadioGroup unitRadioGroup) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.imperialRadioButton = imperialRadioButton;
    this.metricRadioButton = metricRadioButton;
    this.selectMarketsButton = selectMarketsButton;
    this.unitRadioGroup = unitRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. addView then attaches it when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_markets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves id on the absent view. For example, if only metricRadioButton
    // is absent, button_done and imperialRadioButton pass, the break follows, and the two later
    // views are never searched.
    missingId: {
      // button_done also appears in the offline and onboarding layouts. Lookups only search this
      // rootView's tree, so those other layouts do not clash with it.
      id = R.id.button_done;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.imperialRadioButton;
      RadioButton imperialRadioButton = rootView.findViewById(id);
      if (imperialRadioButton == null) {
        break missingId;
      }

      id = R.id.metricRadioButton;
      RadioButton metricRadioButton = rootView.findViewById(id);
      if (metricRadioButton == null) {
        break missingId;
      }

      id = R.id.selectMarketsButton;
      Button selectMarketsButton = rootView.findViewById(id);
      if (selectMarketsButton == null) {
        break missingId;
      }

      id = R.id.unitRadioGroup;
      RadioGroup unitRadioGroup = rootView.findViewById(id);
      if (unitRadioGroup == null) {
        break missingId;
      }

      return new FragmentMarketsBinding((LinearLayout) rootView, buttonDone, imperialRadioButton,
          metricRadioButton, selectMarketsButton, unitRadioGroup);
    }
    // Builds the message from the id left by the failed check, appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

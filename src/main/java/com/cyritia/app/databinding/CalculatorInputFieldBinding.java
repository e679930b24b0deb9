/*
 * Binds the calculator_input_field layout. inflate() builds the tree, and bind() treats the root
 * ConstraintLayout as inputLayoutRel, then looks up the TextInputLayout, the TextInputEditText and
 * the unit label by id. The first child not found aborts binding with a NullPointerException
 * naming its resource.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyritia.app.R;

public final class CalculatorInputFieldBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout inputLayoutRel;

  public final TextInputLayout inputTextLayout;

  public final TextInputEditText textInput;

  public final TextView unit;

  private CalculatorInputFieldBinding(ConstraintLayout rootView,
      ConstraintLayout inputLayoutRel, TextInputLayout inputTextLayout,
      TextInputEditText textInput, TextView unit) {
    this.rootView = rootView;
    this.inputLayoutRel = inputLayoutRel;
    this.inputTextLayout = inputTextLayout;
    this.textInput = textInput;
    this.unit = unit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CalculatorInputFieldBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves placement of the row to the
    // caller.
    return inflate(inflater, null, false);
  }

  public static CalculatorInputFieldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false even when there is a parent, and the view is added by hand only
    // when attachToParent is set. The parent supplies layout params either way, and it must be
    // non-null when attaching.
    View root = inflater.inflate(R.layout.calculator_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalculatorInputFieldBinding bind(View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    missingId: {
      // inputLayoutRel needs no lookup because it is the root, so it never reaches the missing-id
      // branch.
      ConstraintLayout inputLayoutRel = (ConstraintLayout) rootView;

      id = R.id.inputTextLayout;
      TextInputLayout inputTextLayout = (TextInputLayout) rootView.findViewById(id);
      if (inputTextLayout == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = (TextInputEditText) rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      return new CalculatorInputFieldBinding((ConstraintLayout) rootView, inputLayoutRel,
          inputTextLayout, textInput, unit);
    }
    // id holds the last id tried, for example R.id.unit when only the unit label is absent, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the item_formula_abbrevitation_header layout to typed fields: a ConstraintLayout root
 * with abbreviation and description text views and one Guideline. inflate builds the tree and
 * passes it to bind, which looks the three up by ID in order and throws for the first one not
 * found. It uses the same R.id constants as the item_formula_abbrevitation binding, but each bind
 * searches only under the root it is given.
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

public final class ItemFormulaAbbrevitationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abbreviation;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  private ItemFormulaAbbrevitationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abbreviation, @NonNull TextView description,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.abbreviation = abbreviation;
    this.description = description;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is returned detached and without container layout
   * params.
   */
  @NonNull
  public static ItemFormulaAbbrevitationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormulaAbbrevitationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_formula_abbrevitation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormulaAbbrevitationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block straight to the throw, skipping the constructor.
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

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      return new ItemFormulaAbbrevitationHeaderBinding((ConstraintLayout) rootView, abbreviation,
          description, guideline);
    }
    // getResourceName maps the numeric id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

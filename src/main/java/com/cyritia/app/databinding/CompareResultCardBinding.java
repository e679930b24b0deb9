/*
 * Binds the compare_result_card layout, a LinearLayout root holding a footer, an info button, a
 * search layout and two parallel sections for grade and geometry, each with a text, a materials
 * container and search properties. inflate() builds the tree and hands it to bind(), which looks
 * up twelve children by id in a fixed order and stops at the first one absent. Every field is
 * final and filled once, so a returned binding always has all twelve views.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class CompareResultCardBinding implements ViewBinding {
  /**
   * This field is private; callers reach the root through getRoot(), which returns it typed as
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout footer;

  public final TextView geometryApplicationText;

  public final LinearLayout geometryMaterialsContainer;

  public final LinearLayout geometrySearchProperties;

  public final TextView geometryText;

  public final LinearLayout gradeMaterialsContainer;

  public final LinearLayout gradeSearchProperties;

  public final TextView gradeText;

  public final TextView gradeTypeText;

  public final ImageButton infoButton;

  public final LinearLayout searchLayout;

  public final TextView suggestionTypeText;

  private CompareResultCardBinding(LinearLayout rootView,
      ConstraintLayout footer, TextView geometryApplicationText,
      LinearLayout geometryMaterialsContainer,
      LinearLayout geometrySearchProperties, TextView geometryText,
      LinearLayout gradeMaterialsContainer, LinearLayout gradeSearchProperties,
      TextView gradeText, TextView gradeTypeText,
      ImageButton infoButton, LinearLayout searchLayout,
      TextView suggestionTypeText) {
    this.rootView = rootView;
    this.footer = footer;
    this.geometryApplicationText = geometryApplicationText;
    this.geometryMaterialsContainer = geometryMaterialsContainer;
    this.geometrySearchProperties = geometrySearchProperties;
    this.geometryText = geometryText;
    this.gradeMaterialsContainer = gradeMaterialsContainer;
    this.gradeSearchProperties = gradeSearchProperties;
    this.gradeText = gradeText;
    this.gradeTypeText = gradeTypeText;
    this.infoButton = infoButton;
    this.searchLayout = searchLayout;
    this.suggestionTypeText = suggestionTypeText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CompareResultCardBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static CompareResultCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The view is added to parent afterwards only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.compare_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompareResultCardBinding bind(View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    missingId: {
      // Lookups run in field order, footer first, so when several views are missing the error
      // reports the earliest of them.
      id = R.id.footer;
      ConstraintLayout footer = (ConstraintLayout) rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.geometry_application_text;
      TextView geometryApplicationText = (TextView) rootView.findViewById(id);
      if (geometryApplicationText == null) {
        break missingId;
      }

      id = R.id.geometry_materials_container;
      LinearLayout geometryMaterialsContainer = (LinearLayout) rootView.findViewById(id);
      if (geometryMaterialsContainer == null) {
        break missingId;
      }

      id = R.id.geometry_search_properties;
      LinearLayout geometrySearchProperties = (LinearLayout) rootView.findViewById(id);
      if (geometrySearchProperties == null) {
        break missingId;
      }

      id = R.id.geometry_text;
      TextView geometryText = (TextView) rootView.findViewById(id);
      if (geometryText == null) {
        break missingId;
      }

      id = R.id.grade_materials_container;
      LinearLayout gradeMaterialsContainer = (LinearLayout) rootView.findViewById(id);
      if (gradeMaterialsContainer == null) {
        break missingId;
      }

      id = R.id.grade_search_properties;
      LinearLayout gradeSearchProperties = (LinearLayout) rootView.findViewById(id);
      if (gradeSearchProperties == null) {
        break missingId;
      }

      id = R.id.grade_text;
      TextView gradeText = (TextView) rootView.findViewById(id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.grade_type_text;
      TextView gradeTypeText = (TextView) rootView.findViewById(id);
      if (gradeTypeText == null) {
        break missingId;
      }

      id = R.id.info_button;
      // The cast is checked only at run time, so a view with this id but of another class throws
      // ClassCastException rather than the missing-view error.
      ImageButton infoButton = (ImageButton) rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.suggestion_type_text;
      TextView suggestionTypeText = (TextView) rootView.findViewById(id);
      if (suggestionTypeText == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed. The cast of the root to LinearLayout
      // throws ClassCastException if the layout's root is another type.
      return new CompareResultCardBinding((LinearLayout) rootView, footer, geometryApplicationText,
          geometryMaterialsContainer, geometrySearchProperties, geometryText,
          gradeMaterialsContainer, gradeSearchProperties, gradeText, gradeTypeText, infoButton,
          searchLayout, suggestionTypeText);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // suggestion_type_text is absent, all eleven earlier checks pass and the message names
    // suggestion_type_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the grade compare result layout, rooted at a LinearLayout, to nine typed view fields.
 * inflate loads the layout and passes its root to bind, which finds each view by id in declared
 * order. bind calls the private constructor only once all views are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

/**
 * Each public field is final and set once by the private constructor, so a binding's references
 * never change after bind returns.
 */
public final class FragmentCompareGradeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Declared as View rather than a subclass, so the lookup accepts any view with the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView searchGradeText;

  @NonNull
  public final TextView searchGradeTypeText;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchMaterialsContainer;

  @NonNull
  public final TextView searchSupplierText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCompareGradeResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull ScrollView scrollView,
      @NonNull TextView searchGradeText, @NonNull TextView searchGradeTypeText,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout searchMaterialsContainer,
      @NonNull TextView searchSupplierText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.scrollView = scrollView;
    this.searchGradeText = searchGradeText;
    this.searchGradeTypeText = searchGradeTypeText;
    this.searchLayout = searchLayout;
    this.searchMaterialsContainer = searchMaterialsContainer;
    this.searchSupplierText = searchSupplierText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompareGradeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareGradeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root for bind. Any attachment
    // happens through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_compare_grade_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompareGradeResultBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the missing id, because every assignment comes before
    // its findViewById call.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // For example, if search_grade_text is absent, container, divider and scrollView have
      // already been found. The break then leaves id as R.id.search_grade_text and skips the five
      // remaining lookups.
      id = R.id.search_grade_text;
      TextView searchGradeText = rootView.findViewById(id);
      if (searchGradeText == null) {
        break missingId;
      }

      id = R.id.search_grade_type_text;
      TextView searchGradeTypeText = rootView.findViewById(id);
      if (searchGradeTypeText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_materials_container;
      LinearLayout searchMaterialsContainer = rootView.findViewById(id);
      if (searchMaterialsContainer == null) {
        break missingId;
      }

      id = R.id.search_supplier_text;
      TextView searchSupplierText = rootView.findViewById(id);
      if (searchSupplierText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view has
      // another type.
      return new FragmentCompareGradeResultBinding((LinearLayout) rootView, container, divider,
          scrollView, searchGradeText, searchGradeTypeText, searchLayout, searchMaterialsContainer,
          searchSupplierText, toolbar);
    }
    // The resource name replaces the bare integer id, so the message points to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

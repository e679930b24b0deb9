/*
 * Gives typed access to the views of the compare screen layout, whose root is a CoordinatorLayout.
 * inflate loads the layout and hands its root to bind, which looks up seventeen views by id in a
 * fixed order: six choose buttons, two radio buttons, a radio group, the info button, layouts,
 * text views, the scroll view, the search button and the toolbar. bind returns a binding only when
 * all are found. Otherwise it throws a NullPointerException naming the first missing id, so every
 * public field of a returned instance is non-null.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentCompareBinding implements ViewBinding {
  /**
   * Held apart from the public fields and returned by getRoot. bind fills it from the view it is
   * given rather than by an id lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button chooseGeometryApplicationButton;

  @NonNull
  public final Button chooseGeometryButton;

  @NonNull
  public final Button chooseGeometryTypeButton;

  @NonNull
  public final Button chooseGradeButton;

  @NonNull
  public final Button chooseMaterialButton;

  @NonNull
  public final Button chooseSupplierButton;

  /**
   * geometryRadioButton and gradeRadioButton are each looked up on their own by id, so the binding
   * itself does not tie them to searchTypeRadioGroup.
   */
  @NonNull
  public final RadioButton geometryRadioButton;

  @NonNull
  public final RadioButton gradeRadioButton;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final RadioGroup searchTypeRadioGroup;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found by id inside the CoordinatorLayout root. Its ConstraintLayout type comes from the
   * assignment of the lookup result, so a view of another type under that id would fail with a
   * cast error.
   */
  @NonNull
  public final ConstraintLayout toolbarTitleLayout;

  private FragmentCompareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button chooseGeometryApplicationButton, @NonNull Button chooseGeometryButton,
      @NonNull Button chooseGeometryTypeButton, @NonNull Button chooseGradeButton,
      @NonNull Button chooseMaterialButton, @NonNull Button chooseSupplierButton,
      @NonNull RadioButton geometryRadioButton, @NonNull RadioButton gradeRadioButton,
      @NonNull ImageButton info, @NonNull LinearLayout linearLayout, @NonNull TextView nameTextView,
      @NonNull ScrollView scrollView, @NonNull Button searchButton,
      @NonNull RadioGroup searchTypeRadioGroup, @NonNull TextView textView,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarTitleLayout) {
    this.rootView = rootView;
    this.chooseGeometryApplicationButton = chooseGeometryApplicationButton;
    this.chooseGeometryButton = chooseGeometryButton;
    this.chooseGeometryTypeButton = chooseGeometryTypeButton;
    this.chooseGradeButton = chooseGradeButton;
    this.chooseMaterialButton = chooseMaterialButton;
    this.chooseSupplierButton = chooseSupplierButton;
    this.geometryRadioButton = geometryRadioButton;
    this.gradeRadioButton = gradeRadioButton;
    this.info = info;
    this.linearLayout = linearLayout;
    this.nameTextView = nameTextView;
    this.scrollView = scrollView;
    this.searchButton = searchButton;
    this.searchTypeRadioGroup = searchTypeRadioGroup;
    this.textView = textView;
    this.toolbar = toolbar;
    this.toolbarTitleLayout = toolbarTitleLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with true would return parent rather than the layout root, and bind must search
    // from the root. A requested attachment is therefore made afterwards by addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompareBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. After a break it still holds the id that failed,
    // which the error message uses.
    int id;
    // Leaving this labeled block through break skips the constructor call and falls through to the
    // throw below, so lookups stop at the first miss. For example, if info is absent, the eight
    // earlier views are found, the eight later ones are never searched, and the message names
    // info.
    missingId: {
      id = R.id.chooseGeometryApplicationButton;
      Button chooseGeometryApplicationButton = rootView.findViewById(id);
      if (chooseGeometryApplicationButton == null) {
        break missingId;
      }

      id = R.id.chooseGeometryButton;
      Button chooseGeometryButton = rootView.findViewById(id);
      if (chooseGeometryButton == null) {
        break missingId;
      }

      id = R.id.chooseGeometryTypeButton;
      Button chooseGeometryTypeButton = rootView.findViewById(id);
      if (chooseGeometryTypeButton == null) {
        break missingId;
      }

      id = R.id.chooseGradeButton;
      Button chooseGradeButton = rootView.findViewById(id);
      if (chooseGradeButton == null) {
        break missingId;
      }

      id = R.id.chooseMaterialButton;
      Button chooseMaterialButton = rootView.findViewById(id);
      if (chooseMaterialButton == null) {
        break missingId;
      }

      id = R.id.chooseSupplierButton;
      Button chooseSupplierButton = rootView.findViewById(id);
      if (chooseSupplierButton == null) {
        break missingId;
      }

      id = R.id.geometryRadioButton;
      RadioButton geometryRadioButton = rootView.findViewById(id);
      if (geometryRadioButton == null) {
        break missingId;
      }

      id = R.id.gradeRadioButton;
      RadioButton gradeRadioButton = rootView.findViewById(id);
      if (gradeRadioButton == null) {
        break missingId;
      }

      id = R.id.info;
      ImageButton info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchTypeRadioGroup;
      RadioGroup searchTypeRadioGroup = rootView.findViewById(id);
      if (searchTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleLayout;
      ConstraintLayout toolbarTitleLayout = rootView.findViewById(id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      // Reached only with all seventeen views present. The cast throws ClassCastException when the
      // root is not a CoordinatorLayout.
      return new FragmentCompareBinding((CoordinatorLayout) rootView,
          chooseGeometryApplicationButton, chooseGeometryButton, chooseGeometryTypeButton,
          chooseGradeButton, chooseMaterialButton, chooseSupplierButton, geometryRadioButton,
          gradeRadioButton, info, linearLayout, nameTextView, scrollView, searchButton,
          searchTypeRadioGroup, textView, toolbar, toolbarTitleLayout);
    }
    // getResourceName gives the full resource name for the id, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

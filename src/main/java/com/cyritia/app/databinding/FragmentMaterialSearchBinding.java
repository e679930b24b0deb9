/*
 * Holds typed references to the views of the material search layout, so callers can reach them
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up seventeen child views by id and stops at the first one that is absent by throwing.
 * Otherwise it hands all of them to the private constructor, which stores each in a final field.
 * An instance therefore never holds a null view, and every field stays tied to the root it was
 * built from.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentMaterialSearchBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the root it is given to CoordinatorLayout, so the root
   * element of the layout must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView calibration;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView condition;

  /**
   * A Guideline draws nothing; it only positions the views constrained to it, yet it is bound like
   * the other views.
   */
  @NonNull
  public final Guideline descriptionGuideline;

  @NonNull
  public final TextView din;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView icon;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout offlineBar;

  @NonNull
  public final TextView offlineBarText;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  private FragmentMaterialSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView calibration, @NonNull TextView centerText, @NonNull TextView condition,
      @NonNull Guideline descriptionGuideline, @NonNull TextView din,
      @NonNull ConstraintLayout header, @NonNull TextView icon, @NonNull ProgressBar loadingSpinner,
      @NonNull TextView name, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout offlineBar, @NonNull TextView offlineBarText,
      @NonNull RecyclerView searchResult, @NonNull SearchView searchView,
      @NonNull TextView statusText, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarTitleLayout) {
    this.rootView = rootView;
    this.calibration = calibration;
    this.centerText = centerText;
    this.condition = condition;
    this.descriptionGuideline = descriptionGuideline;
    this.din = din;
    this.header = header;
    this.icon = icon;
    this.loadingSpinner = loadingSpinner;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.offlineBar = offlineBar;
    this.offlineBarText = offlineBarText;
    this.searchResult = searchResult;
    this.searchView = searchView;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.toolbarTitleLayout = toolbarTitleLayout;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout attributes of the root element
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout parameters are built. Attaching is always left
    // to the addView call below, so bind runs on the inflated root rather than on the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_material_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order. When several views are absent, the error names the first
      // of them in this order, so calibration is reported before centerText.
      id = R.id.calibration;
      TextView calibration = rootView.findViewById(id);
      if (calibration == null) {
        break missingId;
      }

      id = R.id.centerText;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = rootView.findViewById(id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.description_guideline;
      Guideline descriptionGuideline = rootView.findViewById(id);
      if (descriptionGuideline == null) {
        break missingId;
      }

      id = R.id.din;
      TextView din = rootView.findViewById(id);
      if (din == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.offlineBar;
      LinearLayout offlineBar = rootView.findViewById(id);
      if (offlineBar == null) {
        break missingId;
      }

      id = R.id.offlineBarText;
      TextView offlineBarText = rootView.findViewById(id);
      if (offlineBarText == null) {
        break missingId;
      }

      id = R.id.searchResult;
      RecyclerView searchResult = rootView.findViewById(id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleLayout;
      LinearLayout toolbarTitleLayout = rootView.findViewById(id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed. A root that is not a
      // CoordinatorLayout fails here with a ClassCastException rather than with the missing-view
      // error.
      return new FragmentMaterialSearchBinding((CoordinatorLayout) rootView, calibration,
          centerText, condition, descriptionGuideline, din, header, icon, loadingSpinner, name,
          nestedScrollView, offlineBar, offlineBarText, searchResult, searchView, statusText,
          toolbar, toolbarTitleLayout);
    }
    // The label and this String share a name without clashing, because Java keeps labels apart
    // from variables. For example, if din is absent, id still holds R.id.din and the message ends
    // with its full resource name, of the form package:id/din.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

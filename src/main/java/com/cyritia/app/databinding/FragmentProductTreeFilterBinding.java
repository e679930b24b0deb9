/*
 * Gives typed access to the product tree filter layout: two RecyclerViews with their TextView
 * headings and empty texts, a MaterialTextView and an ImageView named clear and close, a count
 * Button with its LinearLayout, a scroll container, a progress bar, and an error area with a retry
 * Button. inflate creates the tree from the layout resource and hands the root to bind. bind
 * resolves all eighteen views before building the object; if any is absent, nothing is built and a
 * NullPointerException names the missing id. getRoot returns the ConstraintLayout root.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.cyritia.app.R;

/**
 * Each field is final and bound once; the object holds no state of its own beyond these view
 * references.
 */
public final class FragmentProductTreeFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applicationEmpty;

  @NonNull
  public final TextView applicationTitle;

  @NonNull
  public final RecyclerView applicationsFilterAdapter;

  @NonNull
  public final MaterialTextView clear;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView materialTitle;

  @NonNull
  public final TextView materialsEmpty;

  @NonNull
  public final RecyclerView materialsFilterAdapter;

  /**
   * A Button here, while FragmentProductTreeBinding binds the same product_count id as a
   * MaterialTextView. The declared type follows each layout, so the two fields are not
   * interchangeable.
   */
  @NonNull
  public final Button productCount;

  @NonNull
  public final LinearLayout productCountLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView title;

  /**
   * Declared as a TextView, so code using it gets only TextView methods, whatever the id suggests.
   */
  @NonNull
  public final TextView topLayout;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Private so that instances only come from bind; it stores each argument and performs no checks.
   */
  private FragmentProductTreeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applicationEmpty, @NonNull TextView applicationTitle,
      @NonNull RecyclerView applicationsFilterAdapter, @NonNull MaterialTextView clear,
      @NonNull ImageView close, @NonNull LinearLayout errorLayout, @NonNull TextView errorMessage,
      @NonNull LinearLayout filterLayout, @NonNull TextView materialTitle,
      @NonNull TextView materialsEmpty, @NonNull RecyclerView materialsFilterAdapter,
      @NonNull Button productCount, @NonNull LinearLayout productCountLayout,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull MaterialTextView title, @NonNull TextView topLayout,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.applicationEmpty = applicationEmpty;
    this.applicationTitle = applicationTitle;
    this.applicationsFilterAdapter = applicationsFilterAdapter;
    this.clear = clear;
    this.close = close;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.filterLayout = filterLayout;
    this.materialTitle = materialTitle;
    this.materialsEmpty = materialsEmpty;
    this.materialsFilterAdapter = materialsFilterAdapter;
    this.productCount = productCount;
    this.productCountLayout = productCountLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.title = title;
    this.topLayout = topLayout;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductTreeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the layout root, not the parent. It
   * then adds the root to parent by hand when attachToParent is true, and bind always receives the
   * real root.
   */
  @NonNull
  public static FragmentProductTreeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_tree_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all eighteen ids in declaration order. The first null breaks out of the labeled
   * block, leaving id set to that view's resource id for the message, and no later id is tried.
   */
  @NonNull
  public static FragmentProductTreeFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.application_empty;
      TextView applicationEmpty = rootView.findViewById(id);
      if (applicationEmpty == null) {
        break missingId;
      }

      id = R.id.application_title;
      TextView applicationTitle = rootView.findViewById(id);
      if (applicationTitle == null) {
        break missingId;
      }

      id = R.id.applications_filter_adapter;
      RecyclerView applicationsFilterAdapter = rootView.findViewById(id);
      if (applicationsFilterAdapter == null) {
        break missingId;
      }

      id = R.id.clear;
      MaterialTextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.material_title;
      TextView materialTitle = rootView.findViewById(id);
      if (materialTitle == null) {
        break missingId;
      }

      id = R.id.materials_empty;
      TextView materialsEmpty = rootView.findViewById(id);
      if (materialsEmpty == null) {
        break missingId;
      }

      id = R.id.materials_filter_adapter;
      RecyclerView materialsFilterAdapter = rootView.findViewById(id);
      if (materialsFilterAdapter == null) {
        break missingId;
      }

      id = R.id.product_count;
      Button productCount = rootView.findViewById(id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.product_count_layout;
      LinearLayout productCountLayout = rootView.findViewById(id);
      if (productCountLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // One of several snake_case ids whose field names are camelCase; renaming an id in the
      // layout requires changing the lookup here.
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      TextView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      Button tryAgainButton = rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Assumes the tree's root is a ConstraintLayout; with a different root this cast throws
      // ClassCastException even when every child was found.
      return new FragmentProductTreeFilterBinding((ConstraintLayout) rootView, applicationEmpty,
          applicationTitle, applicationsFilterAdapter, clear, close, errorLayout, errorMessage,
          filterLayout, materialTitle, materialsEmpty, materialsFilterAdapter, productCount,
          productCountLayout, progressBar, scrollView, title, topLayout, tryAgainButton);
    }
    // Builds the message from the resource name, for example package:id/clear when clear was the
    // first view missing, so the failure points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

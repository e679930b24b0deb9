/*
 * Holds typed references to the views of the product tree layout: two RecyclerViews, two progress
 * bars, an error LinearLayout with its message and a retry Button, a toolbar, an ImageView and two
 * MaterialTextView fields. Callers get an instance from inflate or bind. bind finds all eleven
 * views in a fixed order under the given root and only then calls the private constructor, so a
 * partly bound object never exists. getRoot returns the CoordinatorLayout root.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.cyritia.app.R;

public final class FragmentProductTreeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A RecyclerView, as is productTreeAdapter; the binding sets no adapter or layout manager on
   * either, so the owning code must do that.
   */
  @NonNull
  public final RecyclerView concatAdapter;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView info;

  @NonNull
  public final MaterialTextView productCount;

  @NonNull
  public final RecyclerView productTreeAdapter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final MaterialTextView typeSelectTitle;

  /**
   * Private so that every instance comes through bind with all eleven views already found.
   */
  private FragmentProductTreeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView concatAdapter, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorMessage, @NonNull ImageView info,
      @NonNull MaterialTextView productCount, @NonNull RecyclerView productTreeAdapter,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarBottom,
      @NonNull Toolbar toolbar, @NonNull Button tryAgainButton,
      @NonNull MaterialTextView typeSelectTitle) {
    this.rootView = rootView;
    this.concatAdapter = concatAdapter;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.info = info;
    this.productCount = productCount;
    this.productTreeAdapter = productTreeAdapter;
    this.progressBar = progressBar;
    this.progressBarBottom = progressBarBottom;
    this.toolbar = toolbar;
    this.tryAgainButton = tryAgainButton;
    this.typeSelectTitle = typeSelectTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to the inflater so the returned view is always the layout root, then
   * adds it to parent by hand when asked, so bind receives that root either way.
   */
  @NonNull
  public static FragmentProductTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in declaration order and leaves the block at the first null, so id still names
   * the failing view when the error is built. Ids after the first missing one are never searched.
   */
  @NonNull
  public static FragmentProductTreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.concatAdapter;
      RecyclerView concatAdapter = rootView.findViewById(id);
      if (concatAdapter == null) {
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

      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.product_count;
      MaterialTextView productCount = rootView.findViewById(id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.product_tree_adapter;
      RecyclerView productTreeAdapter = rootView.findViewById(id);
      if (productTreeAdapter == null) {
        break missingId;
      }

      // R.id.progress_bar is also used by FragmentProductBinding and
      // FragmentProductTreeFilterBinding. findViewById only searches below rootView, so the shared
      // id still resolves to this layout's own bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_bottom;
      ProgressBar progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      Button tryAgainButton = rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.typeSelectTitle;
      MaterialTextView typeSelectTitle = rootView.findViewById(id);
      if (typeSelectTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other type throws
      // ClassCastException after all lookups succeed.
      return new FragmentProductTreeBinding((CoordinatorLayout) rootView, concatAdapter,
          errorLayout, errorMessage, info, productCount, productTreeAdapter, progressBar,
          progressBarBottom, toolbar, tryAgainButton, typeSelectTitle);
    }
    // Reports the full resource name of the first missing id, for example package:id/error_layout
    // when errorLayout was absent, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

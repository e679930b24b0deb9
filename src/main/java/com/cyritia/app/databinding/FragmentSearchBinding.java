/*
 * Gives typed access to the twelve views of the fragment_search layout under a CoordinatorLayout
 * root. Among them are two RecyclerViews, a SearchView, a ProgressBar, an offline bar with its
 * text and an androidx Toolbar. inflate builds the tree and forwards its root to bind, which looks
 * up each id in turn. bind throws a NullPointerException naming the first id it cannot find, so
 * callers receive either a binding with every field set or an exception. Unlike the bindings that
 * embed TopBarBinding, the toolbar here is a plain Toolbar found directly by id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout offlineBar;

  @NonNull
  public final TextView offlineBarText;

  /**
   * recentlySearched and searchResult are separate RecyclerViews with distinct ids, so each is
   * found and held independently.
   */
  @NonNull
  public final RecyclerView recentlySearched;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView statusHeader;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView centerText,
      @NonNull ProgressBar loadingSpinner, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout offlineBar, @NonNull TextView offlineBarText,
      @NonNull RecyclerView recentlySearched, @NonNull RecyclerView searchResult,
      @NonNull SearchView searchView, @NonNull TextView statusHeader,
      @NonNull TextView statusText, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarTitleLayout) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.loadingSpinner = loadingSpinner;
    this.nestedScrollView = nestedScrollView;
    this.offlineBar = offlineBar;
    this.offlineBarText = offlineBarText;
    this.recentlySearched = recentlySearched;
    this.searchResult = searchResult;
    this.searchView = searchView;
    this.statusHeader = statusHeader;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.toolbarTitleLayout = toolbarTitleLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only shapes the root's layout params, and
    // addView below attaches when asked. A true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each findViewById, so after any break it names the lookup that
    // returned null.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; views
      // after the failing one are never searched.
      id = R.id.centerText;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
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

      id = R.id.recentlySearched;
      RecyclerView recentlySearched = rootView.findViewById(id);
      if (recentlySearched == null) {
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

      id = R.id.statusHeader;
      TextView statusHeader = rootView.findViewById(id);
      if (statusHeader == null) {
        break missingId;
      }

      // This id is written status_text while its neighbours use camelCase ids; the field is still
      // named statusText.
      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup is typed as the androidx Toolbar, so the view under this id must be that class;
      // otherwise the assignment throws ClassCastException rather than breaking out.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleLayout;
      LinearLayout toolbarTitleLayout = rootView.findViewById(id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast still throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, centerText, loadingSpinner,
          nestedScrollView, offlineBar, offlineBarText, recentlySearched, searchResult, searchView,
          statusHeader, statusText, toolbar, toolbarTitleLayout);
    }
    // For example, a missing offlineBarText stops the scan after five successful lookups, and the
    // message ends in id/offlineBarText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

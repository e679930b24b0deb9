/*
 * Binds the fragment_favorites layout: a CoordinatorLayout root holding a toolbar with title and
 * dropdown, an item list, a loading spinner, empty-state texts, an overlay, a view with id
 * snackbar and four nested sections with their own bindings. bind walks the ids in a fixed order
 * and hands each nested section to its own bind as soon as it is found, so a failure inside one
 * surfaces before later ids here are checked. Only after every lookup and nested bind succeeds is
 * the private constructor called, so every field of a built instance is non-null.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;
import com.cyritia.app.auth.databinding.LayoutFavoritesSignedOutBinding;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding; loggedOut and the two bottom-sheet fields work the same way, each wrapping
   * an included view rather than exposing it directly.
   */
  @NonNull
  public final ItemNotesForFavoriteBinding itemNotes;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final LayoutFavoritesSignedOutBinding loggedOut;

  @NonNull
  public final TextView noItemsInThisList;

  @NonNull
  public final TextView noListsText;

  @NonNull
  public final TextView noListsTitle;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final FragmentFavoritesRemoveItemFromListBinding removeFavoriteItemBottomSheetDialog;

  /**
   * Not looked up: bind fills it with rootView itself, so root and getRoot() return the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final FragmentFavoriteListSelectBinding selectFavoriteListBottomSheetDialog;

  /**
   * Looked up by id, unlike root.
   */
  @NonNull
  public final CoordinatorLayout snackbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarDropdown;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout toolbarTitleLayout;

  private FragmentFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ItemNotesForFavoriteBinding itemNotes, @NonNull RecyclerView listItems,
      @NonNull ProgressBar loadingSpinner, @NonNull LayoutFavoritesSignedOutBinding loggedOut,
      @NonNull TextView noItemsInThisList, @NonNull TextView noListsText,
      @NonNull TextView noListsTitle, @NonNull FrameLayout overlay,
      @NonNull FragmentFavoritesRemoveItemFromListBinding removeFavoriteItemBottomSheetDialog,
      @NonNull CoordinatorLayout root,
      @NonNull FragmentFavoriteListSelectBinding selectFavoriteListBottomSheetDialog,
      @NonNull CoordinatorLayout snackbar, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarDropdown, @NonNull TextView toolbarTitle,
      @NonNull ConstraintLayout toolbarTitleLayout) {
    this.rootView = rootView;
    this.itemNotes = itemNotes;
    this.listItems = listItems;
    this.loadingSpinner = loadingSpinner;
    this.loggedOut = loggedOut;
    this.noItemsInThisList = noItemsInThisList;
    this.noListsText = noListsText;
    this.noListsTitle = noListsTitle;
    this.overlay = overlay;
    this.removeFavoriteItemBottomSheetDialog = removeFavoriteItemBottomSheetDialog;
    this.root = root;
    this.selectFavoriteListBottomSheetDialog = selectFavoriteListBottomSheetDialog;
    this.snackbar = snackbar;
    this.toolbar = toolbar;
    this.toolbarDropdown = toolbarDropdown;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleLayout = toolbarTitleLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id resource is item_notes while the field is itemNotes; an error message would report
      // the resource name.
      id = R.id.item_notes;
      View itemNotes = rootView.findViewById(id);
      if (itemNotes == null) {
        break missingId;
      }
      // The nested binding is built before listItems is looked up; the view is passed as found,
      // without a cast.
      ItemNotesForFavoriteBinding binding_itemNotes = ItemNotesForFavoriteBinding.bind(itemNotes);

      id = R.id.listItems;
      RecyclerView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.logged_out;
      View loggedOut = rootView.findViewById(id);
      if (loggedOut == null) {
        break missingId;
      }
      // LayoutFavoritesSignedOutBinding comes from a separate databinding package but is bound the
      // same way, from the view with id logged_out.
      LayoutFavoritesSignedOutBinding binding_loggedOut = LayoutFavoritesSignedOutBinding.bind(loggedOut);

      id = R.id.noItemsInThisList;
      TextView noItemsInThisList = rootView.findViewById(id);
      if (noItemsInThisList == null) {
        break missingId;
      }

      id = R.id.noListsText;
      TextView noListsText = rootView.findViewById(id);
      if (noListsText == null) {
        break missingId;
      }

      id = R.id.noListsTitle;
      TextView noListsTitle = rootView.findViewById(id);
      if (noListsTitle == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.removeFavoriteItemBottomSheetDialog;
      View removeFavoriteItemBottomSheetDialog = rootView.findViewById(id);
      if (removeFavoriteItemBottomSheetDialog == null) {
        break missingId;
      }
      // FragmentFavoritesRemoveItemFromListBinding.bind searches only inside this view for
      // add_note and remove_product and casts it to ConstraintLayout; a miss there throws a
      // NullPointerException naming add_note or remove_product, not this outer id.
      FragmentFavoritesRemoveItemFromListBinding binding_removeFavoriteItemBottomSheetDialog = FragmentFavoritesRemoveItemFromListBinding.bind(removeFavoriteItemBottomSheetDialog);

      // No null check is needed because rootView is the argument itself. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout, before any later lookup runs.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.selectFavoriteListBottomSheetDialog;
      View selectFavoriteListBottomSheetDialog = rootView.findViewById(id);
      if (selectFavoriteListBottomSheetDialog == null) {
        break missingId;
      }
      // Same pattern: FragmentFavoriteListSelectBinding.bind needs bottomListItem and list inside
      // this view, and a ConstraintLayout at its top.
      FragmentFavoriteListSelectBinding binding_selectFavoriteListBottomSheetDialog = FragmentFavoriteListSelectBinding.bind(selectFavoriteListBottomSheetDialog);

      id = R.id.snackbar;
      CoordinatorLayout snackbar = rootView.findViewById(id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDropdown;
      ImageView toolbarDropdown = rootView.findViewById(id);
      if (toolbarDropdown == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitleLayout;
      ConstraintLayout toolbarTitleLayout = rootView.findViewById(id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      // Casts rootView again; by this point the cast for root has already succeeded, so it cannot
      // fail here.
      return new FragmentFavoritesBinding((CoordinatorLayout) rootView, binding_itemNotes,
          listItems, loadingSpinner, binding_loggedOut, noItemsInThisList, noListsText, noListsTitle,
          overlay, binding_removeFavoriteItemBottomSheetDialog, root,
          binding_selectFavoriteListBottomSheetDialog, snackbar, toolbar, toolbarDropdown,
          toolbarTitle, toolbarTitleLayout);
    }
    // Reached only by a break from this method's own lookups; the two nested bind methods shown in
    // this package throw their own exceptions instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

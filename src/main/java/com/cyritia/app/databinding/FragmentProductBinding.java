/*
 * Wraps the inflated product layout so callers reach each of its views through typed final fields
 * instead of repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing root view to bind. Both paths end in bind, which resolves every id
 * in a fixed order, wraps the four included sub-layouts in their own binding objects, and then
 * passes everything to the private constructor. The instance holds references only, so it reflects
 * whatever state the views themselves carry, and getRoot exposes the tree's root for attaching
 * elsewhere.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyritia.app.R;

/**
 * Every public field is assigned once in the constructor and is non-null on any instance, because
 * bind refuses to build the object if a single lookup fails.
 */
public final class FragmentProductBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object that was passed to bind,
   * narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView attributeDescriptionHeader;

  @NonNull
  public final TextView attributeNameHeader;

  @NonNull
  public final TextView attributeValueHeader;

  @NonNull
  public final TextView designation;

  @NonNull
  public final TextView headerProduct;

  @NonNull
  public final TextView inSTock;

  /**
   * Holds a binding object for an included sub-layout, not a raw view, as do pricesLayout,
   * productDescriptionTable and selectFavoriteListBottomSheetDialog; their inner views are reached
   * through those objects' own fields.
   */
  @NonNull
  public final InStockLayoutBinding inStockTable;

  @NonNull
  public final TextView linksHeadline;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final LinearLayout messages;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final PriceLayoutBinding pricesLayout;

  @NonNull
  public final RecyclerView productAttributes;

  @NonNull
  public final ProductDescriptionTableBinding productDescriptionTable;

  @NonNull
  public final LinearLayout productDetailsWrapper;

  @NonNull
  public final ImageButton productFavoriteButton;

  @NonNull
  public final NestedScrollView productScrollView;

  /**
   * Resolved from R.id.progress_bar, and statusText, viewPager and viewPagerIndicator likewise
   * come from snake_case ids. Renaming one of those ids in the layout means changing the matching
   * lookup in bind, not the field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FragmentFavoriteListSelectBinding selectFavoriteListBottomSheetDialog;

  @NonNull
  public final ConstraintLayout selectionBadge;

  @NonNull
  public final ImageView selectionIcon;

  @NonNull
  public final CoordinatorLayout snackbar;

  @NonNull
  public final RecyclerView sparePartLinks;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarTitleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView viewPagerIndicator;

  /**
   * Private so that instances only come from bind, which has already found every argument; the
   * constructor does no checking of its own and only stores references.
   */
  private FragmentProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView attributeDescriptionHeader, @NonNull TextView attributeNameHeader,
      @NonNull TextView attributeValueHeader, @NonNull TextView designation,
      @NonNull TextView headerProduct, @NonNull TextView inSTock,
      @NonNull InStockLayoutBinding inStockTable, @NonNull TextView linksHeadline,
      @NonNull ProgressBar loadingSpinner, @NonNull LinearLayout messages,
      @NonNull FrameLayout overlay, @NonNull PriceLayoutBinding pricesLayout,
      @NonNull RecyclerView productAttributes,
      @NonNull ProductDescriptionTableBinding productDescriptionTable,
      @NonNull LinearLayout productDetailsWrapper, @NonNull ImageButton productFavoriteButton,
      @NonNull NestedScrollView productScrollView, @NonNull ProgressBar progressBar,
      @NonNull FragmentFavoriteListSelectBinding selectFavoriteListBottomSheetDialog,
      @NonNull ConstraintLayout selectionBadge, @NonNull ImageView selectionIcon,
      @NonNull CoordinatorLayout snackbar, @NonNull RecyclerView sparePartLinks,
      @NonNull TextView statusText, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarTitleLayout, @NonNull ViewPager2 viewPager,
      @NonNull TextView viewPagerIndicator) {
    this.rootView = rootView;
    this.attributeDescriptionHeader = attributeDescriptionHeader;
    this.attributeNameHeader = attributeNameHeader;
    this.attributeValueHeader = attributeValueHeader;
    this.designation = designation;
    this.headerProduct = headerProduct;
    this.inSTock = inSTock;
    this.inStockTable = inStockTable;
    this.linksHeadline = linksHeadline;
    this.loadingSpinner = loadingSpinner;
    this.messages = messages;
    this.overlay = overlay;
    this.pricesLayout = pricesLayout;
    this.productAttributes = productAttributes;
    this.productDescriptionTable = productDescriptionTable;
    this.productDetailsWrapper = productDetailsWrapper;
    this.productFavoriteButton = productFavoriteButton;
    this.productScrollView = productScrollView;
    this.progressBar = progressBar;
    this.selectFavoriteListBottomSheetDialog = selectFavoriteListBottomSheetDialog;
    this.selectionBadge = selectionBadge;
    this.selectionIcon = selectionIcon;
    this.snackbar = snackbar;
    this.sparePartLinks = sparePartLinks;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.toolbarTitleLayout = toolbarTitleLayout;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  /**
   * Returns the narrowed CoordinatorLayout type rather than View, so callers get the layout's real
   * root class without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params taken from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachment is requested, so the inflater uses
   * parent only to build layout params and returns the layout's own root. Attaching is then done
   * by hand with addView. With attachToRoot true, inflate would return the parent, and bind would
   * search the wrong root.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and builds the binding only if all of them are
   * present. Any failed lookup breaks out of the labeled block straight to the error path, so the
   * search stops at the first gap and later ids are never checked. Each lookup searches rootView
   * and its descendants, so rootView must be the top of this layout's tree.
   */
  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the error path after it can read the id of whichever
    // lookup failed.
    int id;
    missingId: {
      id = R.id.attributeDescriptionHeader;
      TextView attributeDescriptionHeader = rootView.findViewById(id);
      if (attributeDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.attributeNameHeader;
      TextView attributeNameHeader = rootView.findViewById(id);
      if (attributeNameHeader == null) {
        break missingId;
      }

      id = R.id.attributeValueHeader;
      TextView attributeValueHeader = rootView.findViewById(id);
      if (attributeValueHeader == null) {
        break missingId;
      }

      id = R.id.designation;
      TextView designation = rootView.findViewById(id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.headerProduct;
      TextView headerProduct = rootView.findViewById(id);
      if (headerProduct == null) {
        break missingId;
      }

      id = R.id.inSTock;
      TextView inSTock = rootView.findViewById(id);
      if (inSTock == null) {
        break missingId;
      }

      id = R.id.inStockTable;
      // Found as a plain View because it is the root of an included layout; it is wrapped into its
      // own binding before the next lookup.
      View inStockTable = rootView.findViewById(id);
      if (inStockTable == null) {
        break missingId;
      }
      // The nested binding is created at once, so any exception its bind throws surfaces before
      // the remaining ids here are checked.
      InStockLayoutBinding binding_inStockTable = InStockLayoutBinding.bind(inStockTable);

      id = R.id.linksHeadline;
      TextView linksHeadline = rootView.findViewById(id);
      if (linksHeadline == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.messages;
      LinearLayout messages = rootView.findViewById(id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pricesLayout;
      View pricesLayout = rootView.findViewById(id);
      if (pricesLayout == null) {
        break missingId;
      }
      PriceLayoutBinding binding_pricesLayout = PriceLayoutBinding.bind(pricesLayout);

      id = R.id.productAttributes;
      RecyclerView productAttributes = rootView.findViewById(id);
      if (productAttributes == null) {
        break missingId;
      }

      id = R.id.productDescriptionTable;
      View productDescriptionTable = rootView.findViewById(id);
      if (productDescriptionTable == null) {
        break missingId;
      }
      ProductDescriptionTableBinding binding_productDescriptionTable = ProductDescriptionTableBinding.bind(productDescriptionTable);

      id = R.id.productDetailsWrapper;
      LinearLayout productDetailsWrapper = rootView.findViewById(id);
      if (productDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.productFavoriteButton;
      ImageButton productFavoriteButton = rootView.findViewById(id);
      if (productFavoriteButton == null) {
        break missingId;
      }

      id = R.id.productScrollView;
      NestedScrollView productScrollView = rootView.findViewById(id);
      if (productScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectFavoriteListBottomSheetDialog;
      View selectFavoriteListBottomSheetDialog = rootView.findViewById(id);
      if (selectFavoriteListBottomSheetDialog == null) {
        break missingId;
      }
      FragmentFavoriteListSelectBinding binding_selectFavoriteListBottomSheetDialog = FragmentFavoriteListSelectBinding.bind(selectFavoriteListBottomSheetDialog);

      id = R.id.selectionBadge;
      ConstraintLayout selectionBadge = rootView.findViewById(id);
      if (selectionBadge == null) {
        break missingId;
      }

      id = R.id.selectionIcon;
      ImageView selectionIcon = rootView.findViewById(id);
      if (selectionIcon == null) {
        break missingId;
      }

      id = R.id.snackbar;
      CoordinatorLayout snackbar = rootView.findViewById(id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.sparePartLinks;
      RecyclerView sparePartLinks = rootView.findViewById(id);
      if (sparePartLinks == null) {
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
      ConstraintLayout toolbarTitleLayout = rootView.findViewById(id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      TextView viewPagerIndicator = rootView.findViewById(id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The cast assumes rootView is a CoordinatorLayout; a root of another type fails here with
      // ClassCastException even though every child was found.
      return new FragmentProductBinding((CoordinatorLayout) rootView, attributeDescriptionHeader,
          attributeNameHeader, attributeValueHeader, designation, headerProduct, inSTock,
          binding_inStockTable, linksHeadline, loadingSpinner, messages, overlay,
          binding_pricesLayout, productAttributes, binding_productDescriptionTable,
          productDetailsWrapper, productFavoriteButton, productScrollView, progressBar,
          binding_selectFavoriteListBottomSheetDialog, selectionBadge, selectionIcon, snackbar,
          sparePartLinks, statusText, toolbar, toolbarTitleLayout, viewPager, viewPagerIndicator);
    }
    // Turns the numeric id into its full resource name, for example package:id/headerProduct when
    // headerProduct was the first view missing, so the message names the view instead of showing
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no try block; it also escapes from both
    // inflate overloads, since they end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

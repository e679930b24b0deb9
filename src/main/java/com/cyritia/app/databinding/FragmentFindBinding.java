/*
 * Gives typed access to the views of the fragment_find layout: a ConstraintLayout root holding
 * five CalculatorCardView cards, the productSearch text, the scanProduct button, a
 * NestedScrollView, and image, linear and plain views. inflate creates the layout and hands its
 * root to bind. bind looks up each of the fifteen required views by id and builds the holder only
 * when all of them are found. The result keeps final references to those views for the life of the
 * binding.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;
import com.cyritia.app.ui.calculators.components.CalculatorCardView;

/**
 * Every public field is final and non-null and is set once by the private constructor, so a
 * binding can only come from bind or inflate.
 */
public final class FragmentFindBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blur;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CalculatorCardView holeMaking;

  @NonNull
  public final LinearLayout linearLayoutCard;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final CalculatorCardView milling;

  @NonNull
  public final TextView productSearch;

  @NonNull
  public final ImageButton scanProduct;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CalculatorCardView threading;

  @NonNull
  public final CalculatorCardView toolingSystems;

  @NonNull
  public final View top;

  @NonNull
  public final CalculatorCardView turning;

  @NonNull
  public final View view;

  /**
   * Private, so only bind calls it, after every lookup has found its view.
   */
  private FragmentFindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blur,
      @NonNull LinearLayout bottomLayout, @NonNull CalculatorCardView holeMaking,
      @NonNull LinearLayout linearLayoutCard, @NonNull ImageView logoImageView,
      @NonNull CalculatorCardView milling, @NonNull TextView productSearch,
      @NonNull ImageButton scanProduct, @NonNull LinearLayout scrollLayout,
      @NonNull NestedScrollView scrollView, @NonNull CalculatorCardView threading,
      @NonNull CalculatorCardView toolingSystems, @NonNull View top,
      @NonNull CalculatorCardView turning, @NonNull View view) {
    this.rootView = rootView;
    this.blur = blur;
    this.bottomLayout = bottomLayout;
    this.holeMaking = holeMaking;
    this.linearLayoutCard = linearLayoutCard;
    this.logoImageView = logoImageView;
    this.milling = milling;
    this.productSearch = productSearch;
    this.scanProduct = scanProduct;
    this.scrollLayout = scrollLayout;
    this.scrollView = scrollView;
    this.threading = threading;
    this.toolingSystems = toolingSystems;
    this.top = top;
    this.turning = turning;
    this.view = view;
  }

  /**
   * Returns the ConstraintLayout the binding was built around, the top view of the layout's tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; it receives the root through addView
   * after inflation.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fifteen child views in a fixed order. The first id that is not found stops the
   * search and throws NullPointerException naming it, so no partly filled binding is ever
   * returned. rootView must be a ConstraintLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found. For example, if
    // blur and bottomLayout exist but holeMaking does not, id is R.id.holeMaking at the break and
    // the message names holeMaking.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.blur;
      ImageView blur = rootView.findViewById(id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.holeMaking;
      CalculatorCardView holeMaking = rootView.findViewById(id);
      if (holeMaking == null) {
        break missingId;
      }

      id = R.id.linearLayoutCard;
      LinearLayout linearLayoutCard = rootView.findViewById(id);
      if (linearLayoutCard == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.milling;
      CalculatorCardView milling = rootView.findViewById(id);
      if (milling == null) {
        break missingId;
      }

      id = R.id.productSearch;
      TextView productSearch = rootView.findViewById(id);
      if (productSearch == null) {
        break missingId;
      }

      id = R.id.scanProduct;
      ImageButton scanProduct = rootView.findViewById(id);
      if (scanProduct == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      LinearLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.threading;
      CalculatorCardView threading = rootView.findViewById(id);
      if (threading == null) {
        break missingId;
      }

      id = R.id.toolingSystems;
      CalculatorCardView toolingSystems = rootView.findViewById(id);
      if (toolingSystems == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.turning;
      CalculatorCardView turning = rootView.findViewById(id);
      if (turning == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded.
      return new FragmentFindBinding((ConstraintLayout) rootView, blur, bottomLayout, holeMaking,
          linearLayoutCard, logoImageView, milling, productSearch, scanProduct, scrollLayout,
          scrollView, threading, toolingSystems, top, turning, view);
    }
    // Turns the int id into its resource name, of the form package:id/name, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search_result_item layout, exposing its ConstraintLayout root and eleven children as
 * public fields: four texts, a divider, a row, an overflow button, an image in a card, and a
 * selection badge with its icon. The inflate overloads inflate detached, attach on request and
 * call bind. bind resolves the children one at a time in a fixed order and builds the binding only
 * when every lookup succeeds. Otherwise it throws naming the first missing ID, so one layout edit
 * that drops a view fails at bind time rather than later.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyritia.app.R;

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView designation;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView gdg;

  @NonNull
  public final TextView itemnumber;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageButton overflowMenuButton;

  @NonNull
  public final ImageView prodImage;

  @NonNull
  public final MaterialCardView prodImageLayout;

  /**
   * Holds the same object as rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout selectionBadge;

  @NonNull
  public final ImageView selectionIcon;

  private SearchResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView designation, @NonNull View divider, @NonNull TextView gdg,
      @NonNull TextView itemnumber, @NonNull LinearLayout linearLayout3, @NonNull TextView note,
      @NonNull ImageButton overflowMenuButton, @NonNull ImageView prodImage,
      @NonNull MaterialCardView prodImageLayout, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout selectionBadge, @NonNull ImageView selectionIcon) {
    this.rootView = rootView;
    this.designation = designation;
    this.divider = divider;
    this.gdg = gdg;
    this.itemnumber = itemnumber;
    this.linearLayout3 = linearLayout3;
    this.note = note;
    this.overflowMenuButton = overflowMenuButton;
    this.prodImage = prodImage;
    this.prodImageLayout = prodImageLayout;
    this.root = root;
    this.selectionBadge = selectionBadge;
    this.selectionIcon = selectionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachment follows separately, so root stays the
    // inflated layout root passed to bind. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id. A break then leaves the first missing ID in place:
    // if note and overflowMenuButton are both absent, only note is reported, because it is checked
    // first.
    missingId: {
      id = R.id.designation;
      TextView designation = rootView.findViewById(id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gdg;
      TextView gdg = rootView.findViewById(id);
      if (gdg == null) {
        break missingId;
      }

      id = R.id.itemnumber;
      TextView itemnumber = rootView.findViewById(id);
      if (itemnumber == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.overflowMenuButton;
      ImageButton overflowMenuButton = rootView.findViewById(id);
      if (overflowMenuButton == null) {
        break missingId;
      }

      id = R.id.prodImage;
      ImageView prodImage = rootView.findViewById(id);
      if (prodImage == null) {
        break missingId;
      }

      id = R.id.prodImageLayout;
      MaterialCardView prodImageLayout = rootView.findViewById(id);
      if (prodImageLayout == null) {
        break missingId;
      }

      // Needs no null check, since the root is already in hand; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the last two lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      // Reached only when all eleven lookups returned non-null views; root and rootView receive
      // the same object.
      return new SearchResultItemBinding((ConstraintLayout) rootView, designation, divider, gdg,
          itemnumber, linearLayout3, note, overflowMenuButton, prodImage, prodImageLayout, root,
          selectionBadge, selectionIcon);
    }
    // getResourceName turns the stored numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

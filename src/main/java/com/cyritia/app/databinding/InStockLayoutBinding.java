/*
 * Connects the in_stock_layout layout to typed fields: a TableLayout root holding two images and
 * four text views, grouped by name into a home set and an other set of image, quantity and text.
 * inflate builds the tree and hands it to bind. bind looks each view up by ID in a fixed order and
 * stops at the first one not found. Both inflate overloads end in bind, so every tree passes the
 * same checks.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class InStockLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageView homeDcImage;

  @NonNull
  public final TextView homeDcQuantity;

  @NonNull
  public final TextView homeDcText;

  @NonNull
  public final TextView otherDcQuantity;

  @NonNull
  public final TextView otherDcText;

  @NonNull
  public final ImageView othereDcImage;

  private InStockLayoutBinding(@NonNull TableLayout rootView, @NonNull ImageView homeDcImage,
      @NonNull TextView homeDcQuantity, @NonNull TextView homeDcText,
      @NonNull TextView otherDcQuantity, @NonNull TextView otherDcText,
      @NonNull ImageView othereDcImage) {
    this.rootView = rootView;
    this.homeDcImage = homeDcImage;
    this.homeDcQuantity = homeDcQuantity;
    this.homeDcText = homeDcText;
    this.otherDcQuantity = otherDcQuantity;
    this.otherDcText = otherDcText;
    this.othereDcImage = othereDcImage;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.in_stock_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStockLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried. When a lookup fails and control breaks out of the labeled
    // block, the error below names exactly the missing view, for example homeDcText if the first
    // two were found.
    int id;
    missingId: {
      id = R.id.homeDcImage;
      ImageView homeDcImage = rootView.findViewById(id);
      if (homeDcImage == null) {
        break missingId;
      }

      id = R.id.homeDcQuantity;
      TextView homeDcQuantity = rootView.findViewById(id);
      if (homeDcQuantity == null) {
        break missingId;
      }

      id = R.id.homeDcText;
      TextView homeDcText = rootView.findViewById(id);
      if (homeDcText == null) {
        break missingId;
      }

      id = R.id.otherDcQuantity;
      TextView otherDcQuantity = rootView.findViewById(id);
      if (otherDcQuantity == null) {
        break missingId;
      }

      id = R.id.otherDcText;
      TextView otherDcText = rootView.findViewById(id);
      if (otherDcText == null) {
        break missingId;
      }

      id = R.id.othereDcImage;
      ImageView othereDcImage = rootView.findViewById(id);
      if (othereDcImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a TableLayout; any other root type fails here with a
      // ClassCastException even when all six views exist.
      return new InStockLayoutBinding((TableLayout) rootView, homeDcImage, homeDcQuantity,
          homeDcText, otherDcQuantity, otherDcText, othereDcImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

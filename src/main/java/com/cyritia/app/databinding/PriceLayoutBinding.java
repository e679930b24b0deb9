/*
 * Wraps the price_layout layout, exposing its LinearLayout root and six TextViews as final fields.
 * Both inflate overloads inflate without attaching, add the view to the parent only on request,
 * and delegate to bind. bind checks the six children in a fixed order and returns a holder only
 * when all are present. Otherwise it throws with the first missing id's resource name.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class PriceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView listPriceLabel;

  @NonNull
  public final TextView listPriceSek;

  @NonNull
  public final TextView netPrice;

  @NonNull
  public final TextView netPriceLabel;

  /**
   * All six view parameters are TextViews, so the argument order in bind must match this list
   * exactly; a swap would compile and bind views to the wrong fields.
   */
  private PriceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView discount,
      @NonNull TextView discountLabel, @NonNull TextView listPriceLabel,
      @NonNull TextView listPriceSek, @NonNull TextView netPrice,
      @NonNull TextView netPriceLabel) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountLabel = discountLabel;
    this.listPriceLabel = listPriceLabel;
    this.listPriceSek = listPriceSek;
    this.netPrice = netPrice;
    this.netPriceLabel = netPriceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return. Example: if
    // listPriceSek is absent, id holds R.id.listPriceSek at the break, and netPrice and
    // netPriceLabel are never looked up.
    missingId: {
      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.listPriceLabel;
      TextView listPriceLabel = rootView.findViewById(id);
      if (listPriceLabel == null) {
        break missingId;
      }

      id = R.id.listPriceSek;
      TextView listPriceSek = rootView.findViewById(id);
      if (listPriceSek == null) {
        break missingId;
      }

      id = R.id.netPrice;
      TextView netPrice = rootView.findViewById(id);
      if (netPrice == null) {
        break missingId;
      }

      id = R.id.netPriceLabel;
      TextView netPriceLabel = rootView.findViewById(id);
      if (netPriceLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PriceLayoutBinding((LinearLayout) rootView, discount, discountLabel,
          listPriceLabel, listPriceSek, netPrice, netPriceLabel);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the message says
    // which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the thirteen views of the product_description_table layout, under a
 * LinearLayout root. For each of batch number, description, gdgCode, item number and price book
 * code there is a TextView and a matching Value TextView, plus the LinearLayout fields
 * batchNumberRow, descriptionRow and priceBookCodeRow. Both inflate overloads end in bind, which
 * looks each view up by ID once in a fixed order and passes them all to the private constructor. A
 * built instance therefore always has every field set. Item number and gdgCode have no row field,
 * so only three rows can be reached as whole containers through this class.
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

public final class ProductDescriptionTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchNumber;

  /**
   * The row fields are typed LinearLayout and bind assigns each lookup to that type, so a view
   * with one of these IDs that is some other class fails in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout batchNumberRow;

  @NonNull
  public final TextView batchNumberValue;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionRow;

  @NonNull
  public final TextView descriptionValue;

  @NonNull
  public final TextView gdgCode;

  @NonNull
  public final TextView gdgCodeValue;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemNumberValue;

  @NonNull
  public final TextView priceBookCode;

  @NonNull
  public final LinearLayout priceBookCodeRow;

  @NonNull
  public final TextView priceBookCodeValue;

  private ProductDescriptionTableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batchNumber, @NonNull LinearLayout batchNumberRow,
      @NonNull TextView batchNumberValue, @NonNull TextView description,
      @NonNull LinearLayout descriptionRow, @NonNull TextView descriptionValue,
      @NonNull TextView gdgCode, @NonNull TextView gdgCodeValue, @NonNull TextView itemNumber,
      @NonNull TextView itemNumberValue, @NonNull TextView priceBookCode,
      @NonNull LinearLayout priceBookCodeRow, @NonNull TextView priceBookCodeValue) {
    this.rootView = rootView;
    this.batchNumber = batchNumber;
    this.batchNumberRow = batchNumberRow;
    this.batchNumberValue = batchNumberValue;
    this.description = description;
    this.descriptionRow = descriptionRow;
    this.descriptionValue = descriptionValue;
    this.gdgCode = gdgCode;
    this.gdgCodeValue = gdgCodeValue;
    this.itemNumber = itemNumber;
    this.itemNumberValue = itemNumberValue;
    this.priceBookCode = priceBookCode;
    this.priceBookCodeRow = priceBookCodeRow;
    this.priceBookCodeValue = priceBookCodeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDescriptionTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no parent and the caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDescriptionTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater whatever attachToParent is, so a non-null parent still supplies
    // layout parameters. addView below attaches the root only on request, and that needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.product_description_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDescriptionTableBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The thirteen lookups run in field order, and the first one that returns null breaks out of
    // this block. For example, if both gdgCode and itemNumber were absent, only gdgCode would
    // appear in the exception message because it is checked first.
    missingId: {
      id = R.id.batchNumber;
      TextView batchNumber = rootView.findViewById(id);
      if (batchNumber == null) {
        break missingId;
      }

      id = R.id.batchNumberRow;
      LinearLayout batchNumberRow = rootView.findViewById(id);
      if (batchNumberRow == null) {
        break missingId;
      }

      id = R.id.batchNumberValue;
      TextView batchNumberValue = rootView.findViewById(id);
      if (batchNumberValue == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionRow;
      LinearLayout descriptionRow = rootView.findViewById(id);
      if (descriptionRow == null) {
        break missingId;
      }

      id = R.id.descriptionValue;
      TextView descriptionValue = rootView.findViewById(id);
      if (descriptionValue == null) {
        break missingId;
      }

      id = R.id.gdgCode;
      TextView gdgCode = rootView.findViewById(id);
      if (gdgCode == null) {
        break missingId;
      }

      id = R.id.gdgCodeValue;
      TextView gdgCodeValue = rootView.findViewById(id);
      if (gdgCodeValue == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = rootView.findViewById(id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.itemNumberValue;
      TextView itemNumberValue = rootView.findViewById(id);
      if (itemNumberValue == null) {
        break missingId;
      }

      id = R.id.priceBookCode;
      TextView priceBookCode = rootView.findViewById(id);
      if (priceBookCode == null) {
        break missingId;
      }

      id = R.id.priceBookCodeRow;
      LinearLayout priceBookCodeRow = rootView.findViewById(id);
      if (priceBookCodeRow == null) {
        break missingId;
      }

      id = R.id.priceBookCodeValue;
      TextView priceBookCodeValue = rootView.findViewById(id);
      if (priceBookCodeValue == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must itself be a LinearLayout
      // for this cast to pass.
      return new ProductDescriptionTableBinding((LinearLayout) rootView, batchNumber,
          batchNumberRow, batchNumberValue, description, descriptionRow, descriptionValue, gdgCode,
          gdgCodeValue, itemNumber, itemNumberValue, priceBookCode, priceBookCodeRow,
          priceBookCodeValue);
    }
    // getResourceName gives the full name of the first missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

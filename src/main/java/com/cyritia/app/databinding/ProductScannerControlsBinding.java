/*
 * Holds the nine child views of the product_scanner_controls layout under a ConstraintLayout root.
 * These are a CardView, a ToggleButton, a TextView, a SurfaceView with a ConstraintLayout named
 * viewportLayout, and three RadioButtons plus the RadioGroup named zoomRadioGroup. A binding is
 * created with inflate, or with bind on a root already in hand, and its fields are then read to
 * wire up the controls. bind resolves all nine in one pass and either returns a fully filled
 * binding or throws, so no field is ever left null.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class ProductScannerControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ToggleButton flashlightToggleButton;

  @NonNull
  public final TextView textView;

  /**
   * The SurfaceView is bound like any other child; this class only holds the reference and never
   * touches its surface.
   */
  @NonNull
  public final SurfaceView viewport;

  @NonNull
  public final ConstraintLayout viewportLayout;

  /**
   * zoom1, zoom2, zoom4 and zoomRadioGroup are each bound separately by ID, and nothing in this
   * class links the buttons to the group.
   */
  @NonNull
  public final RadioButton zoom1;

  @NonNull
  public final RadioButton zoom2;

  @NonNull
  public final RadioButton zoom4;

  @NonNull
  public final RadioGroup zoomRadioGroup;

  private ProductScannerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ToggleButton flashlightToggleButton,
      @NonNull TextView textView, @NonNull SurfaceView viewport,
      @NonNull ConstraintLayout viewportLayout, @NonNull RadioButton zoom1,
      @NonNull RadioButton zoom2, @NonNull RadioButton zoom4,
      @NonNull RadioGroup zoomRadioGroup) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flashlightToggleButton = flashlightToggleButton;
    this.textView = textView;
    this.viewport = viewport;
    this.viewportLayout = viewportLayout;
    this.zoom1 = zoom1;
    this.zoom2 = zoom2;
    this.zoom4 = zoom4;
    this.zoomRadioGroup = zoomRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductScannerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductScannerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does that, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_scanner_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductScannerControlsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The nine lookups run in field order. If, say, zoom2 and zoomRadioGroup were both absent, the
    // exception would name zoom2, the earlier of the two.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flashlightToggleButton;
      ToggleButton flashlightToggleButton = rootView.findViewById(id);
      if (flashlightToggleButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewport;
      SurfaceView viewport = rootView.findViewById(id);
      if (viewport == null) {
        break missingId;
      }

      id = R.id.viewportLayout;
      ConstraintLayout viewportLayout = rootView.findViewById(id);
      if (viewportLayout == null) {
        break missingId;
      }

      id = R.id.zoom1;
      RadioButton zoom1 = rootView.findViewById(id);
      if (zoom1 == null) {
        break missingId;
      }

      id = R.id.zoom2;
      RadioButton zoom2 = rootView.findViewById(id);
      if (zoom2 == null) {
        break missingId;
      }

      id = R.id.zoom4;
      RadioButton zoom4 = rootView.findViewById(id);
      if (zoom4 == null) {
        break missingId;
      }

      id = R.id.zoomRadioGroup;
      RadioGroup zoomRadioGroup = rootView.findViewById(id);
      if (zoomRadioGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the viewportLayout field is a separate
      // child found by ID, not the root.
      return new ProductScannerControlsBinding((ConstraintLayout) rootView, cardView,
          flashlightToggleButton, textView, viewport, viewportLayout, zoom1, zoom2, zoom4,
          zoomRadioGroup);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

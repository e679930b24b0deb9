/*
 * Binds the scanner layout, whose one required child is an included layout exposed as its own
 * binding through the controls field. inflate builds the tree and passes its root to bind, which
 * finds controls, wraps it, and throws with the resource name if it is absent.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentProductScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProductScannerControlsBinding controls;

  private FragmentProductScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductScannerControlsBinding controls) {
    this.rootView = rootView;
    this.controls = controls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controls;
      View controls = rootView.findViewById(id);
      if (controls == null) {
        break missingId;
      }
      // The included root is wrapped through ProductScannerControlsBinding.bind, so its inner
      // views are reached as fields of controls rather than looked up here.
      ProductScannerControlsBinding binding_controls = ProductScannerControlsBinding.bind(controls);

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentProductScannerBinding((ConstraintLayout) rootView, binding_controls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

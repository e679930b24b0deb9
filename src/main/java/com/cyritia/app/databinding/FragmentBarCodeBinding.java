/*
 * Binds the fragment_bar_code layout, a ConstraintLayout root with a TextView for the code and a
 * logo ImageView. inflate() builds the tree, and bind() finds both children by id in that order.
 * It throws a NullPointerException naming the first one missing.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentBarCodeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView barCode;

  public final ImageView logoImageView;

  private FragmentBarCodeBinding(ConstraintLayout rootView, TextView barCode,
      ImageView logoImageView) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.logoImageView = logoImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBarCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBarCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then calls parent.addView only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBarCodeBinding bind(View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    missingId: {
      id = R.id.bar_code;
      TextView barCode = (TextView) rootView.findViewById(id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      // Both children were found here. The cast of the root to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new FragmentBarCodeBinding((ConstraintLayout) rootView, barCode, logoImageView);
    }
    // If bar_code is present but logoImageView is not, id is R.id.logoImageView and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

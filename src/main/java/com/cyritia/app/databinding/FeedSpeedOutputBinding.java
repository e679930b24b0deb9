/*
 * Binds the feed_speed_output layout, a LinearLayout root with label, value and unit TextViews.
 * inflate() builds the tree, and bind() looks up the three children in the order label, unit,
 * value. It throws a NullPointerException with the resource name of the first missing view.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FeedSpeedOutputBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView label;

  public final TextView unit;

  public final TextView value;

  private FeedSpeedOutputBinding(LinearLayout rootView, TextView label,
      TextView unit, TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.unit = unit;
    this.value = value;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FeedSpeedOutputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeedSpeedOutputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent only when attachToParent is true, so a null
    // parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.feed_speed_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedSpeedOutputBinding bind(View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // All three lookups have passed here. The cast of the root fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new FeedSpeedOutputBinding((LinearLayout) rootView, label, unit, value);
    }
    // If label and unit are present but value is absent, id is R.id.value here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

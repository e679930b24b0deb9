/*
 * Wraps the or_layout layout, exposing its ConstraintLayout root and one TextView, orText, as
 * final fields. inflate inflates the layout, optionally attaches it, and hands it to bind. bind
 * either returns the holder or throws, naming the missing child.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class OrLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orText;

  private OrLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView orText) {
    this.rootView = rootView;
    this.orText = orText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.or_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If orText cannot be found, the break skips the return and the exception below reports
    // R.id.orText by name.
    missingId: {
      id = R.id.orText;
      TextView orText = rootView.findViewById(id);
      if (orText == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout or this cast throws.
      return new OrLayoutBinding((ConstraintLayout) rootView, orText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

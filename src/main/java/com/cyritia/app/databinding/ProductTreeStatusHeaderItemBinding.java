/*
 * Binds product_tree_status_header_item, whose whole layout is one TextView. bind casts the root
 * and uses it both as the root and as the statusHeader field, so it does no ID lookups and has no
 * missing-view path.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class ProductTreeStatusHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same TextView as rootView.
   */
  @NonNull
  public final TextView statusHeader;

  private ProductTreeStatusHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView statusHeader) {
    this.rootView = rootView;
    this.statusHeader = statusHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTreeStatusHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTreeStatusHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view only when asked, so bind receives the TextView itself.
    // attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.product_tree_status_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTreeStatusHeaderItemBinding bind(@NonNull View rootView) {
    // Rejects null with an exception whose message is just "rootView", before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView statusHeader = (TextView) rootView;

    return new ProductTreeStatusHeaderItemBinding((TextView) rootView, statusHeader);
  }
}

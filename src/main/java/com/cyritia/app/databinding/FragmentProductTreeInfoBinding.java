/*
 * Holds typed references to the views of the fragment_product_tree_info layout: a ConstraintLayout
 * root holding a RecyclerView, an ImageView and a TextView. An instance comes from inflate, which
 * builds the layout and hands its root to bind, or from calling bind directly on a tree that is
 * already inflated. The private constructor is reached only after every lookup in bind succeeds,
 * so no field of a returned binding is null.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentProductTreeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView adapter;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView info;

  private FragmentProductTreeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView adapter, @NonNull ImageView close, @NonNull TextView info) {
    this.rootView = rootView;
    this.adapter = adapter;
    this.close = close;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductTreeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductTreeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching is requested, so the parent only supplies layout
    // params; the addView below does the attaching. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_product_tree_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductTreeInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; for
    // example, a missing close view gives a message ending in id/close.
    missingId: {
      id = R.id.adapter;
      RecyclerView adapter = rootView.findViewById(id);
      if (adapter == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all three ids were found.
      return new FragmentProductTreeInfoBinding((ConstraintLayout) rootView, adapter, close, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_optimize_select_failure layout: a LinearLayout root holding a RecyclerView
 * and a toolbar whose children sit in a nested TopBarBinding. inflate leads into bind, which
 * checks each view in order and throws NullPointerException naming the first ID it cannot find.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentOptimizeSelectFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView failureList;

  @NonNull
  public final TopBarBinding toolbar;

  private FragmentOptimizeSelectFailureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView failureList, @NonNull TopBarBinding toolbar) {
    this.rootView = rootView;
    this.failureList = failureList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptimizeSelectFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptimizeSelectFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the returned root is this layout's LinearLayout,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_optimize_select_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptimizeSelectFailureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.failureList;
      RecyclerView failureList = rootView.findViewById(id);
      if (failureList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and passed to TopBarBinding.bind, so the toolbar field is a binding
      // for that view's children rather than the view itself.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TopBarBinding binding_toolbar = TopBarBinding.bind(toolbar);

      return new FragmentOptimizeSelectFailureBinding((LinearLayout) rootView, failureList,
          binding_toolbar);
    }
    // id still holds the ID that failed, e.g. R.id.toolbar when failureList was found but the
    // toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_info_bottom_sheet_dialog layout, whose LinearLayout root
 * holds a toolbar and two text views, title and message. bind looks up message, title and toolbar
 * in that order and builds the holder only if all three are there. inflate creates the layout
 * first and then calls bind.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentInfoBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentInfoBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static FragmentInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_info_bottom_sheet_dialog, parent, false);
    // attachToParent true requires a non-null parent; the root is added with addView only after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If title is the first absent view, the thrown
    // message names title and toolbar is never searched.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentInfoBottomSheetDialogBinding((LinearLayout) rootView, message, title,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

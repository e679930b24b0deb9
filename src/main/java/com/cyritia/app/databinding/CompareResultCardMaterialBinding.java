/*
 * Binds the compare_result_card_material layout, a LinearLayout root with one TextView. inflate()
 * builds the view, and bind() finds the text child or throws a NullPointerException naming it.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class CompareResultCardMaterialBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView text;

  private CompareResultCardMaterialBinding(LinearLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CompareResultCardMaterialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CompareResultCardMaterialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compare_result_card_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompareResultCardMaterialBinding bind(View rootView) {
    int id;
    missingId: {
      // id is assigned only on the failure path, after the lookup. With a single child this gives
      // the same message as assigning it before the lookup.
      TextView text = (TextView) rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new CompareResultCardMaterialBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

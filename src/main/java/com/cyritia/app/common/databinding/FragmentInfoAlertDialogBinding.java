/*
 * Binds the fragment_info_alert_dialog layout to typed fields. inflate() builds the view tree, and
 * bind() then looks up the message, both buttons and the title by id and stores them with the
 * root. A missing child makes bind() throw a NullPointerException naming that view's resource, so
 * a half-filled binding is never returned.
 */
package com.cyritia.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.common.R;

public final class FragmentInfoAlertDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView message;

  public final Button negativeButton;

  public final Button positiveButton;

  public final TextView title;

  private FragmentInfoAlertDialogBinding(ConstraintLayout rootView,
      TextView message, Button negativeButton, Button positiveButton,
      TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInfoAlertDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentInfoAlertDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached and adds the view afterwards only when asked. A parent is
    // therefore needed only when attachToParent is true, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.fragment_info_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInfoAlertDialogBinding bind(View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = (Button) rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = (Button) rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException.
      return new FragmentInfoAlertDialogBinding((ConstraintLayout) rootView, message,
          negativeButton, positiveButton, title);
    }
    // getResourceName turns the id saved before the break into a readable resource name, such as
    // the title's entry when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

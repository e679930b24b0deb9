/*
 * Gives typed access to the fragment_onboarding_sign_in layout: a LinearLayout root with four
 * buttons (done, login, logout and skip) and three text views (textView, titleView and username).
 * bind looks up all seven by id in their declared order and returns a holder only when each one is
 * found. Otherwise it throws NullPointerException naming the first absent id. inflate inflates the
 * layout and then binds it.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

/**
 * All seven views are required, and the binding's references are final, so they cannot change
 * after construction.
 */
public final class FragmentOnboardingSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView username;

  private FragmentOnboardingSignInBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDone, @NonNull Button buttonLogin, @NonNull Button buttonLogout,
      @NonNull Button buttonSkip, @NonNull TextView textView, @NonNull TextView titleView,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonLogin = buttonLogin;
    this.buttonLogout = buttonLogout;
    this.buttonSkip = buttonSkip;
    this.textView = textView;
    this.titleView = titleView;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params while keeping it
    // detached until the addView below. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before searching. For example, if button_login is the only absent id,
    // button_done passes, the break follows, and the message names button_login.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_login;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_logout;
      Button buttonLogout = rootView.findViewById(id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.button_skip;
      Button buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other type throws ClassCastException.
      return new FragmentOnboardingSignInBinding((LinearLayout) rootView, buttonDone, buttonLogin,
          buttonLogout, buttonSkip, textView, titleView, username);
    }
    // Reached only by a break, never after the holder has been built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

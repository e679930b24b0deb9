/*
 * Binds the settings layout to final typed fields. The layout is a LinearLayout root with log-in
 * and log-out buttons, the layouts that wrap them, a RecyclerView list and two text views. The
 * inflate overloads create the tree and pass it to bind, the only caller of the private
 * constructor. bind looks up all seven children in a fixed order and stops at the first absent
 * one, throwing a NullPointerException that names its id. The root is cast to LinearLayout only
 * once every lookup has succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button logInButton;

  @NonNull
  public final LinearLayout logInButtonLayout;

  @NonNull
  public final Button logOutButton;

  @NonNull
  public final LinearLayout logOutButtonLayout;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView userName;

  /**
   * Takes the root and the seven children in the order bind passes them. Several of them share a
   * type, so a swapped pair of arguments would still compile but would wire the wrong widgets.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button logInButton,
      @NonNull LinearLayout logInButtonLayout, @NonNull Button logOutButton,
      @NonNull LinearLayout logOutButtonLayout, @NonNull RecyclerView settingsList,
      @NonNull TextView titleView, @NonNull TextView userName) {
    this.rootView = rootView;
    this.logInButton = logInButton;
    this.logInButtonLayout = logInButtonLayout;
    this.logOutButton = logOutButton;
    this.logOutButtonLayout = logOutButtonLayout;
    this.settingsList = settingsList;
    this.titleView = titleView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching, so parent only provides layout params. A true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root's whole subtree, so each child may sit at any depth; if an
      // id repeats, the first view found wins.
      id = R.id.logInButton;
      Button logInButton = rootView.findViewById(id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.logInButtonLayout;
      LinearLayout logInButtonLayout = rootView.findViewById(id);
      if (logInButtonLayout == null) {
        break missingId;
      }

      id = R.id.logOutButton;
      Button logOutButton = rootView.findViewById(id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.logOutButtonLayout;
      LinearLayout logOutButtonLayout = rootView.findViewById(id);
      if (logOutButtonLayout == null) {
        break missingId;
      }

      id = R.id.settingsList;
      RecyclerView settingsList = rootView.findViewById(id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, logInButton, logInButtonLayout,
          logOutButton, logOutButtonLayout, settingsList, titleView, userName);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

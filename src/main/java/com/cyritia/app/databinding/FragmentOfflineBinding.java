/*
 * Gives typed access to the fragment_offline layout: a LinearLayout root with a done button, an
 * offline mode switch, a progress bar, a progress text, a status layout and a status text. inflate
 * creates the layout and calls bind. bind finds the six views by id in a fixed order and throws,
 * naming the first one it cannot find. The holder keeps these views as final fields for the life
 * of the binding.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  /**
   * A SwitchCompat from AppCompat, not the platform Switch; the layout must declare that class for
   * the lookup's result to fit this field.
   */
  @NonNull
  public final SwitchCompat switchOfflineMode;

  private FragmentOfflineBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDone,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusText,
      @NonNull SwitchCompat switchOfflineMode) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.switchOfflineMode = switchOfflineMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs. Attaching
    // happens afterwards, only when asked.
    View root = inflater.inflate(R.layout.fragment_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineBinding bind(@NonNull View rootView) {
    int id;
    // Six checks. For example, when progressText and statusText are both absent, progressText
    // comes first, so the message names it and statusText is never searched.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.switchOfflineMode;
      SwitchCompat switchOfflineMode = rootView.findViewById(id);
      if (switchOfflineMode == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other type throws ClassCastException.
      return new FragmentOfflineBinding((LinearLayout) rootView, buttonDone, progressBar,
          progressText, statusLayout, statusText, switchOfflineMode);
    }
    // Builds the message from the id left by the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the terms-of-use layout to final typed fields. The layout is a ConstraintLayout root with
 * decline and done buttons, a toolbar, a ScrollView, two LinearLayout groups and two text views.
 * Both inflate overloads build the tree and hand it to bind, which alone calls the constructor.
 * bind resolves the eight children by id, stopping at the first one that is absent and throwing a
 * NullPointerException that names it. As a result, no field is null once a binding exists.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDecline;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView termsOfUseText;

  @NonNull
  public final TextView title;

  /**
   * This is typed as the AppCompat Toolbar, so that widget's own API is available without a cast.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentTermsOfUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDecline, @NonNull Button buttonDone, @NonNull LinearLayout content,
      @NonNull LinearLayout navigation, @NonNull ScrollView scrollView,
      @NonNull TextView termsOfUseText, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonDecline = buttonDecline;
    this.buttonDone = buttonDone;
    this.content = content;
    this.navigation = navigation;
    this.scrollView = scrollView;
    this.termsOfUseText = termsOfUseText;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. When attachToParent is
    // true, the addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsOfUseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and the block breaks at the first failure. So if both buttons
      // are missing, only button_decline is reported.
      id = R.id.button_decline;
      Button buttonDecline = rootView.findViewById(id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.button_done;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.terms_of_use_text;
      TextView termsOfUseText = rootView.findViewById(id);
      if (termsOfUseText == null) {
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

      // The cast to ConstraintLayout runs only after all eight lookups pass. A root of another
      // type therefore throws ClassCastException rather than the missing-view exception.
      return new FragmentTermsOfUseBinding((ConstraintLayout) rootView, buttonDecline, buttonDone,
          content, navigation, scrollView, termsOfUseText, title, toolbar);
    }
    // Here id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

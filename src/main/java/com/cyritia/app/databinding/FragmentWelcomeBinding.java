/*
 * Binds the fragment_welcome layout, with a done button, a logo, a ViewPager2 and its page
 * indicator inside a LinearLayout root, to final fields. inflate inflates the layout and may
 * attach it to a parent, then calls bind. bind finds each child by id and throws a
 * NullPointerException for the first one absent. It reuses the root itself as frameLayout.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melsanor.apputils.appcompat.ui.pagerindicator.ViewPager2Indicator;
import com.cyritia.app.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2Indicator viewPagerIndicator;

  private FragmentWelcomeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDone,
      @NonNull LinearLayout frameLayout, @NonNull ImageView logoImageView,
      @NonNull ViewPager2 viewPager, @NonNull ViewPager2Indicator viewPagerIndicator) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.frameLayout = frameLayout;
    this.logoImageView = logoImageView;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does that afterward, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The button is checked before the root cast, so a missing button_done is reported as a
      // missing view even when the root has the wrong type.
      id = R.id.button_done;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it cannot trigger the missing-view path. A root
      // that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout frameLayout = (LinearLayout) rootView;

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The indicator type comes from an external library; it is found and type-checked like the
      // other children.
      id = R.id.view_pager_indicator;
      ViewPager2Indicator viewPagerIndicator = rootView.findViewById(id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Built only when the button, logo, pager and indicator were all found.
      return new FragmentWelcomeBinding((LinearLayout) rootView, buttonDone, frameLayout,
          logoImageView, viewPager, viewPagerIndicator);
    }
    // id still holds the failed lookup's id, for example R.id.view_pager, and the message shows
    // its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

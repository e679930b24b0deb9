/*
 * Binds the development settings layout, rooted at a ConstraintLayout, to typed view fields.
 * inflate loads the layout and passes its root to bind, which finds sixteen views by id in
 * declared order. frameLayout is taken from the root itself rather than by lookup. bind builds the
 * binding only when every lookup succeeds and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentDevelopmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buildVersion;

  /**
   * christmas, easter, halloween and summer are separate radio button lookups; the binding does
   * not connect them to holidayRadioGroup.
   */
  @NonNull
  public final RadioButton christmas;

  @NonNull
  public final TextView crash;

  /**
   * darkMode, holidayModeSwitch and prodSwitch are SwitchCompat fields, so the views with those
   * ids must be SwitchCompat or a subclass, or the assignment fails with a cast error.
   */
  @NonNull
  public final SwitchCompat darkMode;

  @NonNull
  public final RadioButton easter;

  /**
   * Not looked up by id: bind assigns it the root, so frameLayout and getRoot return the same
   * view.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final RadioButton halloween;

  @NonNull
  public final TextView hash;

  @NonNull
  public final ImageView holiday;

  @NonNull
  public final SwitchCompat holidayModeSwitch;

  @NonNull
  public final RadioGroup holidayRadioGroup;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView onboarding;

  @NonNull
  public final SwitchCompat prodSwitch;

  @NonNull
  public final RadioButton summer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDevelopmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buildVersion, @NonNull RadioButton christmas, @NonNull TextView crash,
      @NonNull SwitchCompat darkMode, @NonNull RadioButton easter,
      @NonNull ConstraintLayout frameLayout, @NonNull RadioButton halloween, @NonNull TextView hash,
      @NonNull ImageView holiday, @NonNull SwitchCompat holidayModeSwitch,
      @NonNull RadioGroup holidayRadioGroup, @NonNull LinearLayout linearLayout,
      @NonNull TextView onboarding, @NonNull SwitchCompat prodSwitch, @NonNull RadioButton summer,
      @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buildVersion = buildVersion;
    this.christmas = christmas;
    this.crash = crash;
    this.darkMode = darkMode;
    this.easter = easter;
    this.frameLayout = frameLayout;
    this.halloween = halloween;
    this.hash = hash;
    this.holiday = holiday;
    this.holidayModeSwitch = holidayModeSwitch;
    this.holidayRadioGroup = holidayRadioGroup;
    this.linearLayout = linearLayout;
    this.onboarding = onboarding;
    this.prodSwitch = prodSwitch;
    this.summer = summer;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevelopmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root, not parent. A requested
    // attachment happens through addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_development, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevelopmentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.build_version;
      TextView buildVersion = rootView.findViewById(id);
      if (buildVersion == null) {
        break missingId;
      }

      id = R.id.christmas;
      RadioButton christmas = rootView.findViewById(id);
      if (christmas == null) {
        break missingId;
      }

      id = R.id.crash;
      TextView crash = rootView.findViewById(id);
      if (crash == null) {
        break missingId;
      }

      id = R.id.dark_mode;
      SwitchCompat darkMode = rootView.findViewById(id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.easter;
      RadioButton easter = rootView.findViewById(id);
      if (easter == null) {
        break missingId;
      }

      // The root view itself is the frameLayout
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      // The frameLayout step neither sets id nor can break, so id moves from R.id.easter straight
      // to R.id.halloween. A root that is not a ConstraintLayout has already failed with
      // ClassCastException at that cast, before any later lookup.
      id = R.id.halloween;
      RadioButton halloween = rootView.findViewById(id);
      if (halloween == null) {
        break missingId;
      }

      id = R.id.hash;
      TextView hash = rootView.findViewById(id);
      if (hash == null) {
        break missingId;
      }

      id = R.id.holiday;
      ImageView holiday = rootView.findViewById(id);
      if (holiday == null) {
        break missingId;
      }

      id = R.id.holiday_mode_switch;
      SwitchCompat holidayModeSwitch = rootView.findViewById(id);
      if (holidayModeSwitch == null) {
        break missingId;
      }

      id = R.id.holiday_radio_group;
      RadioGroup holidayRadioGroup = rootView.findViewById(id);
      if (holidayRadioGroup == null) {
        break missingId;
      }

      // For example, a missing linearLayout leaves id at R.id.linearLayout, skips onboarding
      // through toolbar, and reaches the throw after ten earlier lookups succeeded.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.onboarding;
      TextView onboarding = rootView.findViewById(id);
      if (onboarding == null) {
        break missingId;
      }

      id = R.id.prod_switch;
      SwitchCompat prodSwitch = rootView.findViewById(id);
      if (prodSwitch == null) {
        break missingId;
      }

      id = R.id.summer;
      RadioButton summer = rootView.findViewById(id);
      if (summer == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again here. It already passed the same cast for frameLayout, so this cast
      // cannot fail at this point.
      return new FragmentDevelopmentBinding((ConstraintLayout) rootView, buildVersion, christmas,
          crash, darkMode, easter, frameLayout, halloween, hash, holiday, holidayModeSwitch,
          holidayRadioGroup, linearLayout, onboarding, prodSwitch, summer, titleView, toolbar);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

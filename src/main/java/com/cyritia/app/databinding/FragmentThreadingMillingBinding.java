/*
 * Binds the threading-milling layout to final typed fields. The layout is a LinearLayout root
 * holding calculator inputs, calculator outputs, headers, a pdf button, a ScrollView and an
 * included top bar. The inflate overloads build the view tree and hand it to bind, which runs
 * eighteen id lookups in a fixed order and builds the binding only if each one finds a view. The
 * first gap ends the block and throws a NullPointerException naming that id. The toolbar entry is
 * the one child not stored as a view: bind wraps it in a TopBarBinding, so the top bar's own
 * children are reached through that nested binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;
import com.cyritia.app.ui.calculators.components.CalculatorInput;
import com.cyritia.app.ui.calculators.components.CalculatorOutput;

public final class FragmentThreadingMillingBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, while every child field is public for
   * direct access.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardViewContainer;

  @NonNull
  public final CalculatorInput cuttingDiameterInput;

  @NonNull
  public final CalculatorInput cuttingSpeedInput;

  @NonNull
  public final LinearLayout diameter;

  @NonNull
  public final LinearLayout feedsAndSpeedLayout;

  @NonNull
  public final TextView feedsAndSpeedsHeader;

  @NonNull
  public final CalculatorInput numberOfThreadsInput;

  @NonNull
  public final TextView orText;

  @NonNull
  public final Button pdf;

  @NonNull
  public final TextView pitchConversionHeader;

  @NonNull
  public final LinearLayout pitchConversionLayout;

  @NonNull
  public final CalculatorOutput pitchConversionOutput;

  @NonNull
  public final CalculatorInput pitchInput;

  @NonNull
  public final ConstraintLayout pitchOrLayout;

  @NonNull
  public final CalculatorInput rpmInput;

  @NonNull
  public final CalculatorOutput rpmOrCuttingSpeedOutput;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the nested binding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final TopBarBinding toolbar;

  /**
   * Parameter order must follow bind's call. Many neighbours share a type, such as CalculatorInput
   * and LinearLayout, so swapping two would still compile but wire the wrong widgets.
   */
  private FragmentThreadingMillingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewContainer, @NonNull CalculatorInput cuttingDiameterInput,
      @NonNull CalculatorInput cuttingSpeedInput, @NonNull LinearLayout diameter,
      @NonNull LinearLayout feedsAndSpeedLayout, @NonNull TextView feedsAndSpeedsHeader,
      @NonNull CalculatorInput numberOfThreadsInput, @NonNull TextView orText, @NonNull Button pdf,
      @NonNull TextView pitchConversionHeader, @NonNull LinearLayout pitchConversionLayout,
      @NonNull CalculatorOutput pitchConversionOutput, @NonNull CalculatorInput pitchInput,
      @NonNull ConstraintLayout pitchOrLayout, @NonNull CalculatorInput rpmInput,
      @NonNull CalculatorOutput rpmOrCuttingSpeedOutput, @NonNull ScrollView scrollView,
      @NonNull TopBarBinding toolbar) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.cuttingDiameterInput = cuttingDiameterInput;
    this.cuttingSpeedInput = cuttingSpeedInput;
    this.diameter = diameter;
    this.feedsAndSpeedLayout = feedsAndSpeedLayout;
    this.feedsAndSpeedsHeader = feedsAndSpeedsHeader;
    this.numberOfThreadsInput = numberOfThreadsInput;
    this.orText = orText;
    this.pdf = pdf;
    this.pitchConversionHeader = pitchConversionHeader;
    this.pitchConversionLayout = pitchConversionLayout;
    this.pitchConversionOutput = pitchConversionOutput;
    this.pitchInput = pitchInput;
    this.pitchOrLayout = pitchOrLayout;
    this.rpmInput = rpmInput;
    this.rpmOrCuttingSpeedOutput = rpmOrCuttingSpeedOutput;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreadingMillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreadingMillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, with parent used only for layout params. Attaching is done
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_threading_milling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreadingMillingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If several views are missing, only the first in this order is reported. For example, a
      // layout lacking both pdf and rpmInput fails on pdf, the ninth lookup.
      id = R.id.cardViewContainer;
      LinearLayout cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.cuttingDiameterInput;
      CalculatorInput cuttingDiameterInput = rootView.findViewById(id);
      if (cuttingDiameterInput == null) {
        break missingId;
      }

      id = R.id.cuttingSpeedInput;
      CalculatorInput cuttingSpeedInput = rootView.findViewById(id);
      if (cuttingSpeedInput == null) {
        break missingId;
      }

      id = R.id.diameter;
      LinearLayout diameter = rootView.findViewById(id);
      if (diameter == null) {
        break missingId;
      }

      id = R.id.feedsAndSpeedLayout;
      LinearLayout feedsAndSpeedLayout = rootView.findViewById(id);
      if (feedsAndSpeedLayout == null) {
        break missingId;
      }

      id = R.id.feedsAndSpeedsHeader;
      TextView feedsAndSpeedsHeader = rootView.findViewById(id);
      if (feedsAndSpeedsHeader == null) {
        break missingId;
      }

      id = R.id.numberOfThreadsInput;
      CalculatorInput numberOfThreadsInput = rootView.findViewById(id);
      if (numberOfThreadsInput == null) {
        break missingId;
      }

      id = R.id.orText;
      TextView orText = rootView.findViewById(id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.pdf;
      Button pdf = rootView.findViewById(id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.pitchConversionHeader;
      TextView pitchConversionHeader = rootView.findViewById(id);
      if (pitchConversionHeader == null) {
        break missingId;
      }

      id = R.id.pitchConversionLayout;
      LinearLayout pitchConversionLayout = rootView.findViewById(id);
      if (pitchConversionLayout == null) {
        break missingId;
      }

      id = R.id.pitchConversionOutput;
      CalculatorOutput pitchConversionOutput = rootView.findViewById(id);
      if (pitchConversionOutput == null) {
        break missingId;
      }

      id = R.id.pitchInput;
      CalculatorInput pitchInput = rootView.findViewById(id);
      if (pitchInput == null) {
        break missingId;
      }

      // The layout id is pitch_or_layout even though the field is pitchOrLayout, so searching the
      // layout for the field name will not find it.
      id = R.id.pitch_or_layout;
      ConstraintLayout pitchOrLayout = rootView.findViewById(id);
      if (pitchOrLayout == null) {
        break missingId;
      }

      id = R.id.rpmInput;
      CalculatorInput rpmInput = rootView.findViewById(id);
      if (rpmInput == null) {
        break missingId;
      }

      id = R.id.rpmOrCuttingSpeedOutput;
      CalculatorOutput rpmOrCuttingSpeedOutput = rootView.findViewById(id);
      if (rpmOrCuttingSpeedOutput == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // This is fetched as a plain View because only its presence is checked here; its type and
      // contents are left to TopBarBinding.bind on the next line.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the null check, so it never receives null. Anything it throws
      // propagates out of this bind before the outer binding is built.
      TopBarBinding binding_toolbar = TopBarBinding.bind(toolbar);

      // The root cast to LinearLayout happens last, after all lookups and the nested bind. A wrong
      // root type therefore surfaces as a ClassCastException, not a missing-view error.
      return new FragmentThreadingMillingBinding((LinearLayout) rootView, cardViewContainer,
          cuttingDiameterInput, cuttingSpeedInput, diameter, feedsAndSpeedLayout,
          feedsAndSpeedsHeader, numberOfThreadsInput, orText, pdf, pitchConversionHeader,
          pitchConversionLayout, pitchConversionOutput, pitchInput, pitchOrLayout, rpmInput,
          rpmOrCuttingSpeedOutput, scrollView, binding_toolbar);
    }
    // Example: with scrollView absent, the seventeenth check breaks out holding R.id.scrollView.
    // The message then ends with that id's resource name, ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

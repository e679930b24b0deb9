/*
 * Holds typed references to the views in the fragment_threading_turning layout, so calling code
 * can reach each input, output, header, button and container without doing its own lookups. A
 * caller gets an instance from inflate, which builds the layout and then hands it to bind, or
 * calls bind directly on a view tree that already exists. bind resolves every required id under
 * the given root and constructs the object only once all of them are found. The first absent id
 * stops the process with an exception naming that id. The included toolbar is kept as its own
 * TopBarBinding rather than as a raw view.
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

/**
 * Instances come only from bind, through the private constructor, so every field is non-null and
 * stays fixed once the object is built.
 */
public final class FragmentThreadingTurningBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is cast from the view passed to bind, so that
   * view must be a LinearLayout.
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
   * This is a nested binding for the included toolbar, not the toolbar view itself, so its
   * children are reached through this object.
   */
  @NonNull
  public final TopBarBinding toolbar;

  /**
   * Only stores the references; every presence check has already happened in bind before this
   * runs.
   */
  private FragmentThreadingTurningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewContainer, @NonNull CalculatorInput cuttingDiameterInput,
      @NonNull CalculatorInput cuttingSpeedInput, @NonNull LinearLayout diameter,
      @NonNull LinearLayout feedsAndSpeedLayout, @NonNull TextView feedsAndSpeedsHeader,
      @NonNull CalculatorInput numberOfThreadsInput, @NonNull TextView orText,
      @NonNull Button pdf, @NonNull TextView pitchConversionHeader,
      @NonNull LinearLayout pitchConversionLayout, @NonNull CalculatorOutput pitchConversionOutput,
      @NonNull CalculatorInput pitchInput, @NonNull ConstraintLayout pitchOrLayout,
      @NonNull CalculatorInput rpmInput, @NonNull CalculatorOutput rpmOrCuttingSpeedOutput,
      @NonNull ScrollView scrollView, @NonNull TopBarBinding toolbar) {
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

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * returned unattached.
   */
  @NonNull
  public static FragmentThreadingTurningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreadingTurningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take the root's layout
    // parameters from the parent, and the returned view stays the layout root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_threading_turning, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a freshly inflated layout goes through the same
    // missing-view check as one bound directly.
    return bind(root);
  }

  @NonNull
  public static FragmentThreadingTurningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here skips the constructor call and falls through to the throw, with id still
    // holding the lookup that failed. If several views are missing, only the first in this order
    // is reported: with pdf and rpmInput both absent, the message names pdf.
    missingId: {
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

      // The resource name is pitch_or_layout while the field is pitchOrLayout, so a failure here
      // reports the underscored name.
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

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked at this point; it is then
      // handed to TopBarBinding.bind, and that binding is stored instead of the view.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TopBarBinding binding_toolbar = TopBarBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even when every id is present.
      return new FragmentThreadingTurningBinding((LinearLayout) rootView, cardViewContainer,
          cuttingDiameterInput, cuttingSpeedInput, diameter, feedsAndSpeedLayout,
          feedsAndSpeedsHeader, numberOfThreadsInput, orText, pdf, pitchConversionHeader,
          pitchConversionLayout, pitchConversionOutput, pitchInput, pitchOrLayout, rpmInput,
          rpmOrCuttingSpeedOutput, scrollView, binding_toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing pdf view gives a message
    // ending in id/pdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_turning_longitudinal layout to typed final fields, so a caller
 * reaches the calculator inputs and outputs, the pdf button and the included top bar without doing
 * its own lookups. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up each required view by id in a fixed order and stops at the first one that is absent.
 * When all are found, bind builds an instance whose fields never change; otherwise it throws a
 * NullPointerException naming the missing view.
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
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;
import com.cyritia.app.ui.calculators.components.CalculatorInput;
import com.cyritia.app.ui.calculators.components.CalculatorOutput;

/**
 * Every field is final and set once by the private constructor, so the only way to get an instance
 * is through bind, and any instance has all of its views present.
 */
public final class FragmentTurningLongitudinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardViewContainer;

  @NonNull
  public final CalculatorInput cuttingSpeedInput;

  @NonNull
  public final CalculatorOutput cuttingTimeOutput;

  @NonNull
  public final CalculatorInput cylDiameterinput;

  @NonNull
  public final LinearLayout depthOfCutAndCylinderLayout;

  @NonNull
  public final CalculatorInput depthOfCutInput;

  @NonNull
  public final LinearLayout diameter;

  @NonNull
  public final CalculatorOutput feedOutput;

  @NonNull
  public final CalculatorInput feedPerRevInput;

  @NonNull
  public final CalculatorInput feedSpeedInput;

  @NonNull
  public final TextView feedsAndSpeedsHeader;

  @NonNull
  public final CalculatorInput lengthOfCylinderInput;

  @NonNull
  public final CalculatorOutput materialRemovalRateOutput;

  @NonNull
  public final Button pdf;

  @NonNull
  public final CalculatorInput rpmInput;

  @NonNull
  public final CalculatorOutput rpmOrCuttingSpeedOutput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout speedLayout;

  /**
   * Holds the binding for the included top bar rather than a View, so the bar's own child views
   * are reached through this object.
   */
  @NonNull
  public final TopBarBinding toolbar;

  /**
   * Private because only bind calls it, and only after every lookup has succeeded, so the non-null
   * annotations on the fields hold.
   */
  private FragmentTurningLongitudinalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewContainer, @NonNull CalculatorInput cuttingSpeedInput,
      @NonNull CalculatorOutput cuttingTimeOutput, @NonNull CalculatorInput cylDiameterinput,
      @NonNull LinearLayout depthOfCutAndCylinderLayout, @NonNull CalculatorInput depthOfCutInput,
      @NonNull LinearLayout diameter, @NonNull CalculatorOutput feedOutput,
      @NonNull CalculatorInput feedPerRevInput, @NonNull CalculatorInput feedSpeedInput,
      @NonNull TextView feedsAndSpeedsHeader, @NonNull CalculatorInput lengthOfCylinderInput,
      @NonNull CalculatorOutput materialRemovalRateOutput, @NonNull Button pdf,
      @NonNull CalculatorInput rpmInput, @NonNull CalculatorOutput rpmOrCuttingSpeedOutput,
      @NonNull ScrollView scrollView, @NonNull LinearLayout speedLayout,
      @NonNull TopBarBinding toolbar) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.cuttingSpeedInput = cuttingSpeedInput;
    this.cuttingTimeOutput = cuttingTimeOutput;
    this.cylDiameterinput = cylDiameterinput;
    this.depthOfCutAndCylinderLayout = depthOfCutAndCylinderLayout;
    this.depthOfCutInput = depthOfCutInput;
    this.diameter = diameter;
    this.feedOutput = feedOutput;
    this.feedPerRevInput = feedPerRevInput;
    this.feedSpeedInput = feedSpeedInput;
    this.feedsAndSpeedsHeader = feedsAndSpeedsHeader;
    this.lengthOfCylinderInput = lengthOfCylinderInput;
    this.materialRemovalRateOutput = materialRemovalRateOutput;
    this.pdf = pdf;
    this.rpmInput = rpmInput;
    this.rpmOrCuttingSpeedOutput = rpmOrCuttingSpeedOutput;
    this.scrollView = scrollView;
    this.speedLayout = speedLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurningLongitudinalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurningLongitudinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. The parent, when one is given, only supplies layout
    // params, and attaching is done by hand on the next line. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_turning_longitudinal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root has been added. If bind throws, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTurningLongitudinalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each failed check breaks out of this labeled block and skips the return inside it, so the
    // code after the block runs only when a view is missing.
    missingId: {
      // The lookup order decides which id gets reported. For example, if both cuttingSpeedInput
      // and pdf are absent, the break happens while id still holds R.id.cuttingSpeedInput, so only
      // that view is named.
      id = R.id.cardViewContainer;
      LinearLayout cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.cuttingSpeedInput;
      CalculatorInput cuttingSpeedInput = rootView.findViewById(id);
      if (cuttingSpeedInput == null) {
        break missingId;
      }

      id = R.id.cuttingTimeOutput;
      CalculatorOutput cuttingTimeOutput = rootView.findViewById(id);
      if (cuttingTimeOutput == null) {
        break missingId;
      }

      id = R.id.cylDiameterinput;
      CalculatorInput cylDiameterinput = rootView.findViewById(id);
      if (cylDiameterinput == null) {
        break missingId;
      }

      id = R.id.depthOfCutAndCylinderLayout;
      LinearLayout depthOfCutAndCylinderLayout = rootView.findViewById(id);
      if (depthOfCutAndCylinderLayout == null) {
        break missingId;
      }

      id = R.id.depthOfCutInput;
      CalculatorInput depthOfCutInput = rootView.findViewById(id);
      if (depthOfCutInput == null) {
        break missingId;
      }

      id = R.id.diameter;
      LinearLayout diameter = rootView.findViewById(id);
      if (diameter == null) {
        break missingId;
      }

      id = R.id.feedOutput;
      CalculatorOutput feedOutput = rootView.findViewById(id);
      if (feedOutput == null) {
        break missingId;
      }

      id = R.id.feedPerRevInput;
      CalculatorInput feedPerRevInput = rootView.findViewById(id);
      if (feedPerRevInput == null) {
        break missingId;
      }

      id = R.id.feedSpeedInput;
      CalculatorInput feedSpeedInput = rootView.findViewById(id);
      if (feedSpeedInput == null) {
        break missingId;
      }

      id = R.id.feedsAndSpeedsHeader;
      TextView feedsAndSpeedsHeader = rootView.findViewById(id);
      if (feedsAndSpeedsHeader == null) {
        break missingId;
      }

      id = R.id.lengthOfCylinderInput;
      CalculatorInput lengthOfCylinderInput = rootView.findViewById(id);
      if (lengthOfCylinderInput == null) {
        break missingId;
      }

      id = R.id.materialRemovalRateOutput;
      CalculatorOutput materialRemovalRateOutput = rootView.findViewById(id);
      if (materialRemovalRateOutput == null) {
        break missingId;
      }

      id = R.id.pdf;
      Button pdf = rootView.findViewById(id);
      if (pdf == null) {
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

      id = R.id.speedLayout;
      LinearLayout speedLayout = rootView.findViewById(id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the binding built from it is kept.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view has been found. Anything TopBarBinding.bind throws is not
      // caught here and reaches the caller.
      TopBarBinding binding_toolbar = TopBarBinding.bind(toolbar);

      // The cast needs the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentTurningLongitudinalBinding((LinearLayout) rootView, cardViewContainer,
          cuttingSpeedInput, cuttingTimeOutput, cylDiameterinput, depthOfCutAndCylinderLayout,
          depthOfCutInput, diameter, feedOutput, feedPerRevInput, feedSpeedInput,
          feedsAndSpeedsHeader, lengthOfCylinderInput, materialRemovalRateOutput, pdf, rpmInput,
          rpmOrCuttingSpeedOutput, scrollView, speedLayout, binding_toolbar);
    }
    // getResourceName gives the full name in the form package:type/entry, so a missing pdf button
    // yields a message ending in id/pdf.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

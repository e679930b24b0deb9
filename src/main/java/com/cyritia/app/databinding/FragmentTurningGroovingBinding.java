/*
 * Holds typed references to the views in the fragment_turning_grooving layout: the calculator
 * inputs, the calculator outputs, section containers, a header, a button and a scroll container.
 * inflate builds the layout and then passes it to bind, or bind can be called directly on an
 * existing tree. bind checks each required id in a fixed sequence and builds the object only when
 * all of them resolve. The first id that fails ends the call with a NullPointerException carrying
 * that id's resource name. Two included sub-layouts are wrapped in their own bindings,
 * OrLayoutBinding and TopBarBinding, rather than exposed as plain views.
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
 * The private constructor means bind is the only way to get an instance, so a caller never sees a
 * partly filled binding.
 */
public final class FragmentTurningGroovingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view given to bind, so the layout root must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardViewContainer;

  @NonNull
  public final CalculatorInput cuttingSpeedInput;

  @NonNull
  public final CalculatorOutput cuttingTimeOutput;

  @NonNull
  public final CalculatorOutput depthOfGrooveOut;

  @NonNull
  public final LinearLayout diameter;

  @NonNull
  public final CalculatorInput endDiameterinput;

  @NonNull
  public final CalculatorInput feedPerRevolution;

  @NonNull
  public final LinearLayout feedsAndSpeed;

  @NonNull
  public final TextView feedsAndSpeedsHeader;

  @NonNull
  public final LinearLayout materialRemovalRate;

  @NonNull
  public final CalculatorOutput materialRemovalRateOutput;

  @NonNull
  public final CalculatorOutput maxRpmOrCuttingSpeedOutput;

  @NonNull
  public final CalculatorOutput minRpmOrCuttingSpeedOutput;

  /**
   * This field holds the binding built from the included view, not the view itself, so code
   * reaches the included children through it.
   */
  @NonNull
  public final OrLayoutBinding or;

  @NonNull
  public final Button pdf;

  @NonNull
  public final CalculatorInput rpmInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CalculatorInput startDiameterinput;

  /**
   * Like or, this is a nested binding built from the view with id toolbar.
   */
  @NonNull
  public final TopBarBinding toolbar;

  @NonNull
  public final CalculatorInput widthOfGroove;

  /**
   * Plain assignment of the values bind already verified; nothing is checked or copied here.
   */
  private FragmentTurningGroovingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewContainer, @NonNull CalculatorInput cuttingSpeedInput,
      @NonNull CalculatorOutput cuttingTimeOutput, @NonNull CalculatorOutput depthOfGrooveOut,
      @NonNull LinearLayout diameter, @NonNull CalculatorInput endDiameterinput,
      @NonNull CalculatorInput feedPerRevolution, @NonNull LinearLayout feedsAndSpeed,
      @NonNull TextView feedsAndSpeedsHeader, @NonNull LinearLayout materialRemovalRate,
      @NonNull CalculatorOutput materialRemovalRateOutput,
      @NonNull CalculatorOutput maxRpmOrCuttingSpeedOutput,
      @NonNull CalculatorOutput minRpmOrCuttingSpeedOutput, @NonNull OrLayoutBinding or,
      @NonNull Button pdf, @NonNull CalculatorInput rpmInput, @NonNull ScrollView scrollView,
      @NonNull CalculatorInput startDiameterinput, @NonNull TopBarBinding toolbar,
      @NonNull CalculatorInput widthOfGroove) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.cuttingSpeedInput = cuttingSpeedInput;
    this.cuttingTimeOutput = cuttingTimeOutput;
    this.depthOfGrooveOut = depthOfGrooveOut;
    this.diameter = diameter;
    this.endDiameterinput = endDiameterinput;
    this.feedPerRevolution = feedPerRevolution;
    this.feedsAndSpeed = feedsAndSpeed;
    this.feedsAndSpeedsHeader = feedsAndSpeedsHeader;
    this.materialRemovalRate = materialRemovalRate;
    this.materialRemovalRateOutput = materialRemovalRateOutput;
    this.maxRpmOrCuttingSpeedOutput = maxRpmOrCuttingSpeedOutput;
    this.minRpmOrCuttingSpeedOutput = minRpmOrCuttingSpeedOutput;
    this.or = or;
    this.pdf = pdf;
    this.rpmInput = rpmInput;
    this.scrollView = scrollView;
    this.startDiameterinput = startDiameterinput;
    this.toolbar = toolbar;
    this.widthOfGroove = widthOfGroove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate with no parent, so the root gets no container layout
   * parameters.
   */
  @NonNull
  public static FragmentTurningGroovingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurningGroovingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when parent is given, so the inflater returns the
    // layout root itself; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_turning_grooving, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so inflated and pre-existing trees get the same checks.
    return bind(root);
  }

  /**
   * Uses findViewById on rootView for each id, so a match can sit anywhere in that subtree; the
   * order of lookups decides which id is named when more than one is missing.
   */
  @NonNull
  public static FragmentTurningGroovingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block lands on the throw below, and id keeps the value of the failed
    // lookup. If startDiameterinput and widthOfGroove are both missing, startDiameterinput is
    // reported, because it is checked first.
    missingId: {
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

      id = R.id.depthOfGrooveOut;
      CalculatorOutput depthOfGrooveOut = rootView.findViewById(id);
      if (depthOfGrooveOut == null) {
        break missingId;
      }

      id = R.id.diameter;
      LinearLayout diameter = rootView.findViewById(id);
      if (diameter == null) {
        break missingId;
      }

      id = R.id.endDiameterinput;
      CalculatorInput endDiameterinput = rootView.findViewById(id);
      if (endDiameterinput == null) {
        break missingId;
      }

      id = R.id.feedPerRevolution;
      CalculatorInput feedPerRevolution = rootView.findViewById(id);
      if (feedPerRevolution == null) {
        break missingId;
      }

      id = R.id.feedsAndSpeed;
      LinearLayout feedsAndSpeed = rootView.findViewById(id);
      if (feedsAndSpeed == null) {
        break missingId;
      }

      id = R.id.feedsAndSpeedsHeader;
      TextView feedsAndSpeedsHeader = rootView.findViewById(id);
      if (feedsAndSpeedsHeader == null) {
        break missingId;
      }

      id = R.id.materialRemovalRate;
      LinearLayout materialRemovalRate = rootView.findViewById(id);
      if (materialRemovalRate == null) {
        break missingId;
      }

      id = R.id.materialRemovalRateOutput;
      CalculatorOutput materialRemovalRateOutput = rootView.findViewById(id);
      if (materialRemovalRateOutput == null) {
        break missingId;
      }

      id = R.id.maxRpmOrCuttingSpeedOutput;
      CalculatorOutput maxRpmOrCuttingSpeedOutput = rootView.findViewById(id);
      if (maxRpmOrCuttingSpeedOutput == null) {
        break missingId;
      }

      id = R.id.minRpmOrCuttingSpeedOutput;
      CalculatorOutput minRpmOrCuttingSpeedOutput = rootView.findViewById(id);
      if (minRpmOrCuttingSpeedOutput == null) {
        break missingId;
      }

      id = R.id.or;
      // Fetched as a plain View because its type does not matter here; only its presence is
      // checked before it is wrapped.
      View or = rootView.findViewById(id);
      if (or == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before pdf and the remaining
      // views are looked up, so anything OrLayoutBinding.bind throws happens ahead of those later
      // checks.
      OrLayoutBinding binding_or = OrLayoutBinding.bind(or);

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

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startDiameterinput;
      CalculatorInput startDiameterinput = rootView.findViewById(id);
      if (startDiameterinput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as or: wrapped right after it is found, so this call runs before
      // widthOfGroove is checked.
      TopBarBinding binding_toolbar = TopBarBinding.bind(toolbar);

      // This is the last lookup, so it runs only after both nested bindings have been built.
      id = R.id.widthOfGroove;
      CalculatorInput widthOfGroove = rootView.findViewById(id);
      if (widthOfGroove == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup succeeds, so a wrong root type is
      // found only once all ids are present.
      return new FragmentTurningGroovingBinding((LinearLayout) rootView, cardViewContainer,
          cuttingSpeedInput, cuttingTimeOutput, depthOfGrooveOut, diameter, endDiameterinput,
          feedPerRevolution, feedsAndSpeed, feedsAndSpeedsHeader, materialRemovalRate,
          materialRemovalRateOutput, maxRpmOrCuttingSpeedOutput, minRpmOrCuttingSpeedOutput,
          binding_or, pdf, rpmInput, scrollView, startDiameterinput, binding_toolbar,
          widthOfGroove);
    }
    // The message uses the package:type/entry name from getResourceName, so a missing
    // widthOfGroove ends in id/widthOfGroove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

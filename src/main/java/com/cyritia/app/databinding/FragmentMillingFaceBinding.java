/*
 * Gives calling code typed fields for the views of the fragment_milling_face layout, so it can use
 * the calculator inputs, outputs, section layouts, button and toolbar without its own lookups.
 * Callers either inflate the layout through an inflate overload, which always ends in bind, or
 * pass an already inflated root straight to bind. bind looks up each required view by ID in a
 * fixed order and wraps the toolbar in its own TopBarBinding. Only then does it build the instance
 * through the private constructor. If any lookup returns null, no instance is made and a
 * NullPointerException names the first missing ID.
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
 * All fields are final, so a binding stays tied to the one view tree it was built from; inflating
 * again gives a new binding rather than updating this one.
 */
public final class FragmentMillingFaceBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts whatever root it gets to LinearLayout, so a root of
   * another type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalculatorOutput avgChipThiknesOutput;

  @NonNull
  public final CalculatorOutput avgMrrOutput;

  @NonNull
  public final LinearLayout cardViewContainer;

  @NonNull
  public final CalculatorInput cuttingDiameterInput;

  @NonNull
  public final CalculatorInput cuttingSpeedInput;

  @NonNull
  public final CalculatorOutput cuttingTimeOutput;

  @NonNull
  public final CalculatorInput depthOfCutInput;

  @NonNull
  public final LinearLayout diameter;

  @NonNull
  public final CalculatorOutput eqChipThiknesOutput;

  @NonNull
  public final CalculatorInput feedPerToothInput;

  @NonNull
  public final CalculatorInput feedSpeedInput;

  @NonNull
  public final CalculatorOutput feedSpeedOutput;

  @NonNull
  public final LinearLayout feedsAndSpeedLayout;

  @NonNull
  public final TextView feedsAndSpeedsHeader;

  @NonNull
  public final CalculatorInput kaprs;

  @NonNull
  public final CalculatorInput lengthInput;

  @NonNull
  public final LinearLayout materialRemovalRateLayout;

  @NonNull
  public final CalculatorOutput mrrOutput;

  @NonNull
  public final Button pdf;

  @NonNull
  public final CalculatorInput radialEngagementInput;

  @NonNull
  public final CalculatorInput rpmInput;

  @NonNull
  public final CalculatorOutput rpmOrCuttingSpeedOutput;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds a nested binding over the top bar rather than the raw view, so the top bar's children
   * are reached through that binding's own fields.
   */
  @NonNull
  public final TopBarBinding toolbar;

  @NonNull
  public final CalculatorOutput workingDiameterOut;

  @NonNull
  public final CalculatorInput zefpInput;

  /**
   * Private so that bind is the only way to create an instance, which means each field holds a
   * view that bind has already checked for null.
   */
  private FragmentMillingFaceBinding(@NonNull LinearLayout rootView,
      @NonNull CalculatorOutput avgChipThiknesOutput, @NonNull CalculatorOutput avgMrrOutput,
      @NonNull LinearLayout cardViewContainer, @NonNull CalculatorInput cuttingDiameterInput,
      @NonNull CalculatorInput cuttingSpeedInput, @NonNull CalculatorOutput cuttingTimeOutput,
      @NonNull CalculatorInput depthOfCutInput, @NonNull LinearLayout diameter,
      @NonNull CalculatorOutput eqChipThiknesOutput, @NonNull CalculatorInput feedPerToothInput,
      @NonNull CalculatorInput feedSpeedInput, @NonNull CalculatorOutput feedSpeedOutput,
      @NonNull LinearLayout feedsAndSpeedLayout, @NonNull TextView feedsAndSpeedsHeader,
      @NonNull CalculatorInput kaprs, @NonNull CalculatorInput lengthInput,
      @NonNull LinearLayout materialRemovalRateLayout, @NonNull CalculatorOutput mrrOutput,
      @NonNull Button pdf, @NonNull CalculatorInput radialEngagementInput,
      @NonNull CalculatorInput rpmInput, @NonNull CalculatorOutput rpmOrCuttingSpeedOutput,
      @NonNull ScrollView scrollView, @NonNull TopBarBinding toolbar,
      @NonNull CalculatorOutput workingDiameterOut, @NonNull CalculatorInput zefpInput) {
    this.rootView = rootView;
    this.avgChipThiknesOutput = avgChipThiknesOutput;
    this.avgMrrOutput = avgMrrOutput;
    this.cardViewContainer = cardViewContainer;
    this.cuttingDiameterInput = cuttingDiameterInput;
    this.cuttingSpeedInput = cuttingSpeedInput;
    this.cuttingTimeOutput = cuttingTimeOutput;
    this.depthOfCutInput = depthOfCutInput;
    this.diameter = diameter;
    this.eqChipThiknesOutput = eqChipThiknesOutput;
    this.feedPerToothInput = feedPerToothInput;
    this.feedSpeedInput = feedSpeedInput;
    this.feedSpeedOutput = feedSpeedOutput;
    this.feedsAndSpeedLayout = feedsAndSpeedLayout;
    this.feedsAndSpeedsHeader = feedsAndSpeedsHeader;
    this.kaprs = kaprs;
    this.lengthInput = lengthInput;
    this.materialRemovalRateLayout = materialRemovalRateLayout;
    this.mrrOutput = mrrOutput;
    this.pdf = pdf;
    this.radialEngagementInput = radialEngagementInput;
    this.rpmInput = rpmInput;
    this.rpmOrCuttingSpeedOutput = rpmOrCuttingSpeedOutput;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.workingDiameterOut = workingDiameterOut;
    this.zefpInput = zefpInput;
  }

  /**
   * Meets the ViewBinding contract by returning the exact root object passed to bind, not a fresh
   * lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the returned root is detached and its layout params
   * are not resolved against any container.
   */
  @NonNull
  public static FragmentMillingFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMillingFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach; parent is passed
    // only so the inflater can build layout params for the root, and the attach happens in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_milling_face, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required ID, not just a freshly inflated one,
   * because findViewById searches the root and all its descendants.
   */
  @NonNull
  public static FragmentMillingFaceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each lookup is followed by a null check that breaks out of this block, and the only normal
    // exit is the return at its end, so reaching the code after the block always means a view is
    // missing.
    missingId: {
      // Each step sets id before its lookup; without that assignment the error would name the
      // previous view instead of the missing one.
      id = R.id.avgChipThiknesOutput;
      CalculatorOutput avgChipThiknesOutput = rootView.findViewById(id);
      if (avgChipThiknesOutput == null) {
        break missingId;
      }

      id = R.id.avgMrrOutput;
      CalculatorOutput avgMrrOutput = rootView.findViewById(id);
      if (avgMrrOutput == null) {
        break missingId;
      }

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

      id = R.id.cuttingTimeOutput;
      CalculatorOutput cuttingTimeOutput = rootView.findViewById(id);
      if (cuttingTimeOutput == null) {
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

      id = R.id.eqChipThiknesOutput;
      CalculatorOutput eqChipThiknesOutput = rootView.findViewById(id);
      if (eqChipThiknesOutput == null) {
        break missingId;
      }

      id = R.id.feedPerToothInput;
      CalculatorInput feedPerToothInput = rootView.findViewById(id);
      if (feedPerToothInput == null) {
        break missingId;
      }

      id = R.id.feedSpeedInput;
      CalculatorInput feedSpeedInput = rootView.findViewById(id);
      if (feedSpeedInput == null) {
        break missingId;
      }

      id = R.id.feedSpeedOutput;
      CalculatorOutput feedSpeedOutput = rootView.findViewById(id);
      if (feedSpeedOutput == null) {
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

      id = R.id.kaprs;
      CalculatorInput kaprs = rootView.findViewById(id);
      if (kaprs == null) {
        break missingId;
      }

      id = R.id.lengthInput;
      CalculatorInput lengthInput = rootView.findViewById(id);
      if (lengthInput == null) {
        break missingId;
      }

      id = R.id.materialRemovalRateLayout;
      LinearLayout materialRemovalRateLayout = rootView.findViewById(id);
      if (materialRemovalRateLayout == null) {
        break missingId;
      }

      id = R.id.mrrOutput;
      CalculatorOutput mrrOutput = rootView.findViewById(id);
      if (mrrOutput == null) {
        break missingId;
      }

      id = R.id.pdf;
      Button pdf = rootView.findViewById(id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.radialEngagementInput;
      CalculatorInput radialEngagementInput = rootView.findViewById(id);
      if (radialEngagementInput == null) {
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
      // Fetched as a plain View because it is stored through its own binding rather than as a
      // widget field.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before workingDiameterOut and zefpInput are checked, so whatever TopBarBinding.bind
      // does with this view happens even when a later lookup would fail.
      TopBarBinding binding_toolbar = TopBarBinding.bind(toolbar);

      id = R.id.workingDiameterOut;
      CalculatorOutput workingDiameterOut = rootView.findViewById(id);
      if (workingDiameterOut == null) {
        break missingId;
      }

      id = R.id.zefpInput;
      CalculatorInput zefpInput = rootView.findViewById(id);
      if (zefpInput == null) {
        break missingId;
      }

      // Reached only after every check passes; the argument order must match the constructor's
      // parameter list, because many arguments share the types CalculatorInput, CalculatorOutput
      // or LinearLayout and a swap would still compile.
      return new FragmentMillingFaceBinding((LinearLayout) rootView, avgChipThiknesOutput,
          avgMrrOutput, cardViewContainer, cuttingDiameterInput, cuttingSpeedInput,
          cuttingTimeOutput, depthOfCutInput, diameter, eqChipThiknesOutput, feedPerToothInput,
          feedSpeedInput, feedSpeedOutput, feedsAndSpeedLayout, feedsAndSpeedsHeader, kaprs,
          lengthInput, materialRemovalRateLayout, mrrOutput, pdf, radialEngagementInput, rpmInput,
          rpmOrCuttingSpeedOutput, scrollView, binding_toolbar, workingDiameterOut, zefpInput);
    }
    // This String is separate from the block label of the same name, since Java keeps labels and
    // variables in different namespaces; getResourceName returns the full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacks rpmInput, every earlier lookup succeeds, id is left at
    // R.id.rpmInput, and the message ends with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

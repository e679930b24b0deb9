/*
 * Gives calling code typed fields for the views of the fragment_milling_shoulder_layout layout,
 * including a cornerRadiusInput field. Construction goes through bind, either directly on an
 * existing root or through the inflate overloads, which inflate and then call bind. bind fetches
 * each required view by ID in a fixed sequence and wraps the toolbar view in a nested
 * TopBarBinding. It passes everything to a private constructor only when every lookup has
 * succeeded. The first null lookup stops the process and becomes a NullPointerException naming
 * that view's resource.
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
 * Holds only final references fixed at construction, so the binding never re-queries the view
 * tree; later changes to that tree are not reflected in these fields.
 */
public final class FragmentMillingShoulderLayoutBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; a root of any other view type makes bind
   * throw ClassCastException instead of returning.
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
  public final CalculatorInput cornerRadiusInput;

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
   * A nested binding, not a View, so the top bar's own children are reached as its fields.
   */
  @NonNull
  public final TopBarBinding toolbar;

  @NonNull
  public final CalculatorInput zefpInput;

  /**
   * Only bind calls this constructor, so every argument reaching it has already passed bind's null
   * checks.
   */
  private FragmentMillingShoulderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CalculatorOutput avgChipThiknesOutput, @NonNull CalculatorOutput avgMrrOutput,
      @NonNull LinearLayout cardViewContainer, @NonNull CalculatorInput cornerRadiusInput,
      @NonNull CalculatorInput cuttingDiameterInput, @NonNull CalculatorInput cuttingSpeedInput,
      @NonNull CalculatorOutput cuttingTimeOutput, @NonNull CalculatorInput depthOfCutInput,
      @NonNull LinearLayout diameter, @NonNull CalculatorOutput eqChipThiknesOutput,
      @NonNull CalculatorInput feedPerToothInput, @NonNull CalculatorInput feedSpeedInput,
      @NonNull CalculatorOutput feedSpeedOutput, @NonNull LinearLayout feedsAndSpeedLayout,
      @NonNull TextView feedsAndSpeedsHeader, @NonNull CalculatorInput lengthInput,
      @NonNull LinearLayout materialRemovalRateLayout, @NonNull CalculatorOutput mrrOutput,
      @NonNull Button pdf, @NonNull CalculatorInput radialEngagementInput,
      @NonNull CalculatorInput rpmInput, @NonNull CalculatorOutput rpmOrCuttingSpeedOutput,
      @NonNull ScrollView scrollView, @NonNull TopBarBinding toolbar,
      @NonNull CalculatorInput zefpInput) {
    this.rootView = rootView;
    this.avgChipThiknesOutput = avgChipThiknesOutput;
    this.avgMrrOutput = avgMrrOutput;
    this.cardViewContainer = cardViewContainer;
    this.cornerRadiusInput = cornerRadiusInput;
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
    this.lengthInput = lengthInput;
    this.materialRemovalRateLayout = materialRemovalRateLayout;
    this.mrrOutput = mrrOutput;
    this.pdf = pdf;
    this.radialEngagementInput = radialEngagementInput;
    this.rpmInput = rpmInput;
    this.rpmOrCuttingSpeedOutput = rpmOrCuttingSpeedOutput;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.zefpInput = zefpInput;
  }

  /**
   * Returns the stored root as is; the ViewBinding contract needs this so callers can place or
   * return the bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, so the root comes back
   * detached and without layout params from a container.
   */
  @NonNull
  public static FragmentMillingShoulderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since it is used directly in addView.
   */
  @NonNull
  public static FragmentMillingShoulderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent is passed only for layout params, and the attach is
    // done separately just below.
    View root = inflater.inflate(R.layout.fragment_milling_shoulder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws only once the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any root whose subtree contains all required IDs at any depth, because findViewById
   * searches descendants as well as the root itself.
   */
  @NonNull
  public static FragmentMillingShoulderLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break the code that builds the error message
    // can still read which ID was being looked up.
    int id;
    // Each failed null check leaves this block early; success ends in the return inside it, so
    // control reaches the code after the block only when a view is missing.
    missingId: {
      // id must be set before each lookup; otherwise a failure would report the ID from the
      // previous step.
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

      id = R.id.cornerRadiusInput;
      CalculatorInput cornerRadiusInput = rootView.findViewById(id);
      if (cornerRadiusInput == null) {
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
      // Typed as View because it is handed to TopBarBinding rather than kept as a widget field.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Called before zefpInput is checked, so any effect or failure of TopBarBinding.bind happens
      // even if zefpInput later proves missing.
      TopBarBinding binding_toolbar = TopBarBinding.bind(toolbar);

      id = R.id.zefpInput;
      CalculatorInput zefpInput = rootView.findViewById(id);
      if (zefpInput == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; arguments must follow the constructor's parameter
      // order, since several have the same type and a swapped pair would still compile.
      return new FragmentMillingShoulderLayoutBinding((LinearLayout) rootView, avgChipThiknesOutput,
          avgMrrOutput, cardViewContainer, cornerRadiusInput, cuttingDiameterInput,
          cuttingSpeedInput, cuttingTimeOutput, depthOfCutInput, diameter, eqChipThiknesOutput,
          feedPerToothInput, feedSpeedInput, feedSpeedOutput, feedsAndSpeedLayout,
          feedsAndSpeedsHeader, lengthInput, materialRemovalRateLayout, mrrOutput, pdf,
          radialEngagementInput, rpmInput, rpmOrCuttingSpeedOutput, scrollView, binding_toolbar,
          zefpInput);
    }
    // The label and this String share a name without clashing, because Java keeps labels and
    // variables in separate namespaces; getResourceName gives the package:type/entry form of the
    // failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if cornerRadiusInput is absent but the first three views are present, id holds
    // R.id.cornerRadiusInput and the message ends with its resource name; no later view is
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

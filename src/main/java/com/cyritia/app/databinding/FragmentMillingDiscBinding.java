/*
 * Gives typed access to the views of the milling disc calculator layout. Most of these views are
 * CalculatorInput and CalculatorOutput components; the rest are a button, a scroll view, grouping
 * layouts and a nested toolbar binding. The inflate methods create the layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind fetches twenty-four
 * children by id in a fixed order and throws at the first one missing. It wraps the included
 * toolbar in its own TopBarBinding and passes everything to the private constructor, so each view
 * field holds a view that was found and never changes.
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

public final class FragmentMillingDiscBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the root element of the layout must be a LinearLayout.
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
  public final CalculatorInput cuttingWidthInput;

  /**
   * Despite its name, this is typed as a LinearLayout, so it is a container in the layout rather
   * than a CalculatorInput or CalculatorOutput.
   */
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

  /**
   * Only the button reference is stored here. No listener is set in this class, so callers attach
   * any click handling.
   */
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
   * Holds the binding of the included top bar layout rather than the bar's view. The children of
   * the toolbar are reached through this nested binding.
   */
  @NonNull
  public final TopBarBinding toolbar;

  @NonNull
  public final CalculatorInput zefpInput;

  /**
   * Called only from bind, which passes the cast root, the views it has checked for null and the
   * toolbar binding. The argument order in bind must match this parameter list, so adding a view
   * means changing both places together.
   */
  private FragmentMillingDiscBinding(@NonNull LinearLayout rootView,
      @NonNull CalculatorOutput avgChipThiknesOutput, @NonNull CalculatorOutput avgMrrOutput,
      @NonNull LinearLayout cardViewContainer, @NonNull CalculatorInput cuttingDiameterInput,
      @NonNull CalculatorInput cuttingSpeedInput, @NonNull CalculatorOutput cuttingTimeOutput,
      @NonNull CalculatorInput cuttingWidthInput, @NonNull LinearLayout diameter,
      @NonNull CalculatorOutput eqChipThiknesOutput, @NonNull CalculatorInput feedPerToothInput,
      @NonNull CalculatorInput feedSpeedInput, @NonNull CalculatorOutput feedSpeedOutput,
      @NonNull LinearLayout feedsAndSpeedLayout, @NonNull TextView feedsAndSpeedsHeader,
      @NonNull CalculatorInput lengthInput, @NonNull LinearLayout materialRemovalRateLayout,
      @NonNull CalculatorOutput mrrOutput, @NonNull Button pdf,
      @NonNull CalculatorInput radialEngagementInput, @NonNull CalculatorInput rpmInput,
      @NonNull CalculatorOutput rpmOrCuttingSpeedOutput, @NonNull ScrollView scrollView,
      @NonNull TopBarBinding toolbar, @NonNull CalculatorInput zefpInput) {
    this.rootView = rootView;
    this.avgChipThiknesOutput = avgChipThiknesOutput;
    this.avgMrrOutput = avgMrrOutput;
    this.cardViewContainer = cardViewContainer;
    this.cuttingDiameterInput = cuttingDiameterInput;
    this.cuttingSpeedInput = cuttingSpeedInput;
    this.cuttingTimeOutput = cuttingTimeOutput;
    this.cuttingWidthInput = cuttingWidthInput;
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
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMillingDiscBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout attributes of the root element
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMillingDiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so matching layout parameters are built. Attaching is left to the
    // addView call below, because inflate would otherwise return the parent, and bind needs the
    // inflated root itself.
    View root = inflater.inflate(R.layout.fragment_milling_disc, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMillingDiscBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Views are checked in this fixed order. If both avgChipThiknesOutput and zefpInput were
      // absent, the error would name avgChipThiknesOutput, the first one reached.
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

      id = R.id.cuttingWidthInput;
      CalculatorInput cuttingWidthInput = rootView.findViewById(id);
      if (cuttingWidthInput == null) {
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

      // The toolbar id belongs to an included layout. It is therefore fetched as a plain View and
      // checked for null before it is handed to TopBarBinding.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // If TopBarBinding.bind throws, its exception leaves this method directly and bypasses the
      // missing-view message below. In that case the zefpInput lookup never runs, so a missing
      // zefpInput is reported only once the toolbar binding has succeeded.
      TopBarBinding binding_toolbar = TopBarBinding.bind(toolbar);

      id = R.id.zefpInput;
      CalculatorInput zefpInput = rootView.findViewById(id);
      if (zefpInput == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // here with a ClassCastException. The constructor receives binding_toolbar, not the raw
      // toolbar view.
      return new FragmentMillingDiscBinding((LinearLayout) rootView, avgChipThiknesOutput,
          avgMrrOutput, cardViewContainer, cuttingDiameterInput, cuttingSpeedInput,
          cuttingTimeOutput, cuttingWidthInput, diameter, eqChipThiknesOutput, feedPerToothInput,
          feedSpeedInput, feedSpeedOutput, feedsAndSpeedLayout, feedsAndSpeedsHeader, lengthInput,
          materialRemovalRateLayout, mrrOutput, pdf, radialEngagementInput, rpmInput,
          rpmOrCuttingSpeedOutput, scrollView, binding_toolbar, zefpInput);
    }
    // id still holds the identifier of the view that failed. For example, with rpmInput absent,
    // the message ends with a resource name of the form package:id/rpmInput. The label and this
    // local String share a name legally, because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

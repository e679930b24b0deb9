/*
 * Keeps typed references to the views of the fragment_drilling_index_layout resource, so callers
 * reach its calculator inputs and outputs, containers, button, scroll view and nested top-bar
 * binding without repeated lookups. An instance comes either from inflate, which inflates the
 * layout and hands its root to bind, or from bind on a root inflated elsewhere. bind resolves each
 * required id once and stops at the first missing one with a NullPointerException naming it. Only
 * after that does it call the private constructor, so every field of a built instance is non-null.
 * All fields are final and set once.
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

public final class FragmentDrillingIndexLayoutBinding implements ViewBinding {
  /**
   * Same object that was passed to bind and cast to LinearLayout there; exposed only through
   * getRoot.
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
  public final CalculatorOutput cuttingTimeOutput;

  @NonNull
  public final LinearLayout diameter;

  @NonNull
  public final CalculatorInput feedPerRevInput;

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
  public final CalculatorInput rpmInput;

  @NonNull
  public final CalculatorOutput rpmOrCuttingSpeedOutput;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested binding built from the view with id toolbar, so the top bar's children are reached
   * through it rather than as fields here.
   */
  @NonNull
  public final TopBarBinding toolbar;

  /**
   * Private so that instances come only from bind, which calls this after every lookup has
   * succeeded.
   */
  private FragmentDrillingIndexLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewContainer, @NonNull CalculatorInput cuttingDiameterInput,
      @NonNull CalculatorInput cuttingSpeedInput, @NonNull CalculatorOutput cuttingTimeOutput,
      @NonNull LinearLayout diameter, @NonNull CalculatorInput feedPerRevInput,
      @NonNull CalculatorInput feedSpeedInput, @NonNull CalculatorOutput feedSpeedOutput,
      @NonNull LinearLayout feedsAndSpeedLayout, @NonNull TextView feedsAndSpeedsHeader,
      @NonNull CalculatorInput lengthInput, @NonNull LinearLayout materialRemovalRateLayout,
      @NonNull CalculatorOutput mrrOutput, @NonNull Button pdf, @NonNull CalculatorInput rpmInput,
      @NonNull CalculatorOutput rpmOrCuttingSpeedOutput, @NonNull ScrollView scrollView,
      @NonNull TopBarBinding toolbar) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.cuttingDiameterInput = cuttingDiameterInput;
    this.cuttingSpeedInput = cuttingSpeedInput;
    this.cuttingTimeOutput = cuttingTimeOutput;
    this.diameter = diameter;
    this.feedPerRevInput = feedPerRevInput;
    this.feedSpeedInput = feedSpeedInput;
    this.feedSpeedOutput = feedSpeedOutput;
    this.feedsAndSpeedLayout = feedsAndSpeedLayout;
    this.feedsAndSpeedsHeader = feedsAndSpeedsHeader;
    this.lengthInput = lengthInput;
    this.materialRemovalRateLayout = materialRemovalRateLayout;
    this.mrrOutput = mrrOutput;
    this.pdf = pdf;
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
  public static FragmentDrillingIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrillingIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while a
    // non-null parent still supplies LayoutParams built from the root's layout_ attributes;
    // attaching is then done by hand, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_drilling_index_layout, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrillingIndexLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup so that on break it names the failing view. Example: if
    // cardViewContainer and cuttingDiameterInput resolve but cuttingSpeedInput does not, id holds
    // R.id.cuttingSpeedInput, the remaining lookups are skipped, and the exception reports that
    // name.
    missingId: {
      id = R.id.cardViewContainer;
      // findViewById searches rootView and its descendants and returns the first view with the id;
      // the result is cast to the declared type, so a view of another class under that id throws
      // ClassCastException.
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

      id = R.id.diameter;
      LinearLayout diameter = rootView.findViewById(id);
      if (diameter == null) {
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
      // Kept as a plain View because it is only handed to TopBarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the constructor, so the nested binding exists whenever this one does.
      TopBarBinding binding_toolbar = TopBarBinding.bind(toolbar);

      return new FragmentDrillingIndexLayoutBinding((LinearLayout) rootView, cardViewContainer,
          cuttingDiameterInput, cuttingSpeedInput, cuttingTimeOutput, diameter, feedPerRevInput,
          feedSpeedInput, feedSpeedOutput, feedsAndSpeedLayout, feedsAndSpeedsHeader, lengthInput,
          materialRemovalRateLayout, mrrOutput, pdf, rpmInput, rpmOrCuttingSpeedOutput, scrollView,
          binding_toolbar);
    }
    // Converts the numeric id to its full resource name in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

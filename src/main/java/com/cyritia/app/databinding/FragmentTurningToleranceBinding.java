/*
 * Binds the views of the fragment_turning_tolerance layout, which covers start and end diameter
 * inputs, three measured-diameter inputs, three programmed-diameter outputs, a deviation output,
 * the pass rows, the pdf button and the top bar, to final fields of one instance. inflate inflates
 * the layout and may attach it to a parent, then hands the root to bind. bind checks each id in
 * turn and either builds the instance or throws a NullPointerException for the first id it cannot
 * find.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;
import com.cyritia.app.ui.calculators.components.CalculatorInput;
import com.cyritia.app.ui.calculators.components.CalculatorOutput;

/**
 * All public fields are final and filled only through the private constructor, so a caller never
 * sees a partly bound instance.
 */
public final class FragmentTurningToleranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardViewContainer;

  @NonNull
  public final CalculatorOutput deviation;

  @NonNull
  public final LinearLayout diameter;

  @NonNull
  public final CalculatorOutput diameterProgrammedAtFirst;

  @NonNull
  public final CalculatorOutput diameterProgrammedAtSecond;

  @NonNull
  public final CalculatorOutput diameterProgrammedAtThird;

  @NonNull
  public final CalculatorInput endDiameterinput;

  @NonNull
  public final LinearLayout firstPass;

  @NonNull
  public final CalculatorInput measuredDiameterFirstPass;

  @NonNull
  public final CalculatorInput measuredDiameterSecondPass;

  @NonNull
  public final CalculatorInput measuredDiameterThirdPass;

  @NonNull
  public final Button pdf;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout secondPass;

  @NonNull
  public final CalculatorInput startDiameterinput;

  @NonNull
  public final LinearLayout thirdPass;

  /**
   * A nested binding for the included top bar, not the bar's view itself.
   */
  @NonNull
  public final TopBarBinding toolbar;

  /**
   * Called only from bind, once every required view is known to be present.
   */
  private FragmentTurningToleranceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewContainer, @NonNull CalculatorOutput deviation,
      @NonNull LinearLayout diameter, @NonNull CalculatorOutput diameterProgrammedAtFirst,
      @NonNull CalculatorOutput diameterProgrammedAtSecond,
      @NonNull CalculatorOutput diameterProgrammedAtThird,
      @NonNull CalculatorInput endDiameterinput, @NonNull LinearLayout firstPass,
      @NonNull CalculatorInput measuredDiameterFirstPass,
      @NonNull CalculatorInput measuredDiameterSecondPass,
      @NonNull CalculatorInput measuredDiameterThirdPass, @NonNull Button pdf,
      @NonNull ScrollView scrollView, @NonNull LinearLayout secondPass,
      @NonNull CalculatorInput startDiameterinput, @NonNull LinearLayout thirdPass,
      @NonNull TopBarBinding toolbar) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.deviation = deviation;
    this.diameter = diameter;
    this.diameterProgrammedAtFirst = diameterProgrammedAtFirst;
    this.diameterProgrammedAtSecond = diameterProgrammedAtSecond;
    this.diameterProgrammedAtThird = diameterProgrammedAtThird;
    this.endDiameterinput = endDiameterinput;
    this.firstPass = firstPass;
    this.measuredDiameterFirstPass = measuredDiameterFirstPass;
    this.measuredDiameterSecondPass = measuredDiameterSecondPass;
    this.measuredDiameterThirdPass = measuredDiameterThirdPass;
    this.pdf = pdf;
    this.scrollView = scrollView;
    this.secondPass = secondPass;
    this.startDiameterinput = startDiameterinput;
    this.thirdPass = thirdPass;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurningToleranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurningToleranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately means the parent only
    // lends layout params here. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_turning_tolerance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the root already attached when attachToParent was true, and a bind failure does
    // not detach it.
    return bind(root);
  }

  @NonNull
  public static FragmentTurningToleranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Reaching the end of this block is possible only through a break, because a successful run
    // returns from inside it.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the id of the view that was
      // just found missing. If deviation and thirdPass are both absent, only deviation is
      // reported, because it comes earlier.
      id = R.id.cardViewContainer;
      LinearLayout cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.deviation;
      CalculatorOutput deviation = rootView.findViewById(id);
      if (deviation == null) {
        break missingId;
      }

      id = R.id.diameter;
      LinearLayout diameter = rootView.findViewById(id);
      if (diameter == null) {
        break missingId;
      }

      id = R.id.diameterProgrammedAtFirst;
      CalculatorOutput diameterProgrammedAtFirst = rootView.findViewById(id);
      if (diameterProgrammedAtFirst == null) {
        break missingId;
      }

      id = R.id.diameterProgrammedAtSecond;
      CalculatorOutput diameterProgrammedAtSecond = rootView.findViewById(id);
      if (diameterProgrammedAtSecond == null) {
        break missingId;
      }

      id = R.id.diameterProgrammedAtThird;
      CalculatorOutput diameterProgrammedAtThird = rootView.findViewById(id);
      if (diameterProgrammedAtThird == null) {
        break missingId;
      }

      id = R.id.endDiameterinput;
      CalculatorInput endDiameterinput = rootView.findViewById(id);
      if (endDiameterinput == null) {
        break missingId;
      }

      id = R.id.firstPass;
      LinearLayout firstPass = rootView.findViewById(id);
      if (firstPass == null) {
        break missingId;
      }

      id = R.id.measuredDiameterFirstPass;
      CalculatorInput measuredDiameterFirstPass = rootView.findViewById(id);
      if (measuredDiameterFirstPass == null) {
        break missingId;
      }

      id = R.id.measuredDiameterSecondPass;
      CalculatorInput measuredDiameterSecondPass = rootView.findViewById(id);
      if (measuredDiameterSecondPass == null) {
        break missingId;
      }

      id = R.id.measuredDiameterThirdPass;
      CalculatorInput measuredDiameterThirdPass = rootView.findViewById(id);
      if (measuredDiameterThirdPass == null) {
        break missingId;
      }

      id = R.id.pdf;
      Button pdf = rootView.findViewById(id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondPass;
      LinearLayout secondPass = rootView.findViewById(id);
      if (secondPass == null) {
        break missingId;
      }

      id = R.id.startDiameterinput;
      CalculatorInput startDiameterinput = rootView.findViewById(id);
      if (startDiameterinput == null) {
        break missingId;
      }

      id = R.id.thirdPass;
      LinearLayout thirdPass = rootView.findViewById(id);
      if (thirdPass == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the field keeps a TopBarBinding built from it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // A failure inside TopBarBinding.bind propagates as is and does not go through the
      // missing-id message below.
      TopBarBinding binding_toolbar = TopBarBinding.bind(toolbar);

      // A root that is not a LinearLayout causes a ClassCastException here, not the missing-view
      // exception.
      return new FragmentTurningToleranceBinding((LinearLayout) rootView, cardViewContainer,
          deviation, diameter, diameterProgrammedAtFirst, diameterProgrammedAtSecond,
          diameterProgrammedAtThird, endDiameterinput, firstPass, measuredDiameterFirstPass,
          measuredDiameterSecondPass, measuredDiameterThirdPass, pdf, scrollView, secondPass,
          startDiameterinput, thirdPass, binding_toolbar);
    }
    // Turns the numeric id into its package:type/entry name, so the message shows for example
    // id/measuredDiameterSecondPass rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

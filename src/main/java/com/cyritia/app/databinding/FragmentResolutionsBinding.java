/*
 * Gives typed access to the fragment_resolutions layout, whose root is a LinearLayout: ten plain
 * views and a nested TopBarBinding for the included top bar. inflate creates the tree and passes
 * its root to bind, which resolves each id in a fixed order and stops at the first one it cannot
 * find. It throws a NullPointerException naming that id, so the private constructor runs only when
 * everything is present. Views inside the top bar are reached through the toolbar field rather
 * than directly from this class.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentResolutionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseGradeButton;

  @NonNull
  public final TextView failureDescription;

  @NonNull
  public final ImageView failureImage;

  @NonNull
  public final CardView failureLayout;

  @NonNull
  public final TextView failureTitle;

  @NonNull
  public final TextView resolutionsDescription;

  @NonNull
  public final LinearLayout resolutionsList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectGradeDescription;

  @NonNull
  public final TextView solutionsTitle;

  /**
   * Built by passing the view under R.id.toolbar to TopBarBinding.bind, so the top bar's children
   * live on that object, not here.
   */
  @NonNull
  public final TopBarBinding toolbar;

  private FragmentResolutionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button chooseGradeButton, @NonNull TextView failureDescription,
      @NonNull ImageView failureImage, @NonNull CardView failureLayout,
      @NonNull TextView failureTitle, @NonNull TextView resolutionsDescription,
      @NonNull LinearLayout resolutionsList, @NonNull ScrollView scrollView,
      @NonNull TextView selectGradeDescription, @NonNull TextView solutionsTitle,
      @NonNull TopBarBinding toolbar) {
    this.rootView = rootView;
    this.chooseGradeButton = chooseGradeButton;
    this.failureDescription = failureDescription;
    this.failureImage = failureImage;
    this.failureLayout = failureLayout;
    this.failureTitle = failureTitle;
    this.resolutionsDescription = resolutionsDescription;
    this.resolutionsList = resolutionsList;
    this.scrollView = scrollView;
    this.selectGradeDescription = selectGradeDescription;
    this.solutionsTitle = solutionsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResolutionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResolutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params; attaching waits until addView,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_resolutions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResolutionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block carries the failing id to the
    // throw below.
    missingId: {
      // Lookups run in this order; if several views are absent, only the first one reached is
      // reported.
      id = R.id.choose_grade_button;
      Button chooseGradeButton = rootView.findViewById(id);
      if (chooseGradeButton == null) {
        break missingId;
      }

      id = R.id.failure_description;
      TextView failureDescription = rootView.findViewById(id);
      if (failureDescription == null) {
        break missingId;
      }

      id = R.id.failure_image;
      ImageView failureImage = rootView.findViewById(id);
      if (failureImage == null) {
        break missingId;
      }

      id = R.id.failure_layout;
      CardView failureLayout = rootView.findViewById(id);
      if (failureLayout == null) {
        break missingId;
      }

      id = R.id.failure_title;
      TextView failureTitle = rootView.findViewById(id);
      if (failureTitle == null) {
        break missingId;
      }

      id = R.id.resolutions_description;
      TextView resolutionsDescription = rootView.findViewById(id);
      if (resolutionsDescription == null) {
        break missingId;
      }

      id = R.id.resolutions_list;
      LinearLayout resolutionsList = rootView.findViewById(id);
      if (resolutionsList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_grade_description;
      TextView selectGradeDescription = rootView.findViewById(id);
      if (selectGradeDescription == null) {
        break missingId;
      }

      id = R.id.solutions_title;
      TextView solutionsTitle = rootView.findViewById(id);
      if (solutionsTitle == null) {
        break missingId;
      }

      // Only the presence of the included view is checked here; resolving its children is left to
      // TopBarBinding.bind.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from TopBarBinding.bind propagates straight out of this method, bypassing
      // the missing-id message below.
      TopBarBinding binding_toolbar = TopBarBinding.bind(toolbar);

      // The cast of rootView fails with ClassCastException if the tree was not rooted in a
      // LinearLayout, even after all lookups passed.
      return new FragmentResolutionsBinding((LinearLayout) rootView, chooseGradeButton,
          failureDescription, failureImage, failureLayout, failureTitle, resolutionsDescription,
          resolutionsList, scrollView, selectGradeDescription, solutionsTitle, binding_toolbar);
    }
    // Reached only through a break. For example, if choose_grade_button and failure_description
    // are found but failure_image is not, the message ends in id/failure_image, and the remaining
    // eight ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

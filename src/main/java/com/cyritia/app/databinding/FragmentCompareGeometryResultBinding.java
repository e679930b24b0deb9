/*
 * Gives typed access to the views of the geometry compare result layout, rooted at a LinearLayout.
 * inflate loads the layout and passes its root to bind, which finds nine views by id in declared
 * order. bind builds the binding only if all of them exist; the first missing one ends binding
 * with a NullPointerException naming its id.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class FragmentCompareGeometryResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView geometrySearchApplicationText;

  @NonNull
  public final TextView geometrySearchGeometryText;

  /**
   * Looked up with the camel-case id R.id.scrollView, while most other ids here are snake_case, so
   * the layout must keep this exact spelling.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchMaterialsContainer;

  @NonNull
  public final TextView searchSupplierText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCompareGeometryResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View divider,
      @NonNull TextView geometrySearchApplicationText, @NonNull TextView geometrySearchGeometryText,
      @NonNull ScrollView scrollView, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout searchMaterialsContainer, @NonNull TextView searchSupplierText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.geometrySearchApplicationText = geometrySearchApplicationText;
    this.geometrySearchGeometryText = geometrySearchGeometryText;
    this.scrollView = scrollView;
    this.searchLayout = searchLayout;
    this.searchMaterialsContainer = searchMaterialsContainer;
    this.searchSupplierText = searchSupplierText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompareGeometryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareGeometryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns it rather than parent. With
    // attachToParent true it is then added to parent by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_compare_geometry_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompareGeometryResultBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so the failing one survives the break out of the
    // block below.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // For example, a layout lacking divider is caught here with id equal to R.id.divider, and
      // none of the seven later lookups run.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.geometry_search_application_text;
      TextView geometrySearchApplicationText = rootView.findViewById(id);
      if (geometrySearchApplicationText == null) {
        break missingId;
      }

      id = R.id.geometry_search_geometry_text;
      TextView geometrySearchGeometryText = rootView.findViewById(id);
      if (geometrySearchGeometryText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_materials_container;
      LinearLayout searchMaterialsContainer = rootView.findViewById(id);
      if (searchMaterialsContainer == null) {
        break missingId;
      }

      id = R.id.search_supplier_text;
      TextView searchSupplierText = rootView.findViewById(id);
      if (searchSupplierText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type fails with
      // ClassCastException even though every id was found.
      return new FragmentCompareGeometryResultBinding((LinearLayout) rootView, container, divider,
          geometrySearchApplicationText, geometrySearchGeometryText, scrollView, searchLayout,
          searchMaterialsContainer, searchSupplierText, toolbar);
    }
    // Converts the failing id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

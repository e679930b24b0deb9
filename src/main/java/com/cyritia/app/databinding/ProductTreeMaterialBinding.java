/*
 * Binds the product_tree_material layout: a LinearLayout root with an image, two texts, an inner
 * LinearLayout and a RecyclerView. inflate loads the layout detached, adds it to the parent only
 * on request, and hands the root to bind. bind resolves the five children in declaration order and
 * either returns a binding with all of them set or throws naming the first ID it could not find.
 */
package com.cyritia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.R;

public final class ProductTreeMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView material;

  @NonNull
  public final LinearLayout materialLayout;

  @NonNull
  public final RecyclerView materialRecycler;

  @NonNull
  public final TextView text;

  private ProductTreeMaterialBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView material, @NonNull LinearLayout materialLayout,
      @NonNull RecyclerView materialRecycler, @NonNull TextView text) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.material = material;
    this.materialLayout = materialLayout;
    this.materialRecycler = materialRecycler;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTreeMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTreeMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so root is the layout root
    // that bind expects. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.product_tree_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTreeMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so at a break id points at the first view not
    // found. With chevron present but material absent, the throw reports the material ID.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.material;
      TextView material = rootView.findViewById(id);
      if (material == null) {
        break missingId;
      }

      id = R.id.material_layout;
      LinearLayout materialLayout = rootView.findViewById(id);
      if (materialLayout == null) {
        break missingId;
      }

      id = R.id.material_recycler;
      RecyclerView materialRecycler = rootView.findViewById(id);
      if (materialRecycler == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a LinearLayout throws
      // ClassCastException after all five lookups succeed.
      return new ProductTreeMaterialBinding((LinearLayout) rootView, chevron, material,
          materialLayout, materialRecycler, text);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message; an ID
    // unknown to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

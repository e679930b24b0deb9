/*
 * View binding for the signed-out favorites layout, exposing its login button, intro image, intro
 * text and intro title under a ScrollView root. inflate builds the view tree and bind resolves
 * each child by ID, failing on the first one that is absent.
 */
package com.cyritia.app.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritia.app.auth.R;

public final class LayoutFavoritesSignedOutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final ImageView favoritesIntroImage;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final ScrollView layout;

  private LayoutFavoritesSignedOutBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonLogin, @NonNull ImageView favoritesIntroImage,
      @NonNull TextView introText, @NonNull TextView introTitle, @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.favoritesIntroImage = favoritesIntroImage;
    this.introText = introText;
    this.introTitle = introTitle;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoritesSignedOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoritesSignedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation and only when attachToParent is true; the
    // one-argument inflate passes a null parent and false, so nothing is attached.
    View root = inflater.inflate(R.layout.layout_favorites_signed_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoritesSignedOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order button, image, text, title; a missing view jumps past the return
    // with id still set to the ID that failed.
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.favorites_intro_image;
      ImageView favoritesIntroImage = rootView.findViewById(id);
      if (favoritesIntroImage == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = rootView.findViewById(id);
      if (introTitle == null) {
        break missingId;
      }

      // The layout field is the root itself rather than a looked-up child, so layout and getRoot
      // refer to the same ScrollView; a root of another type throws ClassCastException here.
      ScrollView layout = (ScrollView) rootView;

      return new LayoutFavoritesSignedOutBinding((ScrollView) rootView, buttonLogin,
          favoritesIntroImage, introText, introTitle, layout);
    }
    // getResourceName turns the failing ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

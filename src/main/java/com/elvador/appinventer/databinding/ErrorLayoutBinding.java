/*
 * Binds the error_layout views. inflate creates the layout, optionally adds it to a parent and
 * then calls bind, which needs seven ids under a ConstraintLayout root. The lookups run in a fixed
 * order and the first missing id ends them with a NullPointerException naming it. All seven found
 * views are kept, and the root is exposed as a public field as well as through getRoot.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elvador.appinventer.R;

import androidx.viewbinding.ViewBinding;

public final class ErrorLayoutBinding implements ViewBinding {
  /**
   * The layout's own root, not a parent. Unlike most bindings here, it is also readable directly
   * as a public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final ImageView updateImage;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView updateTitle;

  @NonNull
  public final MaterialButton websiteButton;

  public ErrorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout errorLayout,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton updateButton,
      @NonNull ImageView updateImage, @NonNull TextView updateText, @NonNull TextView updateTitle,
      @NonNull MaterialButton websiteButton) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.updateButton = updateButton;
    this.updateImage = updateImage;
    this.updateText = updateText;
    this.updateTitle = updateTitle;
    this.websiteButton = websiteButton;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach=false lets the inflater build layout params from the parent
    // without attaching the view. Attaching is decided separately just below.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      // attachToParent=true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks to the throw below. id still holds the id that was
    // missing.
    missingId: {
      id = R.id.error_ly;
      LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // Maps the pb id to progressBar, and updateImg to updateImage.
      id = R.id.pb;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.update_button;
      MaterialButton updateButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updateImg;
      ImageView updateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.updateText;
      TextView updateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.updateTitle;
      TextView updateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      id = R.id.website_btn;
      MaterialButton websiteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (websiteButton == null) {
        break missingId;
      }

      // The root cast happens only after all seven children were found. A root of any other type
      // then throws ClassCastException.
      return new ErrorLayoutBinding((ConstraintLayout) rootView, errorLayout, progressBar,
          updateButton, updateImage, updateText, updateTitle, websiteButton);
    }
    // Builds the message from the resource name of the last id tried, which is the first one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds the fragment_ad layout's six views: the ad player, the close button, a click-handling
 * frame, a progress bar and two text views. inflate creates the layout, optionally attaches it to
 * a parent and then calls bind. bind finds every id in a fixed order, throws a
 * NullPointerException naming the first missing one, and keeps all six views in public fields.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elvador.appinventer.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_ad. bind requires the layout's root to be
 * a ConstraintLayout.
 */
public final class FragmentAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView adPlayer;

  @NonNull
  public final ImageButton closeAdButton;

  /**
   * Comes from the click_handler id. closeAdButton comes from button_close_ad.
   */
  @NonNull
  public final FrameLayout clickHandler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView waitText;

  public FragmentAdBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView adPlayer,
      @NonNull ImageButton closeAdButton, @NonNull FrameLayout clickHandler,
      @NonNull ProgressBar progressBar, @NonNull TextView timerText, @NonNull TextView waitText) {
    this.rootView = rootView;
    this.adPlayer = adPlayer;
    this.closeAdButton = closeAdButton;
    this.clickHandler = clickHandler;
    this.progressBar = progressBar;
    this.timerText = timerText;
    this.waitText = waitText;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so no layout params are taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      // attachToParent=true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup that returns null breaks to the throw. id keeps the value that failed.
      id = R.id.adPlayer;
      PlayerView adPlayer = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (adPlayer == null) {
        break missingId;
      }

      id = R.id.button_close_ad;
      ImageButton closeAdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeAdButton == null) {
        break missingId;
      }

      id = R.id.click_handler;
      FrameLayout clickHandler = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickHandler == null) {
        break missingId;
      }

      // error_layout also uses the pb id, but the search only covers children of this rootView, so
      // the two layouts do not clash.
      id = R.id.pb;
      ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.timer_txt;
      TextView timerTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerTxt == null) {
        break missingId;
      }

      id = R.id.wait_txt;
      TextView waitTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waitTxt == null) {
        break missingId;
      }

      // A root other than
      // ConstraintLayout throws ClassCastException after all children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // progressBar, timerText and waitText receive the views found under pb, timer_txt and
      // wait_txt.
      return new FragmentAdBinding(root, adPlayer, closeAdButton,
          clickHandler, pb, timerTxt, waitTxt);
    }
    // The message ends in the resource name of the missing id, for example "id/timer_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds the exo_player_control_view layout, whose root must be a FrameLayout. inflate creates the
 * layout, optionally attaches it to a parent and then runs bind. bind checks twelve ids in order
 * and keeps seven of the found views: the adjust, cast, full-screen, mute, back and quality
 * controls plus the video layout. The first missing id ends the checks with a NullPointerException
 * that names it.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.elvador.appinventer.R;

import androidx.viewbinding.ViewBinding;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adjustButton;

  @NonNull
  public final ImageButton castButton;

  @NonNull
  public final ImageView fullScreenButton;

  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final ImageView playerBack;

  @NonNull
  public final ImageButton qualityButton;

  @NonNull
  public final LinearLayout videoLayout;

  public ExoPlayerControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adjustButton, @NonNull ImageButton castButton,
      @NonNull ImageView fullScreenButton, @NonNull ImageButton muteButton,
      @NonNull ImageView playerBack, @NonNull ImageButton qualityButton,
      @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.adjustButton = adjustButton;
    this.castButton = castButton;
    this.fullScreenButton = fullScreenButton;
    this.muteButton = muteButton;
    this.playerBack = playerBack;
    this.qualityButton = qualityButton;
    this.videoLayout = videoLayout;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false here, so adding the view to the parent happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw, with id still naming the view that was not found.
    missingId: {
      id = R.id.adjust_btn;
      ImageView adjustButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adjustButton == null) {
        break missingId;
      }

      // The cast id is stored as castButton, iv_mute as muteButton, quality as qualityButton and
      // vid_ly as videoLayout.
      id = R.id.cast;
      ImageButton castButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      // This cast runs after only two lookups. A root that is not a FrameLayout therefore throws
      // ClassCastException before any later missing id could be reported.
      FrameLayout root = (FrameLayout) rootView;

      // exo_duration, exo_pause, exo_play, exo_position and exo_progress are not kept in the
      // binding, but each must exist for bind to succeed.
      id = R.id.exo_duration;
      TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.full_screen_btn;
      ImageView fullScreenButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageButton muteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.player_back;
      ImageView playerBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playerBack == null) {
        break missingId;
      }

      id = R.id.quality;
      ImageButton qualityButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (qualityButton == null) {
        break missingId;
      }

      id = R.id.vid_ly;
      LinearLayout videoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Uses the FrameLayout cast from earlier as the root, with the seven kept views in
      // constructor order.
      return new ExoPlayerControlViewBinding(root, adjustButton, castButton,
          fullScreenButton, muteButton, playerBack, qualityButton, videoLayout);
    }
    // Names the first missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

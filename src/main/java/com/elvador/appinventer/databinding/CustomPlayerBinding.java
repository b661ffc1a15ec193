/*
 * Binds the custom_player layout's views for a caller that already has a parent ViewGroup. inflate
 * adds the layout's contents to that parent and then runs bind on the parent. bind looks up 23 ids
 * in a fixed order and stops at the first one that is missing. It keeps 13 of the found views in
 * public fields and hands the parent back as the root. A missing id becomes a NullPointerException
 * that names the resource, and a view of the wrong class becomes a ClassCastException at its cast.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.material.button.MaterialButton;
import com.elvador.appinventer.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for custom_player. Its root is the caller's parent, because inflate merges the layout into
 * that parent and bind then looks views up under it.
 */
public final class CustomPlayerBinding implements ViewBinding {
  /**
   * Holds exactly the View given to bind. After inflate this is the caller's parent, so getRoot
   * may also contain views that did not come from custom_player.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout brightnessBox;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final TextView currentBrightness;

  @NonNull
  public final TextView currentVolume;

  @NonNull
  public final PlayerControlView playerControls;

  /**
   * Field names do not always match ids: brightnessLayout comes from ly_brightness, retryLayout
   * from ly_retry, volumeLayout from ly_volume, progressBar from pb_player, retryButton from
   * btn_retry and playerControls from exo_controller.
   */
  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View shutterView;

  @NonNull
  public final LinearLayout volumeBox;

  @NonNull
  public final ImageView volumeIcon;

  /**
   * Only stores the references and checks nothing itself. bind is the path that guarantees each
   * one was found under rootView.
   */
  public CustomPlayerBinding(@NonNull View rootView, @NonNull LinearLayout brightnessBox,
      @NonNull ImageView brightnessIcon, @NonNull MaterialButton retryButton,
      @NonNull TextView currentBrightness, @NonNull TextView currentVolume,
      @NonNull PlayerControlView playerControls, @NonNull LinearLayout brightnessLayout,
      @NonNull LinearLayout retryLayout, @NonNull LinearLayout volumeLayout,
      @NonNull ProgressBar progressBar, @NonNull View shutterView, @NonNull LinearLayout volumeBox,
      @NonNull ImageView volumeIcon) {
    this.rootView = rootView;
    this.brightnessBox = brightnessBox;
    this.brightnessIcon = brightnessIcon;
    this.retryButton = retryButton;
    this.currentBrightness = currentBrightness;
    this.currentVolume = currentVolume;
    this.playerControls = playerControls;
    this.brightnessLayout = brightnessLayout;
    this.retryLayout = retryLayout;
    this.volumeLayout = volumeLayout;
    this.progressBar = progressBar;
    this.shutterView = shutterView;
    this.volumeBox = volumeBox;
    this.volumeIcon = volumeIcon;
  }

  @NonNull
  public static CustomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated. Without a
    // parent there would be nothing to add the layout to and nothing for bind to search.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent. Its
    // return value is not needed, because every later lookup goes through parent.
    inflater.inflate(R.layout.custom_player, parent);
    // findChildViewById searches the parent's children in order and returns the first match. An
    // earlier child of the parent that carries one of these ids would therefore be picked instead
    // of the newly inflated view.
    return CustomPlayerBinding.bind(parent);
  }

  @NonNull
  public static CustomPlayerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found, for the
    // error message.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The return inside it runs
    // only once all 23 views have been found.
    missingId: {
      id = R.id.brightness_box;
      LinearLayout brightnessBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (brightnessBox == null) {
        break missingId;
      }

      id = R.id.brightness_icon;
      ImageView brightnessIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (brightnessIcon == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.current_brightness;
      TextView currentBrightness = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentBrightness == null) {
        break missingId;
      }

      id = R.id.current_volume;
      TextView currentVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentVolume == null) {
        break missingId;
      }

      // exo_artwork and nine other looked-up views (exo_content_frame, exo_controller_placeholder,
      // exo_overlay, exo_shutter, exo_subtitles, frame_bright_volume, loader_player, ly_bv,
      // retry_msg) are not stored in the binding, yet each one must still exist or bind throws.
      id = R.id.exo_artwork;
      ImageView exoArtwork = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = (AspectRatioFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller;
      PlayerControlView playerControls = (PlayerControlView) ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = (SubtitleView) ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      id = R.id.frame_bright_volume;
      FrameLayout frameBrightVolume = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameBrightVolume == null) {
        break missingId;
      }

      id = R.id.loader_player;
      ImageView loaderPlayer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loaderPlayer == null) {
        break missingId;
      }

      id = R.id.ly_brightness;
      LinearLayout lyBrightness = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBrightness == null) {
        break missingId;
      }

      id = R.id.ly_bv;
      LinearLayout lyBv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBv == null) {
        break missingId;
      }

      id = R.id.ly_retry;
      LinearLayout lyRetry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyRetry == null) {
        break missingId;
      }

      id = R.id.ly_volume;
      LinearLayout lyVolume = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyVolume == null) {
        break missingId;
      }

      id = R.id.pb_player;
      ProgressBar pbPlayer = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbPlayer == null) {
        break missingId;
      }

      id = R.id.retry_msg;
      TextView retryMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryMsg == null) {
        break missingId;
      }

      id = R.id.shutter_view;
      View shutterView = ViewBindings.findChildViewById(rootView, id);
      if (shutterView == null) {
        break missingId;
      }

      id = R.id.volume_box;
      LinearLayout volumeBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (volumeBox == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageView volumeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. lyBrightness, lyRetry,
      // lyVolume and pbPlayer fill brightnessLayout, retryLayout, volumeLayout and progressBar.
      return new CustomPlayerBinding(rootView, brightnessBox, brightnessIcon, retryButton,
          currentBrightness, currentVolume, playerControls, lyBrightness, lyRetry, lyVolume,
          pbPlayer, shutterView, volumeBox, volumeIcon);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name. For example, if
    // brightness_icon were absent, the message would end in "id/brightness_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

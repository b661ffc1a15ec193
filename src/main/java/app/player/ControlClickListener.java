/*
 * Handles clicks on the player's control buttons, with the constructor's actionId choosing the
 * action: toggle full screen, cycle the video resize mode, restart the player, or play/pause. The
 * resize cycle keeps its position in PlayerViewModel.adjustMode, so each click continues from the
 * last mode.
 */
package app.player;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.elvador.appinventer.R;
import com.elvador.appinventer.databinding.ExoPlayerControlViewBinding;
import com.elvador.appinventer.viewmodels.PlayerViewModel;

public final class ControlClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;
    public final int actionId;

    @Override
    public final void onClick(View it) {
        PlayerFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                fragment.toggleFullScreen();
                return;
            }
            case 1: {
                // cycle through the player's resize modes and update the button icon
                PlayerViewModel viewModel = fragment.getViewModel();
                // Each click advances adjustMode 0 → 1 → 2 → 0. For example, from 1 the view
                // switches to zoom (resize mode 4) with the mode_none icon and stores 2; from 2 it
                // switches to fit (0) with mode_fill and stores 0.
                int adjustMode = fragment.getViewModel().adjustMode;
                int nextMode = 1;
                switch (adjustMode) {
                    case 1: {
                        fragment.getBinding().playerView.setResizeMode(4);
                        ExoPlayerControlViewBinding controls = fragment.controlsBinding;
                        controls.adjustButton.setImageResource(R.drawable.mode_none);
                        nextMode = 2;
                        break;
                    }
                    case 2: {
                        ExoPlayerControlViewBinding controls = fragment.controlsBinding;
                        controls.adjustButton.setImageResource(R.drawable.mode_fill);
                        fragment.getBinding().playerView.setResizeMode(0);
                        nextMode = 0;
                        break;
                    }
                    // Covers 0 and any unexpected value: fill mode (3) with the mode_crop icon,
                    // while nextMode keeps its initial 1.
                    default: {
                        ExoPlayerControlViewBinding controls = fragment.controlsBinding;
                        controls.adjustButton.setImageResource(R.drawable.mode_crop);
                        fragment.getBinding().playerView.setResizeMode(3);
                        break;
                    }
                }
                viewModel.adjustMode = nextMode;
                return;
            }
            case 2: {
                // Restarting is the pair resetPlayer then initializePlayer with null, and the
                // default branch repeats the same pair.
                fragment.resetPlayer();
                fragment.initializePlayer((String) null);
                return;
            }
            default: {
                // While playbackPending is set, the click first runs the motion layout to its end
                // state and restarts the player instead of toggling. Otherwise playWhenReady is
                // flipped, and nothing happens when there is no player.
                if (fragment.playbackPending) {
                    fragment.getBinding().motionLayout.transitionToEnd();
                    fragment.resetPlayer();
                    fragment.initializePlayer((String) null);
                } else {
                    Player player = fragment.player;
                    if (player != null) {
                        player.setPlayWhenReady(!player.getPlayWhenReady());
                    }
                }
                return;
            }
        }
    }

    public ControlClickListener(PlayerFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }
}

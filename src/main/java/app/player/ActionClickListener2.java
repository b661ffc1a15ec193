/*
 * Handles clicks on several player buttons with one listener class: the actionId given to the
 * constructor picks the branch in onClick, and each branch reads or drives the PlayerFragment it
 * was built with. The branches toggle full screen, open a video track picker, hand the pending
 * media to an external casting app or prompt to install it, call Base64Utils.open, or close the
 * fragment.
 */
package app.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.elvador.appinventer.R;

import java.lang.reflect.Method;

import f7.Base64Utils;
import app.ui.DialogActionListener;
import app.ui.ActionClickListener;

 public final class ActionClickListener2 implements View.OnClickListener {
        /**
         * Fixed at construction. Values 0 to 3 select a branch of onClick, and any other value
         * closes the fragment.
         */
        public final int actionId;
        public final PlayerFragment fragment;

    @Override
    public final void onClick(View it) {
        switch(this.actionId) {
            case 0: {
                PlayerFragment host = this.fragment;
                // The view model's isLoading flag decides the direction: false enters full screen
                // and true leaves it.
                if (!host.getViewModel().isLoading) {
                    host.enterFullScreen(false);
                } else {
                    host.closeFullScreen(false);
                }
                break;
            }
            case 1: {
                PlayerFragment host = this.fragment;
                MappingTrackSelector trackSelector = host.trackSelector;
                if (trackSelector != null) {
                    // The picker appears only once the selector has mapped track info; before
                    // that, or with no selector, the click does nothing.
                    if (trackSelector.getCurrentMappedTrackInfo() != null) {
                        Context context = host.requireContext();
                        String title = host.getResources().getString(R.string.track_selection_title);
                        // Only the video tracks of host.player are listed.
                        Dialog dialog = new TrackSelectionDialogBuilder(context, title, host.player, C.TRACK_TYPE_VIDEO).build();
                        dialog.show();
                    }
                }
                break;
            }
            case 2: {
                PlayerFragment host = this.fragment;
                String slug=host.getViewModel().pendingSlug;
                if(slug!=null){
                    boolean isOn=false;
                    try {
                        // The target app counts as available only if it is installed and enabled.
                        // NameNotFoundException leaves isOn false, which leads to the install
                        // prompt.
                        ApplicationInfo info=host.requireActivity().getPackageManager().getApplicationInfo("com.example.localcast",0);
                        isOn=info.enabled;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (isOn) {
                        Intent i=new Intent(Intent.ACTION_VIEW);
                        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        i.setDataAndType(Uri.parse(slug), "video/*");
                        // Restricting the intent to that package sends the pending slug, as a
                        // video URI, straight to it instead of showing a chooser.
                        i.setPackage("com.example.localcast");
                        host.requireActivity().startActivity(i);
                    }else {
                        Context ctx=host.requireContext();
                        MaterialAlertDialogBuilder builder=new MaterialAlertDialogBuilder(ctx);
                        builder.setMessage(R.string.cast_dialog);
                        builder.setPositiveButton("Install", new ActionClickListener(host,1));
                        builder.setNegativeButton("Cancel", DialogActionListener.OPEN_RATING);
                        builder.create().show();

                    }
                }

                break;
            }
            case 3: {
                Base64Utils.open(this.fragment.requireActivity());
                break;
            }
            default: {
                this.fragment.closeFragment();
            }
        }

    }




        public ActionClickListener2(PlayerFragment fragment, int i) {
            this.actionId = i;
            this.fragment = fragment;
        }
    }

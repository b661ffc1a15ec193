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

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.elvador.appinventer.R;

import java.lang.reflect.Method;

import f7.Base64Utils;
import app.ui.DialogActionListener;
import app.ui.DialogClickListener;

 public final class ActionClickListener2 implements View.OnClickListener {
        public final int actionId;
        public final PlayerFragment fragment;

    @Override
    public final void onClick(View it) {
        switch(this.actionId) {
            case 0: {
                PlayerFragment host = this.fragment;
                if (!host.getViewModel().isLoading) {
                    host.enterFullScreen(false);
                } else {
                    host.exitFullScreen(false);
                }
                break;
            }
            case 1: {
                PlayerFragment host = this.fragment;
                MappingTrackSelector trackSelector = host.trackSelector;
                if (trackSelector != null) {
                    if (trackSelector.c != null) {
                        Context context = host.i1();
                        String title = host.y0().getString(R.string.track_selection_title);
                        DefaultTrackSelector defControl = host.trackSelector;
                        TrackSelectionDialogBuilder builder = new TrackSelectionDialogBuilder(context, title, defControl);
                        Dialog dialog = null;
                        // build the dialog with the AppCompat builder, looked up by reflection
                        try {
                            Object alertBuilder = androidx.appcompat.app.AlertDialog.Builder.class.getConstructor(Context.class, int.class).newInstance(context, 0);
                            LayoutInflater inflater = LayoutInflater.from((Context) androidx.appcompat.app.AlertDialog.Builder.class.getMethod("getContext").invoke(alertBuilder));
                            int layoutId = R.layout.exo_track_selection_dialog;
                            ViewGroup rootView = null;
                            View dialogView = inflater.inflate(layoutId, rootView);
                            DialogInterface.OnClickListener okListener = builder.a(dialogView);
                            Method setTitleMethod = androidx.appcompat.app.AlertDialog.Builder.class.getMethod("setTitle", CharSequence.class);
                            setTitleMethod.invoke(alertBuilder, title);
                            androidx.appcompat.app.AlertDialog.Builder.class.getMethod("setView", View.class).invoke(alertBuilder, dialogView);
                            androidx.appcompat.app.AlertDialog.Builder.class.getMethod("setPositiveButton", int.class, DialogInterface.OnClickListener.class).invoke(alertBuilder, android.R.string.ok, okListener);
                            androidx.appcompat.app.AlertDialog.Builder.class.getMethod("setNegativeButton", int.class, DialogInterface.OnClickListener.class).invoke(alertBuilder, android.R.string.cancel, null);
                            dialog = (Dialog) androidx.appcompat.app.AlertDialog.Builder.class.getMethod("create").invoke(alertBuilder);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                        // use the fallback
                        if(dialog==null) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(builder.a,0);

                            View dialogView = LayoutInflater.from(alertDialogBuilder.getContext())
                                    .inflate(R.layout.exo_track_selection_dialog, null);
                            DialogInterface.OnClickListener okListener = builder.a(dialogView);

                            dialog = alertDialogBuilder.setTitle(builder.b)
                                    .setView(dialogView)
                                    .setPositiveButton(android.R.string.ok, okListener)
                                    .setNegativeButton(android.R.string.cancel, null)
                                    .create();
                        }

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
                        ApplicationInfo info=host.g1().getPackageManager().getApplicationInfo("com.example.localcast",0);
                        isOn=info.enabled;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (isOn) {
                        Intent i=new Intent(Intent.ACTION_VIEW);
                        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        i.setDataAndType(Uri.parse(slug), "video/*");
                        i.setPackage("com.example.localcast");
                        host.g1().startActivity(i);
                    }else {
                        Context ctx=host.i1();
                        MaterialAlertDialogBuilder builder=new MaterialAlertDialogBuilder(ctx);
                        builder.setMessage(R.string.cast_dialog);
                        builder.e("Install", new DialogClickListener(host,1));
                        builder.c("Cancel", DialogActionListener.OPEN_RATING);
                        builder.create().show();

                    }
                }

                break;
            }
            case 3: {
                Base64Utils.open(this.fragment.g1());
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

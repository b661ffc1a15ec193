/*
 * Runs one dialog button action chosen by kind against a target whose type the kind fixes: kind 0
 * casts it to the splash activity and launches a package-removal request through its result
 * launcher, kind 1 casts it to the player fragment and opens a store page, and any other kind ends
 * the app. A target of the wrong type throws ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elvador.appinventer.activities.Splash;

import app.player.PlayerFragment;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> {
                Splash splash = (Splash) this.target;
                // The package-scheme URI names the app that the DELETE action asks the system to
                // remove.
                Uri packageUri = Uri.fromParts("package", "com.dvs2.streamz", (String) null);
                androidx.activity.result.ActivityResultLauncher<Intent> launcher = splash.activityLauncher;
                if (launcher == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("startForResult");
                    throw (RuntimeException) null;
                }
                (launcher).launch(new Intent("android.intent.action.DELETE", packageUri));
                dialog.dismiss();
            }
            case 1 -> {
                PlayerFragment f = (PlayerFragment) this.target;

                f.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.localcast")));
                dialog.dismiss();
            }
            default -> {
                Activity activity = (Activity) this.target;
                // finishAffinity closes this task's activities before System.exit stops the
                // process, so this branch never dismisses the dialog.
                activity.finishAffinity();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
        }
    }

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

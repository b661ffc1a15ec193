package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elvador.appinventer.activities.Splash;

import app.player.PlayerFragment;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 expects a Splash target, 1 a PlayerFragment and any other value an Activity; a mismatched
     * target throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        l6.f_2<Object>[] properties;
        switch (kind) {
            case 0 -> {
                properties = Splash.propertyRefs;
                Splash splash = (Splash) this.target;
                // Asks the user to uninstall this package through the system delete screen,
                // launched with the splash result launcher.
                Uri packageUri = Uri.fromParts("package", "com.dvs2.streamz", (String) null);
                androidx.activity.result.c_2 launcher = splash.activityLauncher;
                if (launcher == null) {
                    s.b_2.n("startForResult");
                    throw (RuntimeException) null;
                }
                (launcher).e(new Intent("android.intent.action.DELETE", packageUri));
                dialog.dismiss();
            }
            case 1 -> {
                properties = PlayerFragment.PROPERTY_DELEGATES;
                PlayerFragment f = (PlayerFragment) this.target;
                s.b_2.h(f, "this$0");
                s.b_2.h(dialog, "dialog");

                // Opens the store page for the app in a viewer.
                f.p1(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.localcast")));
                dialog.dismiss();
            }
            default -> {
                Activity activity = (Activity) this.target;
                s.b_2.h(activity, "$activity");
                activity.finishAffinity();
                // finishAffinity closes this task's activities first; exit then ends the process,
                // so the throw below is never reached.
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

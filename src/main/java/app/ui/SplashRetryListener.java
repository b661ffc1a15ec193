/*
 * Dialog button that dismisses the dialog first, then calls retry on the splash activity's view
 * model.
 */
package app.ui;

import android.content.DialogInterface;

import com.elvador.appinventer.activities.Splash;

public final class SplashRetryListener implements DialogInterface.OnClickListener {
    public final Splash splash;

    public SplashRetryListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Splash activity = splash;
        dialog.dismiss();
        activity.getViewModel().retry();
    }

}

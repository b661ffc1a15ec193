/*
 * Dialog key listener for the splash activity. The back key dismisses the dialog and then runs the
 * activity's back action, returning true so the dialog does not also handle it. Other keys return
 * false and keep the default handling.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.activity.ComponentActivity;

import com.elvador.appinventer.activities.Splash;

public final class SplashBackKeyListener implements DialogInterface.OnKeyListener {
    public final Splash splash;

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        ComponentActivity activity = splash;
        boolean handled;
        // Key code 4 is the back key.
        if (event.getKeyCode() == 4) {
            dialog.dismiss();
            activity.onBackPressed();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public SplashBackKeyListener(Splash splash) {
        this.splash = splash;
    }
}

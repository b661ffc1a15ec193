/*
 * Shared stateless dialog button listener that only dismisses its dialog, whichever button was
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.elvador.appinventer.activities.MainActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

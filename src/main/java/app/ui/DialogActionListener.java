/*
 * Provides shared dialog button listeners, one for each kind from 0 to 3. Every kind, including
 * any value past 3, only dismisses the dialog, so the constants differ only in the kind they
 * store.
 */
package app.ui;

import android.content.DialogInterface;

import com.elvador.appinventer.activities.MainActivity;

import app.player.PlayerFragment;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * These shared instances hold no other state, so one object can serve any number of dialogs.
     */
    public static final DialogActionListener OPEN_RATING = new DialogActionListener(0);
    public static final DialogActionListener CLOSE = new DialogActionListener(1);
    public static final DialogActionListener CONFIRM = new DialogActionListener(2);
    public static final DialogActionListener CONFIRM_INTERFACE = new DialogActionListener(3);

    public DialogActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> {
                dialog.dismiss();
            }
            case 1 -> {
                dialog.dismiss();
            }
            case 2 -> {
                dialog.dismiss();
            }
            default -> {
                dialog.dismiss();
            }
        }
    }
}

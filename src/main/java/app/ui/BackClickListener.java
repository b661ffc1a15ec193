/*
 * Handles a toolbar click for the main activity: kind 0 switches to tab 1, and every other kind,
 * such as the kind 1 that DestinationChangeListener passes, performs the activity's back action.
 */
package app.ui;

import android.view.View;

import com.elvador.appinventer.activities.MainActivity;

public final class BackClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public BackClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity owner;
        switch (kind) {
            case 0 -> {
                owner = activity;
                owner.selectTab(1);
            }
            default -> {
                owner = activity;
                owner.onBackPressed();
            }
        }
    }
}

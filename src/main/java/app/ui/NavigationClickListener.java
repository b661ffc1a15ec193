/*
 * Switches the main activity's tab on click: kind 0 selects tab 0, and any other kind selects tab
 * 2.
 */
package app.ui;

import android.view.View;

import com.elvador.appinventer.activities.MainActivity;

public final class NavigationClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity owner;
        switch (kind) {
            case 0 -> {
                owner = activity;
                owner.selectTab(0);
            }
            // This listener only ever passes 0 or 2 to selectTab; tab 1 is reached through
            // BackClickListener kind 0.
            default -> {
                owner = activity;
                owner.selectTab(2);
            }
        }
    }

    public NavigationClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

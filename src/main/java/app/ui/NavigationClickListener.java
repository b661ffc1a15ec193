package app.ui;

import android.view.View;

import com.elvador.appinventer.activities.MainActivity;

public final class NavigationClickListener implements android.view.View.OnClickListener {
    /**
     * 0 selects tab 0; any other value selects tab 2.
     */
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        l6.f_2<Object>[] properties;
        MainActivity owner;
        // Tab 1 is never chosen here; BackClickListener kind 0 selects it.
        switch (kind) {
            case 0 -> {
                properties = MainActivity.delegatedProperties;
                owner = activity;
                s.b_2.h(owner, "this$0");
                owner.selectTab(0);
            }
            default -> {
                properties = MainActivity.delegatedProperties;
                owner = activity;
                s.b_2.h(owner, "this$0");
                owner.selectTab(2);
            }
        }
    }

    public NavigationClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

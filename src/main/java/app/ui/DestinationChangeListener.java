package app.ui;

import android.os.Bundle;
import android.view.View;

import com.elvador.appinventer.R;
import com.elvador.appinventer.activities.MainActivity;

/**
 * Keeps the title, tab, toolbar logo and drawer in step with each navigation destination.
 */
public final class DestinationChangeListener implements d2.h_2.b_2 {
    public final MainActivity activity;

    public DestinationChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d2.h_2 controller, d2.q_2 destination, Bundle arguments) {
        l6.f_2<Object>[] properties = MainActivity.delegatedProperties;
        s.b_2.h(controller, "<anonymous parameter 0>");
        s.b_2.h(destination, "destination");

        MainActivity mainActivity = activity;
        // Any loading indicator is cleared on every destination change.
        mainActivity.getStateHandler().showLoading(false);
        String title;
        boolean drawerEnabled;
        // Channels take their title from the "cat" argument, or none if it is missing. They keep
        // the drawer, and select tab 2, only at top level.
        if (destination.h == R.id.channelsFragment) {
            title = arguments != null ? arguments.getString("cat") : null;
            drawerEnabled = mainActivity.getNavigationState().topLevel;
            if (drawerEnabled) {
                mainActivity.selectTab(2);
            }
        } else {
            // Highlights map to tab 1 and everything else to tab 0. Only highlights use the
            // destination label as the title.
            int tab = destination.h == R.id.highlightsFragment ? 1 : 0;
            mainActivity.selectTab(tab);
            title = tab != 0 ? String.valueOf(destination.d_3) : null;
            drawerEnabled = true;
        }

        e.a_2 actionBar = mainActivity.q();
        if (actionBar != null) {
            actionBar.q((CharSequence) title);
        }

        View toolbarImg = mainActivity.getBinding2().toolbarImg;
        s.b_2.g(toolbarImg, "binding.toolbarImg");
        // 0 is VISIBLE and 8 is GONE, so the logo shows only on the home screen.
        toolbarImg.setVisibility(destination.h == R.id.homeFragment ? 0 : 8);
        e.c_2 toggle = mainActivity.drawerToggle;
        if (toggle == null) {
            s.b_2.n("menuDrawerToggle");
            throw (RuntimeException) null;
        }

        // Without the drawer, the toggle turns into an up button that navigates back.
        if (!drawerEnabled) {
            toggle.f(false);
            // Lock mode 1 keeps the drawer shut against swipes; mode 0 below unlocks it.
            mainActivity.getBinding2().drawerLayout.setDrawerLockMode(1);
            toggle.h = (android.view.View.OnClickListener) (new BackClickListener(mainActivity, 1));
            e.a_2 upActionBar = mainActivity.q();
            if (upActionBar != null) {
                upActionBar.m(true);
            }
        } else {
            e.a_2 drawerActionBar = mainActivity.q();
            if (drawerActionBar != null) {
                drawerActionBar.m(false);
            }

            mainActivity.getBinding2().drawerLayout.setDrawerLockMode(0);
            toggle.f(true);
            // Clearing the listener gives the toggle icon back to the drawer.
            toggle.h = (android.view.View.OnClickListener) null;
            toggle.h();
        }
    }
}

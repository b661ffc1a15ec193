/*
 * Keeps the main activity's toolbar in step with navigation. On each destination change it hides
 * the loading view and picks a title and a tab. It shows the toolbar image only on the home
 * destination and switches the navigation toggle between the drawer icon and an up button. Only
 * the channels destination can turn the drawer off, which happens when the view model reports it
 * is not loading.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.elvador.appinventer.R;
import com.elvador.appinventer.activities.MainActivity;

public final class DestinationChangeListener implements androidx.navigation.NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(androidx.navigation.NavController controller, androidx.navigation.NavDestination destination, Bundle arguments) {

        MainActivity mainActivity = activity;
        mainActivity.getStateHandler().showLoading(false);
        String title;
        boolean drawerEnabled;
        // For channels the title comes from the "cat" argument, or is null when there are no
        // arguments, and the tab moves to 2 only while loading.
        if (destination.getId() == R.id.channelsFragment) {
            title = arguments != null ? arguments.getString("cat") : null;
            drawerEnabled = mainActivity.getMainViewModel().getLoading();
            if (drawerEnabled) {
                mainActivity.selectTab(2);
            }
        } else {
            // Example: the highlights destination gives tab 1 with its label as the title, while
            // home or any other destination gives tab 0 and a null title.
            int tab = destination.getId() == R.id.highlightsFragment ? 1 : 0;
            mainActivity.selectTab(tab);
            title = tab != 0 ? String.valueOf(destination.getLabel()) : null;
            drawerEnabled = true;
        }

        androidx.appcompat.app.ActionBar actionBar = mainActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }

        View toolbarImg = mainActivity.getBinding().toolbarImage;
        toolbarImg.setVisibility(destination.getId() == R.id.homeFragment ? View.VISIBLE : View.GONE);
        androidx.appcompat.app.ActionBarDrawerToggle toggle = mainActivity.drawerToggle;
        // drawerToggle is late-initialized and must be set before the first destination change, or
        // this throws.
        if (toggle == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuDrawerToggle");
            throw (RuntimeException) null;
        }

        // Without the drawer, the toggle turns into an up button that navigates back.
        if (!drawerEnabled) {
            toggle.setDrawerIndicatorEnabled(false);
            mainActivity.getBinding().drawerLayout.setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            toggle.setToolbarNavigationClickListener(new BackClickListener(mainActivity, 1));
            androidx.appcompat.app.ActionBar upActionBar = mainActivity.getSupportActionBar();
            if (upActionBar != null) {
                upActionBar.setDisplayHomeAsUpEnabled(true);
            }
        } else {
            androidx.appcompat.app.ActionBar drawerActionBar = mainActivity.getSupportActionBar();
            if (drawerActionBar != null) {
                drawerActionBar.setDisplayHomeAsUpEnabled(false);
            }

            mainActivity.getBinding().drawerLayout.setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED);
            toggle.setDrawerIndicatorEnabled(true);
            // Clearing the listener hands navigation clicks back to the drawer, and syncState then
            // redraws the indicator for the drawer's current open state.
            toggle.setToolbarNavigationClickListener(null);
            toggle.syncState();
        }
    }
}

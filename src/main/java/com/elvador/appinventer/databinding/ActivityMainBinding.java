/*
 * Wraps the activity_main layout in typed fields. inflate builds the view tree, and bind looks up
 * each required child by id, stopping at the first one that is missing. The constructor only
 * stores what bind found, so callers reach the views without repeated lookups. The bottom
 * navigation and error sections get their own binding objects through BottomNavBinding.bind and
 * ErrorLayoutBinding.bind. getRoot returns the DrawerLayout at the top of the tree.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.elvador.appinventer.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the layout. bind passes the same DrawerLayout for both this field and mainDrawer, so
     * the two fields point at one view.
     */
    public final DrawerLayout drawerLayout;
    /**
     * Nested binding built from the child with id bottom_nav. Its own three buttons are already
     * checked by the time this object exists.
     */
    public final BottomNavBinding bottomNav;
    public final FragmentContainerView containerPlayer;
    public final FragmentContainerView containerSearch;
    public final DrawerLayout mainDrawer;
    /**
     * Nested binding wrapping the child with id error_ly_main.
     */
    public final ErrorLayoutBinding errorLayout;
    public final MotionLayout motionBaseMain;
    public final FragmentContainerView navHostFragmentContainer;
    public final NavigationView navView;
    public final Toolbar toolbar;
    public final ImageView toolbarImage;

    /**
     * Only stores references and performs no lookups or checks, so code that calls it directly
     * instead of bind must supply every view itself.
     */
    public ActivityMainBinding(DrawerLayout drawerLayout2, BottomNavBinding bottomNavBinding, FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2, DrawerLayout drawerLayout3, ErrorLayoutBinding errorLayoutBinding, MotionLayout motionLayout, FragmentContainerView fragmentContainerView3, NavigationView navigationView, Toolbar toolbar2, ImageView imageView) {
        this.drawerLayout = drawerLayout2;
        this.bottomNav = bottomNavBinding;
        this.containerPlayer = fragmentContainerView;
        this.containerSearch = fragmentContainerView2;
        this.mainDrawer = drawerLayout3;
        this.errorLayout = errorLayoutBinding;
        this.motionBaseMain = motionLayout;
        this.navHostFragmentContainer = fragmentContainerView3;
        this.navView = navigationView;
        this.toolbar = toolbar2;
        this.toolbarImage = imageView;
    }

    public static ActivityMainBinding bind(View view) {
        // i always holds the id about to be looked up, so a failure can report exactly that id.
        // The lookup order is bottom_nav, container_player, container_search, error_ly_main,
        // motion_base_main, nav_host_fragment_container, nav_view, toolbar, toolbar_img, and the
        // first null ends the chain.
        int i = R.id.bottom_nav;
        View bottomNavView = ViewBindings.findChildViewById(view, R.id.bottom_nav);
        if (bottomNavView != null) {
            BottomNavBinding bind = BottomNavBinding.bind(bottomNavView);
            i = R.id.container_player;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.container_player);
            if (fragmentContainerView != null) {
                i = R.id.container_search;
                FragmentContainerView fragmentContainerView2 = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.container_search);
                if (fragmentContainerView2 != null) {
                    // The root is cast rather than looked up. A layout whose root is not a
                    // DrawerLayout therefore fails here with a ClassCastException, not with the
                    // missing-view error.
                    DrawerLayout drawerLayout2 = (DrawerLayout) view;
                    i = R.id.error_ly_main;
                    View errorView = ViewBindings.findChildViewById(view, R.id.error_ly_main);
                    if (errorView != null) {
                        ErrorLayoutBinding bind2 = ErrorLayoutBinding.bind(errorView);
                        i = R.id.motion_base_main;
                        MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(view, R.id.motion_base_main);
                        if (motionLayout != null) {
                            i = R.id.nav_host_fragment_container;
                            FragmentContainerView fragmentContainerView3 = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment_container);
                            if (fragmentContainerView3 != null) {
                                i = R.id.nav_view;
                                NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.nav_view);
                                if (navigationView != null) {
                                    i = R.id.toolbar;
                                    Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar2 != null) {
                                        i = R.id.toolbar_img;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.toolbar_img);
                                        if (imageView != null) {
                                            // Reached only when all nine lookups returned a view.
                                            return new ActivityMainBinding(drawerLayout2, bind, fragmentContainerView, fragmentContainerView2, drawerLayout2, bind2, motionLayout, fragmentContainerView3, navigationView, toolbar2, imageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name. For example, a layout
        // without the toolbar reports the name of R.id.toolbar, because i was set just before that
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters, then
     * attaches by hand when z is true. In that case viewGroup must be non-null or addView throws.
     * bind runs on the same view either way.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return drawerLayout;
    }
}
